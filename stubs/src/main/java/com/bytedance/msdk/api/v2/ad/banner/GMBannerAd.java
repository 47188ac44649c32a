// Stand-in for GroMore's (com.bytedance.msdk, not served by the registries) GMBannerAd: loadAd answers "no
// fill" through the callback, posted to the main thread, so there is never a banner view.
package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

public class GMBannerAd {

    public GMBannerAd(Activity activity, String adUnitId) {
    }

    public void loadAd(GMAdSlotBanner adSlot, GMBannerAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onAdFailedToLoad(new AdError(AdError.NO_FILL, "no fill")));
    }

    public View getBannerView() {
        return null;
    }
}

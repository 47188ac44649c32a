// Stand-in for GroMore's (com.bytedance.msdk, not served by the registries) GMInterstitialFullAd, the
// interstitial and full-screen video ad: loadAd answers "no fill" through the callback, posted to the main
// thread, so nothing is ever shown.
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

public class GMInterstitialFullAd {

    public GMInterstitialFullAd(Activity activity, String adUnitId) {
    }

    public void loadAd(GMAdSlotInterstitialFull adSlot, GMInterstitialFullAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onInterstitialFullLoadFail(new AdError(AdError.NO_FILL, "no fill")));
    }

    /**
     * Drops the listener, so its events never fire; GroMore keeps it for the ad it shows.
     */
    public void setAdInterstitialFullListener(GMInterstitialFullAdListener listener) {
    }

    public void showAd(Activity activity) {
    }
}

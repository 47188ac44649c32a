// Stand-in for GroMore's (com.bytedance.msdk, not served by the registries) GMUnifiedNativeAd, the feed ad
// loader: loadAd answers "no fill" through the callback, posted to the main thread.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

public class GMUnifiedNativeAd {

    public GMUnifiedNativeAd(Context context, String adUnitId) {
    }

    public void loadAd(GMAdSlotNative adSlot, GMNativeAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onAdLoadedFail(new AdError(AdError.NO_FILL, "no fill")));
    }
}

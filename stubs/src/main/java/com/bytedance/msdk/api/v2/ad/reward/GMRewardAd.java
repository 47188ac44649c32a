// Stand-in for GroMore's (com.bytedance.msdk, not served by the registries) GMRewardAd: loadAd answers "no
// fill" through the callback, posted to the main thread, so no video plays and no reward is granted.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

public class GMRewardAd {

    public GMRewardAd(Activity activity, String adUnitId) {
    }

    public void loadAd(GMAdSlotRewardVideo adSlot, GMRewardedAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onRewardVideoLoadFail(new AdError(AdError.NO_FILL, "no fill")));
    }

    /**
     * Drops the listener, so no reward or close event ever arrives, unlike GroMore.
     */
    public void setRewardAdListener(GMRewardedAdListener listener) {
    }

    public void showRewardAd(Activity activity) {
    }
}

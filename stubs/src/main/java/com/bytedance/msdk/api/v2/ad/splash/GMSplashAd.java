// Stand-in for GroMore's (com.bytedance.msdk, not served by the registries) GMSplashAd: loadAd answers "no
// fill" through the callback, posted to the main thread, so nothing is ever shown.
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

public class GMSplashAd {

    public GMSplashAd(Activity activity, String adUnitId) {
    }

    /**
     * Drops the listener; GroMore keeps it to report show, click and dismiss.
     */
    public void setAdSplashListener(GMSplashAdListener listener) {
    }

    public void loadAd(GMAdSlotSplash adSlot, GMSplashAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onSplashAdLoadFail(new AdError(AdError.NO_FILL, "no fill")));
    }

    public void showAd(ViewGroup container) {
    }
}

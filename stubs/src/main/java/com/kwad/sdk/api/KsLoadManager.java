// Stand-in for the Kuaishou ad SDK's loader (not served): every request answers onError with
// "no fill" on the main thread. A request carries the slot id as the SDK's numeric posId.
package com.kwad.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

public class KsLoadManager {
    public static final int NO_FILL = 40003;

    public interface Listener<T> {
        void onError(int code, String msg);

        void onLoad(List<T> ads);
    }

    /** A video-like ad (interstitial, full screen, reward): shown over the activity. */
    public interface KsVideoAd {
        void show(Activity activity, Runnable onReward, Runnable onClose);
    }

    /** A feed or splash ad: a view to place. */
    public interface KsViewAd {
        View getView(Context context);
    }

    private static <T> void noFill(long posId, Listener<T> listener) {
        // The real loader asks the ad server; here no server is asked, and the error is still
        // posted for later, never called inside the load call.
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(NO_FILL, "no fill: " + posId));
    }

    public void loadSplashScreenAd(long posId, Listener<KsViewAd> listener) {
        noFill(posId, listener);
    }

    public void loadConfigFeedAd(long posId, Listener<KsViewAd> listener) {
        noFill(posId, listener);
    }

    public void loadInterstitialAd(long posId, Listener<KsVideoAd> listener) {
        noFill(posId, listener);
    }

    public void loadFullScreenVideoAd(long posId, Listener<KsVideoAd> listener) {
        noFill(posId, listener);
    }

    public void loadRewardVideoAd(long posId, Listener<KsVideoAd> listener) {
        noFill(posId, listener);
    }
}

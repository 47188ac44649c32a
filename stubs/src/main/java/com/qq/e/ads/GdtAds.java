// Stand-in for the Tencent GDT (Youlianghui) ad SDK's ad requests (not served): every request
// answers onNoAD with "no fill" on the main thread.
package com.qq.e.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.Map;

public class GdtAds {
    public static final int NO_FILL = 5004;

    public interface Listener {
        void onNoAD(int code, String msg);

        /** The ad was shown; a video ad reports its reward and close through the listener. */
        void onADPresent(View view);

        void onReward(Map<String, Object> reward);

        void onADClose();
    }

    private static void noFill(String posId, Listener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD(NO_FILL, "no fill: " + posId));
    }

    public static void loadSplash(Activity activity, String posId, Listener listener) {
        noFill(posId, listener);
    }

    public static void loadInterstitial(Activity activity, String posId, Listener listener) {
        noFill(posId, listener);
    }

    public static void loadBanner(Activity activity, String posId, Listener listener) {
        noFill(posId, listener);
    }

    public static void loadRewardVideo(Activity activity, String posId, Listener listener) {
        noFill(posId, listener);
    }
}

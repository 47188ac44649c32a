// Stand-in for the Pangle (CSJ) ad SDK's loader (not served): every request answers onError with
// "no fill" on the main thread, as the SDK does when it has no ad.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

public class TTAdNative {
    public static final int NO_FILL = 20001;

    public interface CommonListener {
        void onError(int code, String message);
    }

    public interface CSJSplashAdListener extends CommonListener {
        void onSplashAdLoad(CSJSplashAd ad);
    }

    public interface FullScreenVideoAdListener extends CommonListener {
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener extends CommonListener {
        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    public interface NativeExpressAdListener extends CommonListener {
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    /** A splash ad: its view, and a callback when it ends. */
    public interface CSJSplashAd {
        View getSplashView();

        void setOnClose(Runnable onClose);
    }

    public interface TTFullScreenVideoAd {
        void showFullScreenVideoAd(Activity activity, Runnable onClose);
    }

    public interface TTRewardVideoAd {
        void showRewardVideoAd(Activity activity, Runnable onReward, Runnable onClose);
    }

    private static void noFill(AdSlot slot, CommonListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(NO_FILL, "no fill: " + slot.codeId));
    }

    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener) {
        noFill(slot, listener);
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        noFill(slot, listener);
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        noFill(slot, listener);
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        noFill(slot, listener);
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        noFill(slot, listener);
    }
}

// Stand-in for the Pangle (CSJ) ad SDK, which no registry serves: initialisation is recorded and every
// ad request answers "no fill" through the listener it was given.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static TTAdConfig config;
    private static boolean personalAds = true;
    private static boolean downloadConfirm = true;

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    /**
     * True once init ran; the Pangle SDK reports whether its start-up succeeded.
     */
    public static boolean isInitSuccess() {
        return config != null;
    }

    public static void setPersonalAds(boolean enabled) {
        personalAds = enabled;
    }

    public static void setDownloadConfirm(boolean enabled) {
        downloadConfirm = enabled;
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}

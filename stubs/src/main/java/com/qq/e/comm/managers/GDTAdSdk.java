// Stand-in for the Tencent GDT (Youlianghui) ad SDK, which no registry serves: initialisation is
// recorded; the ads are in com.qq.e.ads.GdtAds.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    private static String appId;

    public static void init(Context context, String appId) {
        GDTAdSdk.appId = appId;
    }

    public static boolean isInitSuccess() {
        return appId != null;
    }
}

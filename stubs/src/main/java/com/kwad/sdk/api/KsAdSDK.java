// Stand-in for the Kuaishou ad SDK, which no registry serves: initialisation is recorded and every
// ad request answers "no fill" through the listener it was given.
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
    private static String appId;

    public static void init(Context context, String appId) {
        // Unlike the real SDK, nothing is set up or checked here: init only keeps the id.
        KsAdSDK.appId = appId;
    }

    public static boolean isInitSuccess() {
        return appId != null;
    }

    public static KsLoadManager getLoadManager() {
        return new KsLoadManager();
    }
}

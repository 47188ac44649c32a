// Stand-in for GroMore's (com.bytedance.msdk, not served by the registries) GMMediationAdSdk: initialize
// starts nothing, since every stand-in load answers "no fill" by itself.
package com.bytedance.msdk.api.v2;

import android.content.Context;

public class GMMediationAdSdk {

    public static void initialize(Context context, GMAdConfig config) {
    }
}

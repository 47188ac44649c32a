// Stand-in for the TopOn (AnyThink) SDK's ATSDK (not served by the registries): set-up calls that do
// nothing, and a device-info call that answers at once with this device's Android ID.
package com.anythink.core.api;

import android.content.Context;
import android.provider.Settings;

import org.json.JSONException;
import org.json.JSONObject;

public final class ATSDK {
    private ATSDK() {
    }

    public static void setNetworkLogDebug(boolean debug) {
    }

    public static void integrationChecking(Context context) {
    }

    public static void setChannel(String channel) {
    }

    public static void setPersonalizedAdStatus(int status) {
    }

    /**
     * Starts nothing; the app id and key are dropped.
     */
    public static void init(Context context, String appId, String appKey) {
    }

    public static void setDebuggerConfig(Context context, String deviceId, ATDebuggerConfig config) {
    }

    // Answers on the calling thread: the caller waits for it there (runBlocking), so a post to the
    // main looper would never run.
    public static void testModeDeviceInfo(Context context, DeviceInfoCallback callback) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            callback.deviceInfo(new JSONObject().put("AndroidID", id == null ? "" : id).toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}

/*
 * Reads every value fresh by parsing the stored JSON on each call, so results change as soon as a
 * new fetch is stored. With nothing stored the readers see an empty object, so slot ids come back
 * as "", the ad type as -1 and the mode config as null. Only getAdSwitch can read the V4 config
 * instead, by following the marker that SwitchKeyUtils writes.
 */
package com.zaltabex.libbasecoreui.baseswitch;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zaltabex.libbasecoreui.data.entity.ad.AdModeConfig;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;

/**
 * Reads the V3 config that SwitchKeyUtils.getV3SwitchKey stored: ad_switch, ad_type (the platform),
 * app_id, the slot ids and mode_config.
 */
public class SwitchKeyV3Helper {

    private static JsonObject data() {
        return data(SwitchKeyUtils.KEY_V3);
    }

    /**
     * Takes the key so getAdSwitch can read whichever config the marker names; a stored "" gives
     * an empty object.
     */
    private static JsonObject data(String key) {
        String json = MmkvUtils.get(key, "");
        return json.isEmpty() ? new JsonObject() : JsonParser.parseString(json).getAsJsonObject();
    }

    private static String id(String name) {
        JsonElement value = data().get(name);
        // A missing field and a JSON null both give "".
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /**
     * The app's one ad switch, read by every ad caller on either path: ad_switch of the ad config
     * fetched last (the V4 config on the V4 path, the V3 config on the V3 path).
     */
    public static boolean getAdSwitch() {
        // The marker defaults to KEY_V3 before any ad config has been fetched; with neither config
        // stored, the switch reads as off.
        JsonElement value = data(MmkvUtils.get(SwitchKeyUtils.KEY_LAST_AD_CONFIG, SwitchKeyUtils.KEY_V3)).get("ad_switch");
        // Only the value 1 turns ads on; for example, an ad_switch of 0 or 2 returns false.
        return value != null && value.getAsInt() == 1;
    }

    /** -1 before a V3 config was fetched. */
    public static int getAdType() {
        JsonElement value = data().get("ad_type");
        return value == null ? -1 : value.getAsInt();
    }

    public static String getAdAppIdV3() {
        return id("app_id");
    }

    public static String getSplashIdV3() {
        return id("splash_id");
    }

    public static String getInsertHalfIdV3() {
        return id("insert_half_id");
    }

    public static String getBannerIdV3() {
        return id("banner_id");
    }

    public static String getFullScreenVideoIdV3() {
        return id("full_screen_video_id");
    }

    public static String getRewardIdV3() {
        return id("reward_id");
    }

    public static String getInfoFlowIdV3() {
        return id("info_flow_id");
    }

    public static String getLocalToponAppkey() {
        return MmkvUtils.get(SwitchKeyUtils.KEY_TOPON, "");
    }

    /** null when the V3 config has no mode_config. */
    public static AdModeConfig getV3ModeConfig() {
        // Gson returns null for a null JsonElement, which is how a missing mode_config ends up as
        // null.
        return new Gson().fromJson(data().get("mode_config"), AdModeConfig.class);
    }
}

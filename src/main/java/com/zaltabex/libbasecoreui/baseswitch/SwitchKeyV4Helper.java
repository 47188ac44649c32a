/*
 * Parses the stored V4 JSON into SwitchKeyV4Data on each call and offers it three ways: one ad
 * entry by kind, the entries grouped into one AdTypeConfig per platform, and the mode part as an
 * AdModeConfig. Nothing is cached, so every lookup reads and parses MMKV again.
 */
package com.zaltabex.libbasecoreui.baseswitch;

import com.google.gson.Gson;
import com.zaltabex.libbasecoreui.baseswitch.datav4.SwitchKeyV4Ad;
import com.zaltabex.libbasecoreui.baseswitch.datav4.SwitchKeyV4Data;
import com.zaltabex.libbasecoreui.data.entity.ad.AdModeConfig;
import com.zaltabex.libbasecoreui.data.entity.ad.AdTypeConfig;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Reads the V4 config that SwitchKeyUtils.getV4SwitchKey stored. */
public class SwitchKeyV4Helper {

    private static SwitchKeyV4Data data() {
        String json = MmkvUtils.get(SwitchKeyUtils.KEY_V4, "");
        // Returns null when no V4 config has been stored or when the stored value is "".
        return json.isEmpty() ? null : new Gson().fromJson(json, SwitchKeyV4Data.class);
    }

    private static List<SwitchKeyV4Ad> ads() {
        SwitchKeyV4Data data = data();
        // Never null, so callers can loop over it without checks.
        return data == null || data.getAd_list() == null ? new ArrayList<>() : data.getAd_list();
    }

    /** The first ad entry of that kind, or one with platform -1 and empty ids. */
    public static SwitchKeyV4Ad getAd(String name) {
        for (SwitchKeyV4Ad ad : ads()) {
            if (name.equals(ad.getName())) {
                return ad;
            }
        }
        // Returns a placeholder rather than null, so AdV4Config and AdV4Type can call getVal and
        // getPlatform on the result without checks.
        return new SwitchKeyV4Ad("", name, -1, "");
    }

    /** The ad entries gathered per platform, in the order the platforms first appear. */
    public static List<AdTypeConfig> getCalculateAdTypeConfigs() {
        // Keeps insertion order. For example, ads [banner on 2, open_screen on 1, incentive_video
        // on 2] give the config for platform 2 (banner and incentive video) first, then the one
        // for platform 1 (open screen).
        Map<Integer, AdTypeConfig> configs = new LinkedHashMap<>();
        for (SwitchKeyV4Ad ad : ads()) {
            AdTypeConfig config = configs.get(ad.getPlatform());
            if (config == null) {
                // The first entry of a platform supplies its app_id; later entries for that
                // platform only fill slot ids.
                config = new AdTypeConfig(ad.getPlatform(), ad.getApp_id(), "", "", "", "", "", "");
                configs.put(ad.getPlatform(), config);
            }
            // A later entry of the same kind on the same platform overwrites the earlier id, and
            // names not listed here are ignored.
            switch (ad.getName()) {
                case "open_screen": config.setOpenScreenId(ad.getVal()); break;
                case "new_insert_half_screen": config.setNewInsertHalfScreenId(ad.getVal()); break;
                case "banner": config.setBannerId(ad.getVal()); break;
                case "new_insert_full_screen": config.setNewInsertFullScreenId(ad.getVal()); break;
                case "incentive_video": config.setIncentiveVideoId(ad.getVal()); break;
                case "imformation": config.setImformationID(ad.getVal()); break;
                default: break;
            }
        }
        return new ArrayList<>(configs.values());
    }

    /** The V4 config's mode part; null before a V4 config was fetched. */
    public static AdModeConfig getAdModeConfig() {
        SwitchKeyV4Data data = data();
        Gson gson = new Gson();
        // Goes through a JSON tree so that the fields AdModeConfig shares by name with
        // SwitchKeyV4Data, such as click_model_function1 to 5, are copied across.
        return data == null ? null : gson.fromJson(gson.toJsonTree(data), AdModeConfig.class);
    }

    public static boolean getAdSwitch() {
        SwitchKeyV4Data data = data();
        // Reads the V4 config's ad_switch directly, unlike SwitchKeyV3Helper.getAdSwitch, which
        // follows the last-fetched marker.
        return data != null && data.getAd_switch() == 1;
    }

    public static String getLocalToponAppkey() {
        return MmkvUtils.get(SwitchKeyUtils.KEY_TOPON, "");
    }
}

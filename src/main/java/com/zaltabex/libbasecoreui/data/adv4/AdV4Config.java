/*
 * Looks up the slot id of each ad kind by its name in the V4 ad list, reparsing the stored config
 * on every call. A kind missing from the list gives the placeholder's empty id. When a kind
 * appears on several platforms, only the first entry's id is returned.
 */
package com.zaltabex.libbasecoreui.data.adv4;

import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyV4Helper;

/** The slot id of each ad kind in the stored V4 config ("" when it has none). */
public class AdV4Config {

    public static String getAdOpenScreenIdConfig() {
        return SwitchKeyV4Helper.getAd("open_screen").getVal();
    }

    public static String getAdBannerIdConfig() {
        return SwitchKeyV4Helper.getAd("banner").getVal();
    }

    public static String getAdNewInsertFullScreenIdConfig() {
        return SwitchKeyV4Helper.getAd("new_insert_full_screen").getVal();
    }

    public static String getAdNewInsertHalfScreenIdConfig() {
        return SwitchKeyV4Helper.getAd("new_insert_half_screen").getVal();
    }

    public static String getAdIncentiveVideoIdConfig() {
        return SwitchKeyV4Helper.getAd("incentive_video").getVal();
    }

    public static String getAdImformationIDConfig() {
        return SwitchKeyV4Helper.getAd("imformation").getVal();
    }
}

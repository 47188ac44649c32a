/*
 * Gives, for each ad kind, the platform of the first matching entry in the V4 ad list, so it pairs
 * with the id AdV4Config returns for the same kind. Each call reparses the stored config, and a
 * kind absent from the list yields -1.
 */
package com.zaltabex.libbasecoreui.data.adv4;

import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyV4Helper;

/** The platform (AdSwitchManger's ad type) of each ad kind in the stored V4 config (-1 when none). */
public class AdV4Type {

    public static int getAdOpenScreenIdType() {
        return SwitchKeyV4Helper.getAd("open_screen").getPlatform();
    }

    public static int getAdBannerIdType() {
        return SwitchKeyV4Helper.getAd("banner").getPlatform();
    }

    public static int getAdNewInsertFullScreenIdType() {
        return SwitchKeyV4Helper.getAd("new_insert_full_screen").getPlatform();
    }

    public static int getAdNewInsertHalfScreenIdType() {
        return SwitchKeyV4Helper.getAd("new_insert_half_screen").getPlatform();
    }

    public static int getAdIncentiveVideoIdType() {
        return SwitchKeyV4Helper.getAd("incentive_video").getPlatform();
    }

    public static int getAdImformationIDType() {
        return SwitchKeyV4Helper.getAd("imformation").getPlatform();
    }
}

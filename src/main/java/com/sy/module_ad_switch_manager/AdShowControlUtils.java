/*
 * Keeps one show-mode config in a static field shared across the process. Each call to
 * setShowModeConfig replaces the previous value.
 */
package com.sy.module_ad_switch_manager;

import com.zaltabex.libbasecoreui.data.entity.ad.AdvancedAdListEntity;

/** Holds the show-mode config of the older ad list path (AdSwitchManger.initAdSdk). */
public class AdShowControlUtils {
    private static AdvancedAdListEntity.ShowModeConfig showModeConfig;

    public static void setShowModeConfig(AdvancedAdListEntity.ShowModeConfig config) {
        showModeConfig = config;
    }
}

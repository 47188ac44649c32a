/*
 * Holds only the nested ShowModeConfig type, which declares no fields of its own.
 */
package com.zaltabex.libbasecoreui.data.entity.ad;

/** The older ad list config; only its show-mode part is handed on (AdSwitchManger.initAdSdk). */
public class AdvancedAdListEntity {

    public static class ShowModeConfig {
    }
}

/*
 * One callback per popup button: cancel, watch the ad, or VIP.
 */
package com.sy.module_ad_switch_manager.listener;

/** The pay-or-ad popup's buttons. */
public interface OnPopupClickButtonListener {
    void onCancelClick();

    void onAdClick();

    void onVipClick();
}

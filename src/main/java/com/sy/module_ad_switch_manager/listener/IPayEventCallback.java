/*
 * Three callbacks: let the action run, close the dialog, or go to buying VIP.
 */
package com.sy.module_ad_switch_manager.listener;

/** The outcomes of the pay gate (AdShowHelper.payEvent). */
public interface IPayEventCallback {
    /** the action may run */
    void onNormalExecute();

    void onCloseDialog();

    void onGotoBuyVip();
}

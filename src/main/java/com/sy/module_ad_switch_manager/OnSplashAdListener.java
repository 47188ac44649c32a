/*
 * A single callback, onAdClose, that lets the splash flow continue.
 */
package com.sy.module_ad_switch_manager;

/** Called once the splash ad is over, whatever happened to it, so the caller goes on. */
public interface OnSplashAdListener {
    void onAdClose();
}

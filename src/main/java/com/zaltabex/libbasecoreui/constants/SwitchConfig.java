/*
 * Compares AppConfigInfo.CHANNEL with fixed store names, ignoring case, so "HuaWei" and "huawei"
 * both match. A channel outside these four matches none of them.
 */
package com.zaltabex.libbasecoreui.constants;

/** Which app store this build is for, from its channel (the build flavour). */
public class SwitchConfig {

    public static boolean isHuaWeiChannel() {
        return "huawei".equalsIgnoreCase(AppConfigInfo.CHANNEL);
    }

    public static boolean isXiaoMiChannel() {
        return "xiaomi".equalsIgnoreCase(AppConfigInfo.CHANNEL);
    }

    public static boolean isOppoChannel() {
        return "oppo".equalsIgnoreCase(AppConfigInfo.CHANNEL);
    }

    public static boolean isVivoChannel() {
        return "vivo".equalsIgnoreCase(AppConfigInfo.CHANNEL);
    }
}

/*
 * Colours the status bar through BarUtils from a colour string. Color.parseColor throws
 * IllegalArgumentException for a string it cannot read.
 */
package com.zaltabex.libbasecoreui.utils;

import android.app.Activity;
import android.graphics.Color;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;

public class MyStatusBarUtils {

    /** Status bar in the given colour ("#AARRGGBB" or "#RRGGBB"), icons dark on light colours. */
    public static void setStatusBar(Activity activity, String color) {
        int value = Color.parseColor(color);
        BarUtils.setStatusBarColor(activity, value);
        // Dark icons are used when the colour is less than half opaque or is light. So "#FFFFFFFF"
        // and "#40000000" give dark icons, and "#FF000000" gives light ones.
        BarUtils.setStatusBarLightMode(activity, Color.alpha(value) < 0x80 || ColorUtils.isLightColor(value));
    }

    /** Status bar in the given colour with dark icons, for white pages. */
    public static void setStatusBarWhite(Activity activity, String color) {
        BarUtils.setStatusBarColor(activity, Color.parseColor(color));
        BarUtils.setStatusBarLightMode(activity, true);
    }
}

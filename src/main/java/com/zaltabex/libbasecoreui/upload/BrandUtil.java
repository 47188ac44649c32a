/*
 * Classifies the device by comparing Build.BRAND and Build.MANUFACTURER against brand names,
 * grouping sub-brands with their family, for example Redmi with Xiaomi and Honor with Huawei. Each
 * check logs both values first and keeps no state, so callers may call any of them in any order.
 */
package com.zaltabex.libbasecoreui.upload;

import android.os.Build;

import com.blankj.utilcode.util.LogUtils;

public class BrandUtil {
    private static final String XIAOMI = "XIAOMI";
    private static final String REDMI = "REDMI";
    private static final String HUAWEI = "HUAWEI";
    private static final String HONOR = "HONOR";
    private static final String OPPO = "OPPO";
    /**
     * Mixed case does not matter, since every comparison uses equalsIgnoreCase.
     */
    private static final String OnePlus = "OnePlus";
    private static final String VIVO = "VIVO";
    private static final String REALME = "REALME";
    private static final String IQOO = "IQOO";

    public static boolean isXiaoMi() {
        LogUtils.d("当前系统标识：" + Build.BRAND + "----" + Build.MANUFACTURER);
        // equalsIgnoreCase is called on the constant, so a null Build value yields false rather
        // than an exception.
        return XIAOMI.equalsIgnoreCase(Build.BRAND) || XIAOMI.equalsIgnoreCase
                (Build.MANUFACTURER) || REDMI.equalsIgnoreCase(Build.BRAND) || REDMI.equalsIgnoreCase
                (Build.MANUFACTURER);
    }

    public static boolean isHuawei() {
        LogUtils.d("当前系统标识：" + Build.BRAND + "----" + Build.MANUFACTURER);
        return HUAWEI.equalsIgnoreCase(Build.BRAND) || HUAWEI.equalsIgnoreCase
                (Build.MANUFACTURER) || HONOR.equalsIgnoreCase(Build.BRAND) || HONOR.equalsIgnoreCase
                (Build.MANUFACTURER);
    }

    public static boolean isMeizu() {
        LogUtils.d("当前系统标识：" + Build.BRAND + "----" + Build.MANUFACTURER);
        // Besides meizu as brand or manufacturer, one extra literal is matched against the brand
        // only.
        return ("meizu".equalsIgnoreCase(Build.BRAND) || ("meizu".equalsIgnoreCase
                (Build.MANUFACTURER)) || "22c4185e".equalsIgnoreCase
                (Build.BRAND));
    }

    public static boolean isOppo() {
        LogUtils.d("当前系统标识：" + Build.BRAND + "----" + Build.MANUFACTURER);
        // True for OPPO, Realme or OnePlus in either field, so code branching on this treats all
        // three alike.
        return OPPO.equalsIgnoreCase(Build.BRAND) || OPPO.equalsIgnoreCase
                (Build.MANUFACTURER) || REALME.equalsIgnoreCase(Build.BRAND) || REALME.equalsIgnoreCase
                (Build.MANUFACTURER) || OnePlus.equalsIgnoreCase(Build.BRAND) || OnePlus.equalsIgnoreCase
                (Build.MANUFACTURER);
    }

    public static boolean isVivo() {
        LogUtils.d("当前系统标识：" + Build.BRAND + "----" + Build.MANUFACTURER);
        return VIVO.equalsIgnoreCase(Build.BRAND) || VIVO.equalsIgnoreCase
                (Build.MANUFACTURER) || IQOO.equalsIgnoreCase(Build.BRAND) || IQOO.equalsIgnoreCase
                (Build.MANUFACTURER);
    }
}

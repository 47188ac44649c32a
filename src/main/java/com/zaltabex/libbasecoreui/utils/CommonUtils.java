/*
 * Checks each pay app by package name. installed() asks the PackageManager for the package and
 * treats NameNotFoundException as absent. On Android 11 and later, the lookup only sees packages
 * the app is allowed to see through its manifest's queries.
 */
package com.zaltabex.libbasecoreui.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/** Whether the pay apps are on the device. */
public class CommonUtils {

    public static boolean checkAliPayInstalled(Context context) {
        return installed(context, "com.eg.android.AlipayGphone");
    }

    public static boolean isWeixinAvilible(Context context) {
        return installed(context, "com.tencent.mm");
    }

    private static boolean installed(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

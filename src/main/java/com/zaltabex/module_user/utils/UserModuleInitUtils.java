package com.zaltabex.module_user.utils;

import android.app.Application;

/** Start-up of the user module, run from initThirdSdk once the user has given consent. */
public class UserModuleInitUtils {

    public static void init(Application application) {
    }
}

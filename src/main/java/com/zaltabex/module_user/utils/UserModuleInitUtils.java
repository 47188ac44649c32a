/*
 * Runs the user module's start-up in a fixed order: first RequestInfoModel.initOaid with the
 * application, then registering a new UserModuleProvider with the ProviderManager singleton.
 */
package com.zaltabex.module_user.utils;

import android.app.Application;

import com.zaltabex.lib_provider.ProviderManager;
import com.zaltabex.module_user.model.RequestInfoModel;
import com.zaltabex.module_user.model.UserModuleProvider;

/** Start-up of the user module, run from initThirdSdk once the user has given consent. */
public class UserModuleInitUtils {

    public static void init(Application application) {
        RequestInfoModel.initOaid(application);
        ProviderManager.getInstance().setUserModuleProvider(new UserModuleProvider());
    }
}

/*
 * Reports one occurrence of an event id to Umeng through the application object, so it relies on
 * BaseApplication.onCreate having already set that object.
 */
package com.zaltabex.lib_statistics;

import com.umeng.analytics.MobclickAgent;
import com.zaltabex.libbasecoreui.BaseApplication;

/** Counts a named event with Umeng analytics. */
public class UmEventUtils {

    public static void onEvent(String eventId) {
        MobclickAgent.onEvent(BaseApplication.getApplication(), eventId);
    }
}

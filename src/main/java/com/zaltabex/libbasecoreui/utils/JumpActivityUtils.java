/*
 * Starts activities by class. When the context is not an Activity, such as the application
 * context, FLAG_ACTIVITY_NEW_TASK is added, because an activity started from outside an activity
 * needs a task to go into.
 */
package com.zaltabex.libbasecoreui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class JumpActivityUtils {

    public static void goNormalActivity(Context context, Class<? extends Activity> activity) {
        Intent intent = new Intent(context, activity);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void goAboutUsActivity(Context context) {
        goNormalActivity(context, com.zaltabex.libbasecoreui.ui.AboutUsActivity.class);
    }
}

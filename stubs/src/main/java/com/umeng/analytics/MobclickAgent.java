// Stand-in for Umeng analytics (MobclickAgent), which no registry serves: events are not sent
// anywhere; each one is written to the log as "not available".
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

    public static void onEvent(Context context, String eventId) {
        Log.i("MobclickAgent", "Umeng analytics not available here, event " + eventId);
    }
}

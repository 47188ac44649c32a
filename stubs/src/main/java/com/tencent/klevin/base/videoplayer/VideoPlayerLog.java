// Stand-in for the Klevin ad SDK's video player log (the SDK is not served): writes to the app's log.
package com.tencent.klevin.base.videoplayer;

import android.util.Log;

public class VideoPlayerLog {
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}

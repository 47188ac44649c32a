// Stand-in for Umeng share (UMShareAPI), which no registry serves: third-party sign-in is not
// available here, so every request for a platform's user answers onError "not available".
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    public static final String NOT_AVAILABLE = "第三方授权登录在此不可用";
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** The sign-in pages this would have started: none, so there is nothing to hand on. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onError(platform, 0, new IllegalStateException(NOT_AVAILABLE)));
    }
}

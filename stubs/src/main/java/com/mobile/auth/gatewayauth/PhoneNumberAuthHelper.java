// Stand-in for the Aliyun one-key login SDK (PhoneNumberAuthHelper), which no registry serves: there
// is no carrier network here, so every token request answers onTokenFailed
// "not available" on the main thread.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PhoneNumberAuthHelper {
    public static final String NOT_AVAILABLE = "一键登录在此不可用";
    private TokenResultListener listener;

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        PhoneNumberAuthHelper helper = new PhoneNumberAuthHelper();
        helper.listener = listener;
        return helper;
    }

    /**
     * The secret is ignored here, while the real helper needs it before it can get any token.
     */
    public void setAuthSDKInfo(String secretInfo) {
    }

    /** Would show the carrier's login page and hand its token to onTokenSuccess. */
    public void getLoginToken(Context context, int timeout) {
        fail();
    }

    public void quitLoginPage() {
    }

    private void fail() {
        TokenResultListener target = listener;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(() -> target.onTokenFailed(NOT_AVAILABLE));
        }
    }
}

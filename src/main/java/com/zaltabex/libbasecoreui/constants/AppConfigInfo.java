/*
 * Holds mutable static fields that start as "", false or 0 and are filled at start. Any code that
 * reads them before then sees those defaults.
 */
package com.zaltabex.libbasecoreui.constants;

/** The app's configuration, filled by the Application at start for the modules to read. */
public class AppConfigInfo {
    public static String APPLICATION_ID = "";
    public static String APP_COMPANY = "";
    public static String APP_NAME = "";
    public static String CHANNEL = "";
    public static boolean APP_DEBUG = false;
    public static int VERSION_CODE = 0;
    public static String ALI_LOGIN_KEY = "";
    public static String WECHAT_APP_ID = "";
    public static String WECHAT_APP_SECRET = "";
    public static String BASE_DEBUG_URL = "";
    public static String BASE_RELEASE_URL = "";
    public static String HTTP_HOST = "";
    public static String PAY_CHANNEL_WECHAT = "1";
    public static String PAY_CHANNEL_ZFB = "2";
    public static boolean isShowBuyAgreement = false;
    public static boolean isShowSubscribeAgreement = false;
    public static String SUBSCRIBE_AGREEMENT_URL = "";
    public static String PRIVACY_URL = "";
    public static String BUGLY_APPID = "";
}

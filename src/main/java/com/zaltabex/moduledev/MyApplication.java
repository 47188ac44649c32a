/*
 * Copies build constants into the shared AppConfigInfo and PrivacyConstantsUtils statics, stores
 * privacy data in MMKV, and starts the video module, the database and crash reporting.
 * initNormalSdk fills the config first. initThirdSdk reads AppConfigInfo.BUGLY_APPID, so it relies
 * on initNormalSdk having already run, and BaseApplication decides the order of the two hooks.
 */
package com.zaltabex.moduledev;

import com.blankj.utilcode.util.GsonUtils;
import com.zaltabex.libbasecoreui.BaseApplication;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.constants.PrivacyConstantsUtils;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;
import com.zaltabex.module_user.utils.UserModuleInitUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenvatro.module_play_video.PlayVideoModuleInitUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.raizlabs.android.dbflow.config.FlowManager;

public class MyApplication extends BaseApplication {

    @Override
    public void initNormalSdk() {
        super.initNormalSdk();
        // Runs first, so that the module calls below and initThirdSdk find AppConfigInfo already
        // set rather than holding defaults.
        initAppInfo();
        initPrivacy();
        PlayVideoModuleInitUtils.init(this);
        FlowManager.init(this);
    }

    @Override
    public void initThirdSdk() {
        super.initThirdSdk();
        UserModuleInitUtils.init(this);
        CrashReport.initCrashReport(getApplicationContext(), AppConfigInfo.BUGLY_APPID, false);
    }


    @Override
    public String getChannel() {
        return BuildConfig.FLAVOR;
    }

    @Override
    public boolean appIsDebug() {
        return BuildConfig.DEBUG;
    }


    @Override
    public int getDayNightMode() {
        return 1;
    }


    @Override
    public String getHttpHost() {
        return BuildConfig.HTTP_HOST;
    }

    //  base中配置AppConfigInfo，用于使用组件
    private void initAppInfo() {
        AppConfigInfo.APPLICATION_ID = BuildConfig.APPLICATION_ID;
        AppConfigInfo.APP_COMPANY = BuildConfig.COMPANY_NAME;
        AppConfigInfo.APP_DEBUG = BuildConfig.DEBUG;
        AppConfigInfo.APP_NAME = BuildConfig.APP_NAME;
        AppConfigInfo.CHANNEL = BuildConfig.FLAVOR;
        AppConfigInfo.VERSION_CODE = BuildConfig.VERSION_CODE;
        AppConfigInfo.ALI_LOGIN_KEY = BuildConfig.ALI_LOGIN_KEY;
        //微信配置
        AppConfigInfo.WECHAT_APP_ID = BuildConfig.WX_APP_ID;
        AppConfigInfo.WECHAT_APP_SECRET = BuildConfig.WX_APP_SECRET;
        //基础地址配置
        AppConfigInfo.BASE_DEBUG_URL = "https://" + BuildConfig.HTTP_HOST + "/api/v1_test/";
        AppConfigInfo.BASE_RELEASE_URL = "https://" + BuildConfig.HTTP_HOST + "/api/v1/";

        AppConfigInfo.HTTP_HOST = BuildConfig.HTTP_HOST;
        //设置会员购买页面，是否显示会员购买隐私协议
        AppConfigInfo.isShowBuyAgreement = false;
        //设置会员购买页面，是否显示会员订阅扣费隐私协议
        AppConfigInfo.isShowSubscribeAgreement = false;
        AppConfigInfo.SUBSCRIBE_AGREEMENT_URL = "";
        //设置APP隐私协议地址
        AppConfigInfo.PRIVACY_URL = BuildConfig.PRIVACY_URL;
        //bugly的appid
        AppConfigInfo.BUGLY_APPID = BuildConfig.BUGLY_APPID;
    }


    /**
     * Wraps the two JSON array strings in one object and saves it as text under WEB_PRIVACY_DATA.
     * With SDK_DATA of [] the result is {"permissionDescription":[...],"policyList":[]}. Malformed
     * JSON in either constant makes the parse throw during startup.
     */
    private void initPrivacy() {
        PrivacyConstantsUtils.appName = BuildConfig.APP_NAME;
        PrivacyConstantsUtils.companyName = BuildConfig.COMPANY_NAME;
        PrivacyConstantsUtils.vipContent = BuildConfig.VIP_CONTENT;
        PrivacyConstantsUtils.vipDesc = BuildConfig.VIP_BUY_DESC;

        JsonElement policyList = new JsonParser().parse(BuildConfig.SDK_DATA);

        //权限说明
        JsonElement permissionDescription = new JsonParser().parse(BuildConfig.PERMISSION_DATA);
        JsonObject object = new JsonObject();
        object.add("permissionDescription", permissionDescription);
        object.add("policyList", policyList);
        MmkvUtils.save("WEB_PRIVACY_DATA", GsonUtils.toJson(object));

        // Written as true on every run of initNormalSdk, overwriting any value stored earlier.
        MmkvUtils.save("LOGIN_OUT", true);
    }

}

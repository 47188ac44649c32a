/*
 * Routes ad requests from app screens to one of several ad SDK wrapper libraries, chosen by a
 * numeric platform code: 0 goes to com.zaltabex.lib_ad, 1 to lib_gromore_ad, 2 to lib_kuaishou_ad,
 * 3 to libgdtad and 5 to lib_topon_ad. An init method that stores adConfig must run first, because
 * the load methods read the static adConfig, adType and mode and give up when adConfig is null. In
 * "v4" mode the platform code is looked up again from AdV4Type for each ad kind on every load; in
 * other modes the code given at init is used. The public load overloads fill in defaults and
 * funnel into one dispatcher per ad kind. That dispatcher wraps the caller's listener in an
 * SDK-specific listener and forwards the SDK's callbacks, renaming some on the way.
 */
package com.sy.module_ad_switch_manager;

import android.app.Activity;
import android.app.Application;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.msdk.api.reward.RewardItem;
import com.zaltabex.lib_ad.SplashCardManager;
import com.zaltabex.libbasecoreui.data.adv4.AdV4Config;
import com.zaltabex.libbasecoreui.data.adv4.AdV4Type;
import com.zaltabex.libbasecoreui.data.entity.ad.AdModeConfig;
import com.zaltabex.libbasecoreui.data.entity.ad.AdvancedAdListEntity;
import com.zenvatro.lib_gromore_ad.AdShowUtils;
import com.sy.lib_base_ad.AdErrorEnum;
import com.sy.lib_base_ad.IAdListener;
import com.sy.lib_base_ad.RewardAdListener;
import com.sy.lib_topon_ad.AdshowUtils;
import com.sy.lib_topon_ad.NetworkPlatform;
import com.sy.module_ad_switch_manager.listener.AdStatusListener;

import java.util.Map;

/**
 * 所有广告功能以切换统一出口类
 * <p>
 * 组装参数
 */
public class AdSwitchManger {
    /**
     * Placement ids shared by the load overloads. It is null until initAdSdkV4Mode, initAdSdkV3 or
     * initAdSdk stores one, and the load methods check it before dispatching. initAdSdkV4Ad does
     * not write it.
     */
    private static AdConfig adConfig;
    /**
     * Platform code that picks the SDK wrapper: 0, 1, 2, 3 or 5, as matched in the dispatchers.
     * While it is -1 it matches no branch. In "v4" mode the dispatchers overwrite it with the code
     * for the ad kind being loaded, so after a banner load it holds the banner's code.
     */
    private static int adType = -1;
    /**
     * Controls how adType is resolved. "v4", set by initAdSdkV4Mode, makes each dispatcher fetch
     * the code per ad kind from AdV4Type. "v3" and the initial empty string leave the stored
     * adType in place. initAdSdk does not touch this field, so it keeps whatever an earlier init
     * wrote.
     */
    private static String mode = "";

    /**
     * Read only when an init method runs, so it has to be set before init to have any effect.
     * Together with the isInit argument, it decides whether the SDK is started and whether it
     * starts in debug mode.
     */
    public static boolean debugTest = false;

    /**
     * Switches to "v4" mode and builds adConfig from the placement ids returned by AdV4Config, one
     * per ad kind. No app id or key is set here and no SDK is started; SDK start-up goes through
     * initAdSdkV4Ad. adType is not set either, because in this mode each dispatcher looks it up
     * before use.
     */
    public static void  initAdSdkV4Mode(AdModeConfig modeConfig){
        mode = "v4";
        adConfig = new AdConfig.Builder()
                .setSplashId(AdV4Config.getAdOpenScreenIdConfig())
                .setBannerId(AdV4Config.getAdBannerIdConfig())
                .setFullScreenVideoId(AdV4Config.getAdNewInsertFullScreenIdConfig())
                .setInteractionExpressId(AdV4Config.getAdNewInsertHalfScreenIdConfig())
                .setRewardVideoId(AdV4Config.getAdIncentiveVideoIdConfig())
                .setInformationFlowId(AdV4Config.getAdImformationIDConfig())
                .build();
        // Hands the mode settings to AdShowHelper. initAdSdkV3 does the same, while initAdSdk
        // hands its settings to AdShowControlUtils instead.
        AdShowHelper.setModeConfig(modeConfig);
    }

    /**
     * Starts one SDK for the given adType and config without storing either in the static fields.
     * Loads therefore keep using the adConfig from initAdSdkV4Mode and the per-kind codes from
     * AdV4Type. The isInit and debugTest gating is the same as in initAdSdkV3 and initAdSdk.
     */
    public static void initAdSdkV4Ad(Application application, Boolean isInit, int adType, AdConfig adConfig) {
        // Debug mode reaches the SDK only when both isInit and debugTest are true. Worked cases:
        // isInit false starts the SDK with debug off whatever debugTest holds. isInit true with
        // debugTest true starts it in debug mode. isInit true with debugTest false returns at the
        // next check and starts nothing.
        boolean finaDebugTest = debugTest;
        if (!isInit) {
            finaDebugTest = false;
        }
        if(isInit && !debugTest){
            return;
        }
        // Codes 0, 5, 1, 2 and 3 each map to one wrapper library. Any other code, including -1,
        // starts no SDK and logs nothing.
        if (adType == 0) {
            initCsjSdk(application, finaDebugTest, adConfig);
        }else if(adType ==5){
            initTopOnSdk(application, finaDebugTest, adConfig);
        } else if (adType == 1) {
            initGromoreSdk(application, finaDebugTest, adConfig);
        } else if (adType == 2) {
            initKsSdk(application, finaDebugTest, adConfig);
        } else if (adType == 3) {
            initGdtSdk(application, finaDebugTest, adConfig);
        }
    }
    /**
     * Stores the config, the code and the mode settings first, then starts the SDK. Setting mode
     * to "v3" makes the dispatchers use this fixed adType for every ad kind. The parameters adType
     * and adConfig shadow the static fields, which is why the assignments are qualified with the
     * class name.
     */
    public static void initAdSdkV3(Application application, Boolean isInit, int adType, AdConfig adConfig, AdModeConfig modeConfig) {
        mode = "v3";
        AdSwitchManger.adConfig = adConfig;
        AdSwitchManger.adType = adType;
        AdShowHelper.setModeConfig(modeConfig);

        boolean finaDebugTest = debugTest;
        if (!isInit) {
            finaDebugTest = false;
        }
        // The static fields and the mode config are already stored above, so returning here skips
        // only the SDK start-up. Load calls still dispatch with this config and code.
        if(isInit && !debugTest){
            return;
        }
        if (adType == 0) {
            initCsjSdk(application, finaDebugTest, adConfig);
        }else if(adType ==5){
            initTopOnSdk(application, finaDebugTest, adConfig);
        } else if (adType == 1) {
            initGromoreSdk(application, finaDebugTest, adConfig);
        } else if (adType == 2) {
            initKsSdk(application, finaDebugTest, adConfig);
        } else if (adType == 3) {
            initGdtSdk(application, finaDebugTest, adConfig);
        }
    }

    /**
     * 初始化 具体配置请查看
     * {@link AdConfig}
     */
    public static void initAdSdk(Application application, Boolean isInit, int adType, AdConfig adConfig, AdvancedAdListEntity.ShowModeConfig modeConfig) {
        // Works like initAdSdkV3, except that mode is left unchanged and the show-mode settings go
        // to AdShowControlUtils. If an earlier initAdSdkV4Mode set mode to "v4", the dispatchers
        // will still replace this adType with the AdV4Type codes.
        AdSwitchManger.adConfig = adConfig;
        AdSwitchManger.adType = adType;
        AdShowControlUtils.setShowModeConfig(modeConfig);
        boolean finaDebugTest = debugTest;
        if (!isInit) {
            finaDebugTest = false;
        }
        // adConfig and adType are already written above, so an early return here only skips
        // starting the SDK; loads still dispatch with them.
        if(isInit && !debugTest){
            return;
        }
        if (adType == 0) {
            initCsjSdk(application, finaDebugTest, adConfig);
        }else if(adType ==5){
            initTopOnSdk(application, finaDebugTest, adConfig);
        } else if (adType == 1) {
            initGromoreSdk(application, finaDebugTest, adConfig);
        } else if (adType == 2) {
            initKsSdk(application, finaDebugTest, adConfig);
        } else if (adType == 3) {
            initGdtSdk(application, finaDebugTest, adConfig);
        }

    }

    /**
     * Copies the shared config into the lib_base_ad config used by lib_topon_ad. Unlike the other
     * platforms, it also carries the app key and the banner width and height.
     */
    private static void initTopOnSdk(Application application, Boolean isDebug, AdConfig adConfig) {
        com.sy.lib_base_ad.AdConfig appConfig = new com.sy.lib_base_ad.AdConfig
                .AdConfigBuilder()
                .setAdAppId(adConfig.getAdAppId())
                .setAdAppKey(adConfig.getAdAppKey())
                .setSplashId(adConfig.getSplashId())
                .setInteractionId(adConfig.getInteractionId())
                .setBannerId(adConfig.getBannerId())
                .setBannerWidth(adConfig.getBannerWidth())
                .setBannerHeight(adConfig.getBannerHeight())
                .setRewardVideoId(adConfig.getRewardVideoId())
                .setFullScreenVideoId(adConfig.getFullScreenVideoId())
                .setInformationFlowId(adConfig.getInformationFlowId())
                .build();
        // The debugger platform is set before initTopOnSdk so that it is already in place when the
        // SDK starts.
        AdshowUtils.setDebuggerPlatform(NetworkPlatform.ADX_NETWORK);
        AdshowUtils.initTopOnSdk(application,appConfig,isDebug);
    }

    /**
     * Passes straight through to lib_topon_ad. It reads neither adType nor adConfig, so it acts on
     * lib_topon_ad even when another platform is selected.
     */
    public static void useToponDebuggerConfig(boolean isDebug){
        AdshowUtils.enableDebuggerConfig(isDebug);
    }

    /**
     * The information flow id is passed as the draw id. This is the only platform that receives
     * the custom local config from adConfig.
     */
    private static void initGromoreSdk(Application application, Boolean isDebug, AdConfig adConfig) {
        com.zenvatro.lib_gromore_ad.AdConfig appConfig = new com.zenvatro.lib_gromore_ad.AdShowUtils.AdConfigBuilder()
                .setAdAppId(adConfig.getAdAppId())
                .setSplashId(adConfig.getSplashId())
                .setInteractionExpressId(adConfig.getInteractionId())
                .setDrawId(adConfig.getInformationFlowId())
                .setBannerId(adConfig.getBannerId())
                .setRewardVideoId(adConfig.getRewardVideoId())
                .setFullScreenVideoId(adConfig.getFullScreenVideoId())
                .setCustomLocalConfig(adConfig.getCustomLocalConfig())
                .builder();
        AdShowUtils.getInstance().initAdConfig(application, isDebug, appConfig);
    }

    /**
     * Forwards only the app, splash, interaction, banner and reward ids. This matches the
     * dispatchers, which report a load error for information flow and full screen video on adType
     * 3.
     */
    private static void initGdtSdk(Application application, Boolean isDebug, AdConfig adConfig) {
        com.zenvatro.libgdtad.AdConfig appConfig = new com.zenvatro.libgdtad.AdShowUtils.AdConfigBuilder()
                .setAdAppId(adConfig.getAdAppId())
                .setSplashId(adConfig.getSplashId())
                .setInteractionExpressId(adConfig.getInteractionId())
                .setBannerId(adConfig.getBannerId())
                .setRewardVideoId(adConfig.getRewardVideoId())
                .builder();
        com.zenvatro.libgdtad.AdShowUtils.getInstance().initAdConfig(application, isDebug, appConfig);
    }

    /**
     * Forwards the same seven values as initCsjSdk but none of its three enable flags or its extra
     * download and personalisation calls. The banner id is passed even though the banner
     * dispatcher loads no banner for adType 2.
     */
    private static void initKsSdk(Application application, Boolean isDebug, AdConfig adConfig) {
        com.zenvatro.lib_kuaishou_ad.AdConfig appConfig = new com.zenvatro.lib_kuaishou_ad.AdShowUtils.AdConfigBuilder()
                .setAdAppId(adConfig.getAdAppId())
                .setSplashId(adConfig.getSplashId())
                .setInteractionExpressId(adConfig.getInteractionId())
                .setBannerId(adConfig.getBannerId())
                .setFullScreenVideoId(adConfig.getFullScreenVideoId())
                .setRewardVideoId(adConfig.getRewardVideoId())
                .setInformationFlowId(adConfig.getInformationFlowId())
                .builder();
        com.zenvatro.lib_kuaishou_ad.AdShowUtils.getInstance().initAdConfig(application, isDebug, appConfig);
    }

    /**
     * The three enable flags are fixed to true for every app; personalised ads follow the privacy
     * centre's switch.
     */
    private static void initCsjSdk(Application application, Boolean isDebug, AdConfig adConfig) {
        com.zaltabex.lib_ad.AdConfig appConfig = new com.zaltabex.lib_ad.AdShowUtils.AdConfigBuilder()
                .setAdAppId(adConfig.getAdAppId())
                .setSplashId(adConfig.getSplashId())
                .setInteractionExpressId(adConfig.getInteractionId())
                .setBannerId(adConfig.getBannerId())
                .setFullScreenVideoId(adConfig.getFullScreenVideoId())
                .setRewardVideoId(adConfig.getRewardVideoId())
                .setInformationFlowId(adConfig.getInformationFlowId())
                .setEnablePopDialogWithAd(true)
                .setEnableSplashClickButton(true)
                .setEnableDownloadPopupDialog(true)
                .builder();
        // initAdConfig runs before the two setters, so the download/click flag and the
        // personalised-ads setting are applied to an instance that already holds its config.
        com.zaltabex.lib_ad.AdShowUtils.getInstance().initAdConfig(application, isDebug, appConfig);
        com.zaltabex.lib_ad.AdShowUtils.getInstance().setDownloadAndClickConfig(true);
        // The recommend_switch value is read from MMKV once per call, with true passed as the
        // fallback argument. A later change to the stored switch is therefore not seen by this
        // call.
        com.zaltabex.lib_ad.AdShowUtils.getInstance().setPersonalAdsTypeConfig(com.zaltabex.libbasecoreui.utils.MmkvUtils.get("recommend_switch", true));
    }

    /**
     * Convenience overload that takes the splash id from adConfig. It repeats the null check
     * because adConfig.getSplashId() would throw on a null config before the inner method's check
     * could run.
     */
    public static void loadSplashAd(FragmentActivity fragmentActivity, FrameLayout frameLayout, OnSplashAdListener onSplashAdListener) {
        if (adConfig == null) {
            // On a missing config the listener is told the splash has closed, so the caller's
            // close handling runs just as it would after a shown splash.
            LogUtils.e("加载开屏广告失败:adConfig未初始化");
            onSplashAdListener.onAdClose();
            return;
        }
        // adConfig's splash id becomes adId, and the next overload repeats the config check before
        // dispatching.
        loadSplashAd(fragmentActivity, frameLayout, adConfig.getSplashId(), onSplashAdListener);
    }


    /**
     * 开屏广告
     */
    public static void loadSplashAd(FragmentActivity activity, FrameLayout container, String adId, OnSplashAdListener onSplashAdListener) {
        // Splash dispatcher. OnSplashAdListener receives onAdClose and nothing else from here, so
        // this listener alone cannot tell the caller whether an ad was actually shown.
        if (adConfig == null) {
            LogUtils.e("加载开屏广告失败:adConfig未初始化");
            onSplashAdListener.onAdClose();
            return;
        }
        // In "v4" mode the splash code comes from AdV4Type and is written into the static adType,
        // so getAdType afterwards reports the splash platform.
        if(mode.equals("v4")){
            adType = AdV4Type.getAdOpenScreenIdType();
        }
        if (adType == 0) {
            com.zaltabex.lib_ad.AdShowUtils.getInstance().loadSplashAd(activity, container, adId, () -> {
                onSplashAdListener.onAdClose();
            });
        } else if(adType == 5){
            LogUtils.d("加载topOn开屏广告");
            // The adId argument is not passed on this branch; lib_topon_ad receives only the
            // activity, the container and the close callback.
            AdshowUtils.loadSplashAd(activity,container,()->{
                onSplashAdListener.onAdClose();
            });
        } else if (adType == 1) {
            AdShowUtils.getInstance().loadSplashAd(activity, container, adId, () -> {
                onSplashAdListener.onAdClose();
            });
        } else if (adType == 2) {
            com.zenvatro.lib_kuaishou_ad.AdShowUtils.getInstance().loadSplashAd(activity, container, adId, () -> {
                onSplashAdListener.onAdClose();
            });
        } else if (adType == 3) {
            com.zenvatro.libgdtad.AdShowUtils.getInstance().loadSplashAd(activity, container, adId, () -> {
                onSplashAdListener.onAdClose();
            });
        } else {
            // Unlike the branches above, this path null-checks the listener before reporting
            // close. Any code other than 0, 1, 2, 3 and 5 lands here.
            if (onSplashAdListener != null) {
                onSplashAdListener.onAdClose();
            }
            LogUtils.e("加载开屏广告失败: 广告平台不匹配" + adType + "  请核对AdType");
        }
    }

    /**
     * 穿山甲广告 独有广告
     */
    public static void showSplashEye(Activity activity) {
        // Shows something only for adType 0, through SplashCardManager from com.zaltabex.lib_ad;
        // for other codes it returns without effect. It reads no adConfig, so it needs no init
        // call. In "v4" mode the code used is the splash code from AdV4Type.
        if(mode.equals("v4")){
            adType = AdV4Type.getAdOpenScreenIdType();
        }
        try {
            if (adType == 0) {
                // The card callback's start and close hooks are left empty, so the caller is not
                // told when the card appears or goes away.
                SplashCardManager.getInstance().showBetweenActivityCard(activity, new SplashCardManager.Callback() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onClose() {
                    }
                });
            }
        } catch (Exception e) {
            // Any exception from the card manager is printed and swallowed, so a failure here does
            // not propagate to the calling activity.
            e.printStackTrace();
        }
    }

    public static void loadInteractionAd(FragmentActivity activity, String adId) {
        // Routes to the three-flag overload with every flag false and no listener. That overload
        // returns after logging when adConfig is null.
        loadInteractionAd(false, false, false, activity, adId);
    }

    /**
     * With a missing config, the listener gets onAdLoadError before any platform is tried.
     * Otherwise the interaction id from adConfig becomes topId and all three flags are false.
     */
    public static void loadInteractionAd(FragmentActivity activity, String adId, OnVideoAdListener listener) {
        if (adConfig == null) {
            LogUtils.e("加载插屏广告 失败:adConfig未初始化");
            if (listener != null) {
                listener.onAdLoadError();
            }
            return;
        }
        loadInteractionAd(false, false, false, adConfig.getInteractionId(), activity, adId, listener);
    }


    /**
     * 插屏广告
     */
    public static void loadInteractionAd(boolean isHalfScreenAd, boolean isVertical, boolean isMuted, FragmentActivity activity, String adId) {
        if (adConfig == null) {
            LogUtils.e("加载插屏广告 失败:adConfig未初始化");
            return;
        }
        // topId defaults to adConfig's interaction id while adId is kept as given, so both ids
        // reach the platforms that take two.
        loadInteractionAd(isHalfScreenAd, isVertical, isMuted, adConfig.getInteractionId(), activity, adId);
    }

    public static void loadInteractionAd(boolean isHalfScreenAd, boolean isVertical, boolean isMuted, FragmentActivity activity, String adId, OnVideoAdListener listener) {
        if (adConfig == null) {
            LogUtils.e("加载插屏广告 失败:adConfig未初始化");
            if (listener != null) {
                listener.onAdLoadError();
            }
            return;
        }
        // Both listener-taking overloads above converge on the dispatcher with adConfig's
        // interaction id as topId.
        loadInteractionAd(isHalfScreenAd, isVertical, isMuted, adConfig.getInteractionId(), activity, adId, listener);
    }

    public static void loadInteractionAd(boolean isHalfScreenAd, boolean isVertical, boolean isMuted, String topId, FragmentActivity activity, String adId) {
        // The dispatcher null-checks the listener before each forwarded callback, so passing null
        // only suppresses notifications.
        loadInteractionAd(isHalfScreenAd, isVertical, isMuted, topId, activity, adId, null);
    }

    /**
     * Interstitial dispatcher. It picks the platform, passes the flags and ids on, and translates
     * that platform's listener into OnVideoAdListener calls. Argument order differs: adType 0
     * takes adId then topId, adTypes 1 to 3 take topId then adId, and adType 5 receives adId but
     * no topId.
     */
    public static void loadInteractionAd(boolean isHalfScreenAd, boolean isVertical, boolean isMuted, String topId, FragmentActivity activity, String adId, OnVideoAdListener onVideoAdListener) {
        if (adConfig == null) {
            LogUtils.e("加载插屏广告 失败:adConfig未初始化");
            if (onVideoAdListener != null) {
                onVideoAdListener.onAdLoadError();
            }
            return;
        }
        if(mode.equals("v4")){
            // In "v4" mode the code comes from the half-screen insert type even when
            // isHalfScreenAd is false. An interstitial requested here therefore follows the
            // half-screen platform setting.
            adType = AdV4Type.getAdNewInsertHalfScreenIdType();
        }
        if (adType == 0) {
            // No video error hook is overridden for lib_ad here, so onVideoError is not called on
            // this branch. The bar click event is forwarded as onAdVideoClick.
            com.zaltabex.lib_ad.AdShowUtils.getInstance().loadInteractionAd(isHalfScreenAd, isVertical, isMuted, adId, topId, activity, new com.zaltabex.lib_ad.AdShowUtils.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdLoadError() {
                    if (onVideoAdListener != null) {
                        onVideoAdListener.onAdLoadError();
                    }
                }

                @Override
                public void onAdShow() {
                    if (onVideoAdListener != null) {
                        onVideoAdListener.onAdShow();
                    }
                }

                @Override
                public void onAdVideoBarClick() {
                    if (onVideoAdListener != null) {
                        onVideoAdListener.onAdVideoClick();
                    }
                }

                @Override
                public void onAdClose() {
                    if (onVideoAdListener != null) {
                        onVideoAdListener.onAdClose();
                    }
                }

                @Override
                public void onVideoComplete() {
                    if (onVideoAdListener != null) {
                        onVideoAdListener.onVideoComplete();
                    }
                }

                @Override
                public void onSkippedVideo() {
                    if (onVideoAdListener != null) {
                        onVideoAdListener.onSkippedVideo();
                    }
                }
            });
        }else if(adType == 5){
            // lib_topon_ad failures arriving through onAdLoadError(String) are forwarded as
            // onVideoError, not onAdLoadError. The overload taking an AdErrorEnum forwards
            // nothing, and no click, complete or skip callback is overridden here.
            AdshowUtils.loadInterstitialAd(activity, isHalfScreenAd, isVertical, isMuted, adId, new IAdListener() {
                @Override
                public void onAdShow() {
                    if (onVideoAdListener != null) {
                        onVideoAdListener.onAdShow();
                    }
                }

                @Override
                public void onAdClose() {
                    if (onVideoAdListener != null) {
                        onVideoAdListener.onAdClose();
                    }
                }

                @Override
                public void onAdLoadError(String msg) {
                    if (onVideoAdListener != null) {
                        onVideoAdListener.onVideoError();
                    }
                }

                @Override
                public void onAdLoadError(AdErrorEnum errorEnum, String msg) {
                }
            });

        } else if (adType == 1) {
            // This branch and the two that follow override seven events, and each maps one to one
            // onto the OnVideoAdListener method of the same meaning.
            AdShowUtils.getInstance().loadInteractionAd(isHalfScreenAd, isVertical, isMuted, activity, topId, adId, new AdShowUtils.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdLoadError() {
                    if (onVideoAdListener != null) {
                        onVideoAdListener.onAdLoadError();
                    }
                }

                @Override
                public void onAdShow() {
                    if (onVideoAdListener != null) {
                        onVideoAdListener.onAdShow();
                    }
                }

                @Override
                public void onAdVideoClick() {
                    if (onVideoAdListener != null) {
                        onVideoAdListener.onAdVideoClick();
                    }
                }

                @Override
                public void onAdClose() {
                    if (onVideoAdListener != null) {
                        onVideoAdListener.onAdClose();
                    }
                }

                @Override
                public void onVideoComplete() {
                    if (onVideoAdListener != null) {
                        onVideoAdListener.onVideoComplete();
                    }
                }

                @Override
                public void onVideoError() {
                    if (onVideoAdListener != null) {
                        onVideoAdListener.onVideoError();
                    }
                }

                @Override
                public void onSkippedVideo() {
                    if (onVideoAdListener != null) {
                        onVideoAdListener.onSkippedVideo();
                    }
                }
            });
        } else if (adType == 2) {
            com.zenvatro.lib_kuaishou_ad.AdShowUtils.getInstance().loadInteractionAd(isHalfScreenAd, isVertical, isMuted, activity, topId, adId, new com.zenvatro.lib_kuaishou_ad.AdShowUtils.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdLoadError() {
                    if (onVideoAdListener != null) {
                        onVideoAdListener.onAdLoadError();
                    }
                }

                @Override
                public void onAdShow() {
                    if (onVideoAdListener != null) {
                        onVideoAdListener.onAdShow();
                    }
                }

                @Override
                public void onAdVideoClick() {
                    if (onVideoAdListener != null) {
                        onVideoAdListener.onAdVideoClick();
                    }
                }

                @Override
                public void onAdClose() {
                    if (onVideoAdListener != null) {
                        onVideoAdListener.onAdClose();
                    }
                }

                @Override
                public void onVideoComplete() {
                    if (onVideoAdListener != null) {
                        onVideoAdListener.onVideoComplete();
                    }
                }

                @Override
                public void onVideoError() {
                    if (onVideoAdListener != null) {
                        onVideoAdListener.onVideoError();
                    }
                }

                @Override
                public void onSkippedVideo() {
                    if (onVideoAdListener != null) {
                        onVideoAdListener.onSkippedVideo();
                    }
                }
            });
        } else if (adType == 3) {
            com.zenvatro.libgdtad.AdShowUtils.getInstance().loadInteractionAd(isHalfScreenAd, isVertical, isMuted, activity, topId, adId, new com.zenvatro.libgdtad.AdShowUtils.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdLoadError() {
                    if (onVideoAdListener != null) {
                        onVideoAdListener.onAdLoadError();
                    }
                }

                @Override
                public void onAdShow() {
                    if (onVideoAdListener != null) {
                        onVideoAdListener.onAdShow();
                    }
                }

                @Override
                public void onAdVideoClick() {
                    if (onVideoAdListener != null) {
                        onVideoAdListener.onAdVideoClick();
                    }
                }

                @Override
                public void onAdClose() {
                    if (onVideoAdListener != null) {
                        onVideoAdListener.onAdClose();
                    }
                }

                @Override
                public void onVideoComplete() {
                    if (onVideoAdListener != null) {
                        onVideoAdListener.onVideoComplete();
                    }
                }

                @Override
                public void onVideoError() {
                    if (onVideoAdListener != null) {
                        onVideoAdListener.onVideoError();
                    }
                }

                @Override
                public void onSkippedVideo() {
                    if (onVideoAdListener != null) {
                        onVideoAdListener.onSkippedVideo();
                    }
                }
            });
        } else {
            // Codes other than 0, 1, 2, 3 and 5 are logged and reported to the listener as a load
            // error.
            LogUtils.e("加载插屏广告失败: 广告平台不匹配" + adType + "  请核对AdType");
            if (onVideoAdListener != null) {
                onVideoAdListener.onAdLoadError();
            }
        }
    }

    public static void loadInformationFlowAd(FragmentActivity activity, String adId, FrameLayout frameLayout) {
        // Routes through the three-flag overload with every flag false and no listener.
        loadInformationFlowAd(false, false, false, activity, adId, frameLayout);
    }

    /**
     * topId defaults to adConfig's information flow id. With a null config, the listener hears
     * onAdLoadError and nothing is loaded.
     */
    public static void loadInformationFlowAd(FragmentActivity activity, String adId, FrameLayout frameLayout, AdStatusListener adStatusListener) {
        if (adConfig == null) {
            LogUtils.e("加载信息流广告 失败:adConfig未初始化");
            if (adStatusListener != null) {
                adStatusListener.onAdLoadError();
            }
            return;
        }
        loadInformationFlowAd(false, false, false, activity, adId, frameLayout, adConfig.getInformationFlowId(), adStatusListener);
    }

    /**
     * Explicit-size variant: width and height go straight to the ten-argument dispatcher instead
     * of the screen-width default. Only the adType 0 branch passes them on to its SDK.
     */
    public static void loadInformationFlowAd(FragmentActivity activity, String adId, FrameLayout frameLayout, float with, float height, AdStatusListener adStatusListener) {
        if (adConfig == null) {
            LogUtils.e("加载信息流广告 失败:adConfig未初始化");
            if (adStatusListener != null) {
                adStatusListener.onAdLoadError();
            }
            return;
        }
        loadInformationFlowAd(false, false, false, activity, adId, frameLayout, adConfig.getInformationFlowId(), with, height, adStatusListener);
    }

    public static void loadInformationFlowAd(boolean isFullAd, boolean isMuted, boolean isList, FragmentActivity fragmentActivity, String adId, FrameLayout frameLayout) {
        if (adConfig == null) {
            LogUtils.e("加载信息流广告 失败:adConfig未初始化");
            return;
        }
        // topId defaults to adConfig's information flow id, and the resulting chain ends in the
        // ten-argument dispatcher with a null listener.
        loadInformationFlowAd(isFullAd, isMuted, isList, fragmentActivity, adId, frameLayout, adConfig.getInformationFlowId());
    }

    public static void loadInformationFlowAd(boolean isFullAd, boolean isMuted, boolean isList, FragmentActivity activity, String adId, FrameLayout frameLayout, AdStatusListener adStatusListener) {
        if (adConfig == null) {
            LogUtils.e("加载信息流广告 失败:adConfig未初始化");
            return;
        }
        loadInformationFlowAd(isFullAd, isMuted, isList, activity, adId, frameLayout, adConfig.getInformationFlowId(), adStatusListener);
    }

    public static void loadInformationFlowAd(boolean isFullAd, boolean isMuted, boolean isList, FragmentActivity fragmentActivity, String adId, FrameLayout frameLayout, String topId) {
        // Passes a null listener; the dispatcher null-checks it before each callback.
        loadInformationFlowAd(isFullAd, isMuted, isList, fragmentActivity, adId, frameLayout, topId, null);
    }

    /**
     * 信息流广告
     */
    public static void loadInformationFlowAd(boolean isFullAd,
                                             boolean isMuted,
                                             boolean isList,
                                             FragmentActivity activity,
                                             String adId,
                                             FrameLayout frameLayout,
                                             String topId,
                                             AdStatusListener adStatusListener) {
        // Fills in the default size: the screen width converted from pixels to dp, with a height
        // of 0. For example, a 1080 px wide screen at density 3.0 gives a width of 360.
        loadInformationFlowAd(isFullAd, isMuted, isList, activity, adId, frameLayout, topId, SizeUtils.px2dp(activity.getResources().getDisplayMetrics().widthPixels), 0, adStatusListener);
    }

    public static void loadInformationFlowAd(boolean isFullAd,
                                             boolean isMuted,
                                             boolean isList,
                                             FragmentActivity activity,
                                             String adId,
                                             FrameLayout frameLayout,
                                             String topId,
                                             float with,
                                             float height,
                                             AdStatusListener adStatusListener) {
        // Information flow dispatcher. AdStatusListener hears only about close and load failure.
        // adType 3 and unmatched codes report a failure without calling any SDK.
        if (adConfig == null) {
            LogUtils.e("加载信息流广告 失败:adConfig未初始化");
            if (adStatusListener != null) {
                adStatusListener.onAdLoadError();
            }
            return;
        }
        if(mode.equals("v4")){
            // In "v4" mode the code for this ad kind comes from AdV4Type's information flow type
            // and replaces the stored adType.
            adType = AdV4Type.getAdImformationIDType();
        }
        if (adType == 0) {
            // This is the only branch that uses the width and height. The lib_ad listener's
            // onAdError is forwarded as onAdLoadError.
            com.zaltabex.lib_ad.AdShowUtils.getInstance().loadInformationFlowAd(isFullAd, isMuted, isList, activity, adId, topId, with, height, frameLayout, new com.zaltabex.lib_ad.AdShowUtils.AdCloseListener() {
                @Override
                public void onAdClose() {
                    if (adStatusListener != null) {
                        adStatusListener.onAdClose();
                    }
                }

                @Override
                public void onAdError() {
                    if (adStatusListener != null) {
                        adStatusListener.onAdLoadError();
                    }
                }
            });
        }else if(adType == 5){
            // lib_topon_ad receives adId but not topId or the size. Its show event and the
            // AdErrorEnum failure overload forward nothing; only the String failure reaches
            // onAdLoadError.
            AdshowUtils.loadFlowAd(activity, isFullAd, isMuted, isList, frameLayout, adId, new IAdListener() {
                @Override
                public void onAdLoadError(String code) {
                    if (adStatusListener != null) {
                        adStatusListener.onAdLoadError();
                    }
                }

                @Override
                public void onAdClose() {
                    if (adStatusListener != null) {
                        adStatusListener.onAdClose();
                    }
                }

                @Override
                public void onAdLoadError(AdErrorEnum errorEnum, String msg) {
                }

                @Override
                public void onAdShow() {
                }
            });

        } else if (adType == 1) {
            // lib_gromore_ad takes adId before the container and topId after it, and receives no
            // width or height.
            AdShowUtils.getInstance().loadInformationAd(isFullAd, isMuted, isList, activity, adId, frameLayout, topId, new AdShowUtils.AdCloseListener() {
                @Override
                public void onAdClose() {
                    if (adStatusListener != null) {
                        adStatusListener.onAdClose();
                    }
                }

                @Override
                public void onAdError() {
                    if (adStatusListener != null) {
                        adStatusListener.onAdLoadError();
                    }
                }
            });
        } else if (adType == 2) {
            // The adType 2 wrapper is called through loadFeedAd. It receives both ids and no size.
            com.zenvatro.lib_kuaishou_ad.AdShowUtils.getInstance().loadFeedAd(isFullAd, isMuted, isList, activity, adId, topId, frameLayout, new com.zenvatro.lib_kuaishou_ad.AdShowUtils.AdCloseListener() {
                @Override
                public void onAdClose() {
                    if (adStatusListener != null) {
                        adStatusListener.onAdClose();
                    }
                }

                @Override
                public void onAdError() {
                    if (adStatusListener != null) {
                        adStatusListener.onAdLoadError();
                    }

                }
            });
        } else if (adType == 3) {
            // No SDK call is made for adType 3, so the listener gets onAdLoadError straight away.
            // The message is logged at debug level rather than error level.
            LogUtils.d("加载信息流广告失败: 广点通工具类没有信息流广告");
            if (adStatusListener != null) {
                adStatusListener.onAdLoadError();
            }
        } else {
            LogUtils.e("加载信息流广告失败: 广告平台不匹配" + adType + "  请核对AdType");
            if (adStatusListener != null) {
                adStatusListener.onAdLoadError();
            }
        }
    }


    public static void loadBannerAd(FragmentActivity activity, String adId, FrameLayout frameLayout) {
        // Routes through the three-flag overload with every flag false. Banner loads take no
        // listener, so no failure or close callback reaches the caller.
        loadBannerAd(false, false, false, activity, adId, frameLayout);
    }

    /**
     * Uses adConfig's banner id as topId with the given width and height. A null config is only
     * logged.
     */
    public static void loadBannerAd(FragmentActivity activity, String adId, FrameLayout frameLayout, float with, float height) {
        if (adConfig == null) {
            LogUtils.e("加载Banner广告 失败:adConfig未初始化");
            return;
        }
        loadBannerAd(false, false, false, activity, adId, frameLayout, adConfig.getBannerId(), with, height);
    }

    public static void loadBannerAd(boolean isFullAd, boolean isMuted, boolean isList, FragmentActivity activity, String adId, FrameLayout frameLayout) {
        if (adConfig == null) {
            LogUtils.e("加载Banner广告 失败:adConfig未初始化");
            return;
        }
        loadBannerAd(isFullAd, isMuted, isList, activity, adId, frameLayout, adConfig.getBannerId());
    }

    public static void loadBannerAd(boolean isFullAd, boolean isMuted, boolean isList, FragmentActivity activity, String adId, FrameLayout frameLayout, String topId) {
        // The default banner size is the screen width in dp with height 0, as for information flow
        // ads. For instance, 720 px at density 2.0 gives 360.
        loadBannerAd(isFullAd, isMuted, isList, activity, adId, frameLayout, topId, SizeUtils.px2dp(activity.getResources().getDisplayMetrics().widthPixels), 0);
    }


    /**
     * 横幅广告
     */
    public static void loadBannerAd(boolean isFullAd,
                                    boolean isMuted,
                                    boolean isList,
                                    FragmentActivity activity,
                                    String adId, FrameLayout frameLayout,
                                    String topId,
                                    float with, float height
    ) {
        // Banner dispatcher. It takes no listener, and only adType 0 receives the width and
        // height.
        if (adConfig == null) {
            LogUtils.e("加载Banner广告 失败:adConfig未初始化");
            return;
        }
        if(mode.equals("v4")){
            // In "v4" mode the banner code from AdV4Type replaces the stored adType.
            adType = AdV4Type.getAdBannerIdType();
        }
        if (adType == 0) {
            com.zaltabex.lib_ad.AdShowUtils.getInstance().loadBannerAd(isFullAd, isMuted, isList, activity, adId, topId, with, height, frameLayout);
        } else if(adType == 5){
            // lib_topon_ad receives adId but not topId, and it is passed a null listener.
            AdshowUtils.loadBannerAd(activity, isFullAd, isMuted, isList, frameLayout, adId, null);
        } else if (adType == 1) {
            AdShowUtils.getInstance().loadBannerAd(isFullAd, isMuted, isList, activity, adId, frameLayout, topId);
        } else if (adType == 2) {
            // adType 2 loads no banner here; the request is only logged at debug level.
            LogUtils.d("加载banner广告失败: 快手工具类没有banner");
        } else if (adType == 3) {
            // libgdtad gets adId then topId, and no size.
            com.zenvatro.libgdtad.AdShowUtils.getInstance().loadBannerAd(isFullAd, isMuted, isList, activity, adId, topId, frameLayout);
        } else {
            LogUtils.e("加载banner广告失败: 广告平台不匹配" + adType + "  请核对AdType");
        }
    }

    public static void loadRewardVideoAd(FragmentActivity activity, OnVideoAdListener listener) {
        // Every flag is false; the reward id comes from adConfig in the next overload.
        loadRewardVideoAd(false, false, false, activity, listener);
    }

    /**
     * With a missing config, the listener gets onAdLoadError. Otherwise adConfig's reward video id
     * is passed on as rewardVioceId.
     */
    public static void loadRewardVideoAd(boolean isFullAd, boolean isMuted, boolean isList, FragmentActivity activity, OnVideoAdListener listener) {
        if (adConfig == null) {
            LogUtils.e("加载激励视频广告 失败:adConfig未初始化");
            if (listener != null) {
                listener.onAdLoadError();
            }
            return;
        }
        loadRewardVideoAd(isFullAd, isMuted, isList, activity, adConfig.getRewardVideoId(), listener);
    }

    /**
     * 激励视频广告
     */
    public static void loadRewardVideoAd(boolean isFullAd, boolean isMuted, boolean isList, FragmentActivity activity, String rewardVioceId, OnVideoAdListener onVideoAdListener) {
        // Reward video dispatcher. Each platform has a private helper that adapts its listener,
        // and each helper maps a different SDK event onto onRewardVerify. Unmatched codes report
        // onAdLoadError before logging.
        if (adConfig == null) {
            LogUtils.e("加载激励视频广告 失败:adConfig未初始化");
            if (onVideoAdListener != null) {
                onVideoAdListener.onAdLoadError();
            }
            return;
        }
        if(mode.equals("v4")){
            // In "v4" mode the incentive video code from AdV4Type replaces the stored adType.
            adType = AdV4Type.getAdIncentiveVideoIdType();
        }
        if (adType == 0) {
            loadCsjRewardAd(isFullAd, isMuted, isList, activity, rewardVioceId, onVideoAdListener);
        }else if(adType == 5){
            loadTpRewardAd(isFullAd, isMuted, isList, activity, rewardVioceId, onVideoAdListener);
        } else if (adType == 1) {
            loadGmRewardAd(isFullAd, isMuted, isList, activity, rewardVioceId, onVideoAdListener);
        } else if (adType == 2) {
            loadKsRewardAd(isFullAd, isMuted, isList, activity, rewardVioceId, onVideoAdListener);
        } else if (adType == 3) {
            loadGdtRewardAd(isFullAd, isMuted, isList, activity, rewardVioceId, onVideoAdListener);
        } else {
            if (onVideoAdListener != null) {
                onVideoAdListener.onAdLoadError();
            }
            LogUtils.e("加载激励视频广告失败: 广告平台不匹配" + adType + "  请核对AdType");
        }
    }

    /**
     * rewardVioceId is not passed on; lib_topon_ad receives null in its place, along with the
     * three flags. onAdReward becomes onRewardVerify and onAdVideoEnd becomes onVideoComplete.
     * onAdRewardAgain and the AdErrorEnum failure overload forward nothing, and no click, skip or
     * video error callback is overridden.
     */
    private static void loadTpRewardAd(boolean isFullAd, boolean isMuted, boolean isList, FragmentActivity activity, String rewardVioceId, OnVideoAdListener onVideoAdListener) {
        AdshowUtils.loadRewardAd(activity, isFullAd, isMuted, isList, null, new RewardAdListener() {
            @Override
            public void onAdLoadError(String msg) {
                if (onVideoAdListener != null) {
                    onVideoAdListener.onAdLoadError();
                }
            }

            @Override
            public void onAdLoadError(AdErrorEnum errorEnum, String msg) {
            }

            @Override
            public void onAdReward(String msg) {
                if (onVideoAdListener != null) {
                    onVideoAdListener.onRewardVerify();
                }
            }

            @Override
            public void onAdRewardAgain(String msg) {

            }

            @Override
            public void onAdVideoEnd() {
                if (onVideoAdListener != null) {
                    onVideoAdListener.onVideoComplete();
                }
            }

            @Override
            public void onAdShow() {
                if (onVideoAdListener != null) {
                    onVideoAdListener.onAdShow();
                }
            }

            @Override
            public void onAdClose() {
                if (onVideoAdListener != null) {
                    onVideoAdListener.onAdClose();
                }
            }
        });
    }

    /**
     * All eight lib_gromore_ad events are forwarded one to one. onRewardVerify is called without
     * inspecting the RewardItem.
     */
    private static void loadGmRewardAd(boolean isFullAd, boolean isMuted, boolean isList, FragmentActivity activity, String rewardVioceId, OnVideoAdListener onVideoAdListener) {
        AdShowUtils.getInstance().loadRewardVideoAd(isFullAd, isMuted, isList, activity, rewardVioceId, new AdShowUtils.RewardAdInteractionListener() {
            @Override
            public void onAdLoadError() {
                if (onVideoAdListener != null) {
                    onVideoAdListener.onAdLoadError();
                }
            }

            @Override
            public void onAdShow() {
                if (onVideoAdListener != null) {
                    onVideoAdListener.onAdShow();
                }
            }

            @Override
            public void onAdVideoClick() {
                if (onVideoAdListener != null) {
                    onVideoAdListener.onAdVideoClick();
                }
            }

            @Override
            public void onAdClose() {
                if (onVideoAdListener != null) {
                    onVideoAdListener.onAdClose();
                }
            }

            @Override
            public void onVideoComplete() {
                if (onVideoAdListener != null) {
                    onVideoAdListener.onVideoComplete();
                }
            }

            @Override
            public void onVideoError() {
                if (onVideoAdListener != null) {
                    onVideoAdListener.onVideoError();
                }
            }

            @Override
            public void onSkippedVideo() {
                if (onVideoAdListener != null) {
                    onVideoAdListener.onSkippedVideo();
                }
            }

            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                if (onVideoAdListener != null) {
                    onVideoAdListener.onRewardVerify();
                }
            }
        });
    }

    /**
     * libgdtad uses its own event names. onADShow, onADClick, onReward, onVideoComplete, onADClose
     * and onError are forwarded. onADLoad, onVideoCached and onADExpose do nothing, and no skip or
     * video error callback reaches the caller on this branch.
     */
    private static void loadGdtRewardAd(boolean isFullAd, boolean isMuted, boolean isList, FragmentActivity activity, String rewardVioceId, OnVideoAdListener onVideoAdListener) {
        com.zenvatro.libgdtad.AdShowUtils.getInstance().loadRewardVideoAd(isFullAd, isMuted, isList, activity, rewardVioceId, new com.zenvatro.libgdtad.AdShowUtils.RewardAdInteractionListener() {
            @Override
            public void onADLoad() {
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onADShow() {
                if (onVideoAdListener != null) {
                    onVideoAdListener.onAdShow();
                }
            }

            @Override
            public void onReward(Map<String, Object> map) {
                if (onVideoAdListener != null) {
                    onVideoAdListener.onRewardVerify();
                }
            }

            @Override
            public void onADExpose() {

            }

            @Override
            public void onADClick() {
                if (onVideoAdListener != null) {
                    onVideoAdListener.onAdVideoClick();
                }
            }

            @Override
            public void onVideoComplete() {
                if (onVideoAdListener != null) {
                    onVideoAdListener.onVideoComplete();
                }
            }

            @Override
            public void onADClose() {
                if (onVideoAdListener != null) {
                    onVideoAdListener.onAdClose();
                }
            }

            // The int code and the message are dropped; the caller receives a bare onAdLoadError.
            @Override
            public void onError(int i, String s) {
                if (onVideoAdListener != null) {
                    onVideoAdListener.onAdLoadError();
                }
            }
        });
    }

    /**
     * The lib_kuaishou_ad listener's eight events have the same names as OnVideoAdListener's and
     * pass through unchanged.
     */
    private static void loadKsRewardAd(boolean isFullAd, boolean isMuted, boolean isList, FragmentActivity activity, String rewardVioceId, OnVideoAdListener onVideoAdListener) {
        com.zenvatro.lib_kuaishou_ad.AdShowUtils.getInstance().loadRewardVideoAd(isFullAd, isMuted, isList, activity, rewardVioceId, new com.zenvatro.lib_kuaishou_ad.AdShowUtils.RewardAdInteractionListener() {
            @Override
            public void onAdLoadError() {
                if (onVideoAdListener != null) {
                    onVideoAdListener.onAdLoadError();
                }
            }

            @Override
            public void onAdShow() {
                if (onVideoAdListener != null) {
                    onVideoAdListener.onAdShow();
                }
            }

            @Override
            public void onAdVideoClick() {
                if (onVideoAdListener != null) {
                    onVideoAdListener.onAdVideoClick();
                }
            }

            @Override
            public void onAdClose() {
                if (onVideoAdListener != null) {
                    onVideoAdListener.onAdClose();
                }
            }

            @Override
            public void onVideoComplete() {
                if (onVideoAdListener != null) {
                    onVideoAdListener.onVideoComplete();
                }
            }

            @Override
            public void onVideoError() {
                if (onVideoAdListener != null) {
                    onVideoAdListener.onVideoError();
                }
            }

            @Override
            public void onRewardVerify() {
                if (onVideoAdListener != null) {
                    onVideoAdListener.onRewardVerify();
                }
            }

            @Override
            public void onSkippedVideo() {
                if (onVideoAdListener != null) {
                    onVideoAdListener.onSkippedVideo();
                }
            }
        });
    }

    /**
     * No plain video-click event is overridden for lib_ad; its bar click is forwarded as
     * onAdVideoClick instead.
     */
    private static void loadCsjRewardAd(boolean isFullAd, boolean isMuted, boolean isList, FragmentActivity activity, String rewardVioceId, OnVideoAdListener onVideoAdListener) {
        com.zaltabex.lib_ad.AdShowUtils.getInstance().loadRewardVideoAd(isFullAd, isMuted, isList, activity, rewardVioceId, new com.zaltabex.lib_ad.AdShowUtils.RewardAdInteractionListener() {
            @Override
            public void onAdLoadError() {
                if (onVideoAdListener != null) {
                    onVideoAdListener.onAdLoadError();
                }
            }

            @Override
            public void onAdShow() {
                if (onVideoAdListener != null) {
                    onVideoAdListener.onAdShow();
                }
            }

            @Override
            public void onAdVideoBarClick() {
                if (onVideoAdListener != null) {
                    onVideoAdListener.onAdVideoClick();
                }
            }

            @Override
            public void onAdClose() {
                if (onVideoAdListener != null) {
                    onVideoAdListener.onAdClose();
                }
            }

            @Override
            public void onVideoComplete() {
                if (onVideoAdListener != null) {
                    onVideoAdListener.onVideoComplete();
                }
            }

            @Override
            public void onVideoError() {
                if (onVideoAdListener != null) {
                    onVideoAdListener.onVideoError();
                }
            }

            // Only the boolean is read; the other four verification arguments are dropped. The
            // caller gets onRewardVerify only when the boolean is true.
            @Override
            public void onRewardVerify(boolean b, int i, String s, int i1, String s1) {
                if (b && onVideoAdListener != null) {
                    onVideoAdListener.onRewardVerify();
                }
            }

            @Override
            public void onSkippedVideo() {
                if (onVideoAdListener != null) {
                    onVideoAdListener.onSkippedVideo();
                }
            }
        });
    }

    public static void loadFullScreenVideoAd(FragmentActivity activity, OnVideoAdListener listener) {
        // Every flag is false; the full screen id is taken from adConfig by the next overload.
        loadFullScreenVideoAd(false, false, false, activity, listener);
    }

    /**
     * On a null config the listener gets onAdLoadError. Otherwise adConfig's full screen video id
     * is passed on as topId.
     */
    public static void loadFullScreenVideoAd(boolean isFullAd, boolean isMuted, boolean isList, FragmentActivity activity, OnVideoAdListener listener) {
        if (adConfig == null) {
            LogUtils.e("加载全屏视频广告 失败:adConfig未初始化");
            if (listener != null) {
                listener.onAdLoadError();
            }
            return;
        }
        loadFullScreenVideoAd(isFullAd, isMuted, isList, activity, adConfig.getFullScreenVideoId(), listener);
    }

    /**
     * 全屏视频广告
     */
    public static void loadFullScreenVideoAd(boolean isFullAd, boolean isMuted, boolean isList, FragmentActivity activity, String topId, OnVideoAdListener onVideoAdListener) {
        // Full screen video dispatcher. adType 3 gets onAdLoadError because no libgdtad call is
        // made for this ad kind. Unmatched codes also report onAdLoadError before logging.
        if (adConfig == null) {
            LogUtils.e("加载全屏视频广告 失败:adConfig未初始化");
            if (onVideoAdListener != null) {
                onVideoAdListener.onAdLoadError();
            }
            return;
        }
        if(mode.equals("v4")){
            // This uses the full screen insert type, while loadInteractionAd uses the half-screen
            // type, so in "v4" mode the two ad kinds can resolve to different platforms.
            adType = AdV4Type.getAdNewInsertFullScreenIdType();
        }
        if (adType == 0) {
            loadCsjFullScreenAd(isFullAd, isMuted, isList, activity, topId, onVideoAdListener);
        }else if(adType == 5){
            loadToponFullScreenAd(isFullAd, isMuted, isList, activity, topId, onVideoAdListener);
        } else if (adType == 1) {
            loadGmFullScreenAd(isFullAd, isMuted, isList, activity, topId, onVideoAdListener);
        } else if (adType == 2) {
            loadKsFullScreenAd(isFullAd, isMuted, isList, activity, topId, onVideoAdListener);
        } else if (adType == 3) {
            LogUtils.e("加载全屏视频广告失败: 广点通工具类没有全屏视频广告");
            if (onVideoAdListener != null) {
                onVideoAdListener.onAdLoadError();
            }
        } else {
            if (onVideoAdListener != null) {
                onVideoAdListener.onAdLoadError();
            }
            LogUtils.e("加载全屏视频广告失败: 广告平台不匹配" + adType + "  请核对AdType");
        }
    }

    /**
     * The seven lib_gromore_ad events are forwarded one to one.
     */
    private static void loadGmFullScreenAd(boolean isFullAd, boolean isMuted, boolean isList, FragmentActivity activity, String topId, OnVideoAdListener onVideoAdListener) {
        AdShowUtils.getInstance().loadFullScreenVideoAd(isFullAd, isMuted, isList, activity, topId, new AdShowUtils.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdLoadError() {
                if (onVideoAdListener != null) {
                    onVideoAdListener.onAdLoadError();
                }
            }

            @Override
            public void onAdShow() {
                if (onVideoAdListener != null) {
                    onVideoAdListener.onAdShow();
                }
            }

            @Override
            public void onAdVideoClick() {
                if (onVideoAdListener != null) {
                    onVideoAdListener.onAdVideoClick();
                }
            }

            @Override
            public void onAdClose() {
                if (onVideoAdListener != null) {
                    onVideoAdListener.onAdClose();
                }
            }

            @Override
            public void onVideoComplete() {
                if (onVideoAdListener != null) {
                    onVideoAdListener.onVideoComplete();
                }
            }

            @Override
            public void onVideoError() {
                if (onVideoAdListener != null) {
                    onVideoAdListener.onVideoError();
                }
            }

            @Override
            public void onSkippedVideo() {
                if (onVideoAdListener != null) {
                    onVideoAdListener.onSkippedVideo();
                }
            }
        });
    }

    /**
     * The seven lib_kuaishou_ad events are forwarded one to one.
     */
    private static void loadKsFullScreenAd(boolean isFullAd, boolean isMuted, boolean isList, FragmentActivity activity, String topId, OnVideoAdListener onVideoAdListener) {
        com.zenvatro.lib_kuaishou_ad.AdShowUtils.getInstance().loadFullScreenVideoAd(isFullAd, isMuted, isList, activity, topId, new com.zenvatro.lib_kuaishou_ad.AdShowUtils.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdLoadError() {
                if (onVideoAdListener != null) {
                    onVideoAdListener.onAdLoadError();
                }
            }

            @Override
            public void onAdShow() {
                if (onVideoAdListener != null) {
                    onVideoAdListener.onAdShow();
                }
            }

            @Override
            public void onAdVideoClick() {
                if (onVideoAdListener != null) {
                    onVideoAdListener.onAdVideoClick();
                }
            }

            @Override
            public void onAdClose() {
                if (onVideoAdListener != null) {
                    onVideoAdListener.onAdClose();
                }
            }

            @Override
            public void onVideoComplete() {
                if (onVideoAdListener != null) {
                    onVideoAdListener.onVideoComplete();
                }
            }

            @Override
            public void onSkippedVideo() {
                if (onVideoAdListener != null) {
                    onVideoAdListener.onSkippedVideo();
                }
            }

            @Override
            public void onVideoError() {
                if (onVideoAdListener != null) {
                    onVideoAdListener.onVideoError();
                }
            }
        });
    }


    /**
     * No video error callback is overridden for lib_ad here, so onVideoError is not called on this
     * branch. The bar click maps to onAdVideoClick.
     */
    private static void loadCsjFullScreenAd(boolean isFullAd, boolean isMuted, boolean isList, FragmentActivity activity, String topId, OnVideoAdListener onVideoAdListener) {
        com.zaltabex.lib_ad.AdShowUtils.getInstance().loadFullScreenVideoAd(isFullAd, isMuted, isList, activity, topId, new com.zaltabex.lib_ad.AdShowUtils.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdLoadError() {
                if (onVideoAdListener != null) {
                    onVideoAdListener.onAdLoadError();
                }
            }

            @Override
            public void onAdShow() {
                if (onVideoAdListener != null) {
                    onVideoAdListener.onAdShow();
                }
            }

            @Override
            public void onAdVideoBarClick() {
                if (onVideoAdListener != null) {
                    onVideoAdListener.onAdVideoClick();
                }
            }

            @Override
            public void onAdClose() {
                if (onVideoAdListener != null) {
                    onVideoAdListener.onAdClose();
                }
            }

            @Override
            public void onVideoComplete() {
                if (onVideoAdListener != null) {
                    onVideoAdListener.onVideoComplete();
                }
            }

            @Override
            public void onSkippedVideo() {
                if (onVideoAdListener != null) {
                    onVideoAdListener.onSkippedVideo();
                }
            }
        });
    }

    private static void loadToponFullScreenAd(boolean isFullAd, boolean isMuted, boolean isList, FragmentActivity activity, String topId, OnVideoAdListener onVideoAdListener){
        // The fixed string "full_video_topon" is passed after topId. Load failures are forwarded
        // as onVideoError, the AdErrorEnum overload forwards nothing, and no click, complete or
        // skip callback is overridden here.
        AdshowUtils.loadFullAd(activity, isFullAd, isMuted, isList, topId, "full_video_topon", new IAdListener() {
            @Override
            public void onAdShow() {
                if (onVideoAdListener != null) {
                    onVideoAdListener.onAdShow();
                }
            }

            @Override
            public void onAdClose() {
                if (onVideoAdListener != null) {
                    onVideoAdListener.onAdClose();
                }
            }

            @Override
            public void onAdLoadError(String msg) {
                if (onVideoAdListener != null) {
                    onVideoAdListener.onVideoError();
                }
            }

            @Override
            public void onAdLoadError(AdErrorEnum errorEnum, String msg) {
            }

        });
    }

    /**
     * Returns the shared config, which is null until an init method stores one.
     */
    public static AdConfig getAdConfig() {
        return adConfig;
    }

    /**
     * Returns the last code written. In "v3" mode that is the init value; in "v4" mode it is the
     * code of the most recently dispatched ad kind.
     */
    public static int getAdType() {
        return adType;
    }
    /**
     * Builds an AdConfig from one wrapper library's test placement ids, chosen by adType. Each
     * branch calls that library's builderTestConfig() and copies the ids into the shared builder.
     */
    public static AdConfig buildTestAdConfig(int adType){
        AdConfig.Builder builder = new AdConfig.Builder();
        // adType 0 copies eight values, including both a draw flow id and an information flow id.
        if(adType == 0){
            com.zaltabex.lib_ad.AdConfig adConfig = new com.zaltabex.lib_ad.AdShowUtils.AdConfigBuilder()
                    .builderTestConfig()
                    .builder();
            builder.setAdAppId(adConfig.getAdAppId())
                    .setSplashId(adConfig.getSplashId())
                    .setBannerId(adConfig.getBannerId())
                    .setDrawFlowId(adConfig.getDrawFlowId())
                    .setFullScreenVideoId(adConfig.getFullScreenVideoId())
                    .setInformationFlowId(adConfig.getInformationFlowId())
                    .setInteractionExpressId(adConfig.getInteractionExpressId())
                    .setRewardVideoId(adConfig.getRewardVideoId());
        }else if(adType == 1){
            // The lib_gromore_ad config offers a draw id rather than an information flow id, so
            // its draw id is stored as the information flow id. This mirrors initGromoreSdk, which
            // passes the information flow id as the draw id.
            com.zenvatro.lib_gromore_ad.AdConfig adConfig = new com.zenvatro.lib_gromore_ad.AdShowUtils.AdConfigBuilder()
                    .builderTestConfig()
                    .builder();
            builder.setAdAppId(adConfig.getAdAppId())
                    .setSplashId(adConfig.getSplashId())
                    .setBannerId(adConfig.getBannerId())
                    .setInformationFlowId(adConfig.getDrawId())
                    .setFullScreenVideoId(adConfig.getFullScreenVideoId())
                    .setInteractionExpressId(adConfig.getInteractionExpressId())
                    .setRewardVideoId(adConfig.getRewardVideoId());
        }else if(adType == 2){
            // lib_kuaishou_ad supplies seven values and no draw flow id.
            com.zenvatro.lib_kuaishou_ad.AdConfig adConfig = new com.zenvatro.lib_kuaishou_ad.AdShowUtils.AdConfigBuilder()
                    .builderTestConfig()
                    .builder();
            builder.setAdAppId(adConfig.getAdAppId())
                    .setSplashId(adConfig.getSplashId())
                    .setBannerId(adConfig.getBannerId())
                    .setFullScreenVideoId(adConfig.getFullScreenVideoId())
                    .setInformationFlowId(adConfig.getInformationFlowId())
                    .setInteractionExpressId(adConfig.getInteractionExpressId())
                    .setRewardVideoId(adConfig.getRewardVideoId());
        }else if(adType == 3){
            // libgdtad supplies five values, the same five that initGdtSdk forwards.
            com.zenvatro.libgdtad.AdConfig adConfig = new com.zenvatro.libgdtad.AdShowUtils.AdConfigBuilder()
                    .builderTestConfig()
                    .builder();
            builder.setAdAppId(adConfig.getAdAppId())
                    .setSplashId(adConfig.getSplashId())
                    .setBannerId(adConfig.getBannerId())
                    .setInteractionExpressId(adConfig.getInteractionExpressId())
                    .setRewardVideoId(adConfig.getRewardVideoId());
        }
        // For adType 5 or any unmatched code no branch runs, and the config is built from an
        // untouched builder.
        return builder.build();
    }
}

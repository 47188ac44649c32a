/*
 * Loads and places mediation SDK ads of six kinds: splash, banner, interstitial, full-screen
 * video, rewarded video and native feed. initAdConfig must run first: it stores the AdConfig,
 * opens a SharedPreferences file and initializes the SDK once, and until then every loader returns
 * early, some after telling their listener. Short overloads fill IDs and sizes from adConfig and
 * funnel into one full-argument method per kind. That method applies the switch and VIP gates, and
 * for banner and interstitial also a per-tag time interval, then hands off to a manager object.
 * Feed ads stay in this class: a loader callback and a delayed handler message share flags that
 * decide when the loaded ad is rendered into the container.
 */
package com.zenvatro.lib_gromore_ad;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.UIUtils;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMPrivacyConfig;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMVideoListener;
import com.zenvatro.lib_gromore_ad.manager.AdBannerManager;
import com.zenvatro.lib_gromore_ad.manager.AdFeedManager;
import com.zenvatro.lib_gromore_ad.manager.AdInterstitialFullManager;
import com.zenvatro.lib_gromore_ad.manager.AdRewardManager;
import com.zenvatro.lib_gromore_ad.manager.AdSplashManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lazily created process-wide singleton. All feed state below is held in instance fields, so feed
 * loads started from different screens share one set of them.
 */
public class AdShowUtils {

    private static final String TAG = "AdShowUtils";

    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private static volatile AdShowUtils instance;
    /**
     * Static and set to true only right after GMMediationAdSdk.initialize is called. It stops the
     * SDK from being initialized twice and gates every loader through isInitSuccess.
     */
    private static boolean sInit = false;//是否已经初始化广告sdk
    /**
     * Application context from initAdConfig; used to open the preferences file and for toasts.
     */
    private Context context;
    /**
     * Public and one-shot, shared by all tags. The first checked interstitial load that passes the
     * switch and VIP gates clears it and skips the interval check; from then on every checked load
     * depends on canLoadChaPing.
     */
    public boolean isLauncherLoadChaPinAd = true; // 是否冷启动需要加载插屏
    /**
     * Same one-shot rule as the interstitial flag above, for checked banner loads and
     * canLoadBanner.
     */
    public boolean isLauncherLoadBannerAd = true; // 是否冷启动需要加载banner
    /**
     * Public; null until initAdConfig. The short overloads check it before reading IDs, sizes or
     * intervals from it.
     */
    public AdConfig adConfig = null;
    /**
     * Prefixes joined directly with the screen tag to form per-tag preference keys; for example,
     * LOAD_BANNER with a tag of home gives the key LOAD_BANNERhome.
     */
    private static final String LOAD_BANNER = "LOAD_BANNER";
    private static final String LOAD_CHAPIN = "LOAD_CHAPIN";
    /**
     * Static and null until initAdConfig. While it is null, the interval checks answer true and
     * the timestamp writers do nothing.
     */
    private static SharedPreferences sharedPreferences = null;



    //----------------信息流start-------------------------------------------
    private AdFeedManager mAdFeedManager;
    /**
     * First ad of the last successful feed load; showAd renders this one.
     */
    private GMNativeAd mGMNativeAd;
    /**
     * Set by a feed load that returned at least one ad; cleared by showAd once it goes on to
     * render.
     */
    private boolean mLoadSuccess;
    /**
     * Set when the one-second handler message fires, so that onAdLoaded can show an ad that
     * arrives after the timer. showAd clears it when it renders.
     */
    private boolean mIsLoadedAndShow;
    /**
     * Container of the current feed request, replaced by initAdLoader; showAd and removeAdView
     * write into it.
     */
    private FrameLayout mFeedContainer;
    /**
     * Latest listener and activity passed to loadInformationAd. The dislike callback built in
     * getExpressAdView reads these fields, so they belong to the most recent call, which is not
     * necessarily the one that loaded the ad.
     */
    private AdShowUtils.AdCloseListener adCloseListener;
    private FragmentActivity fragmentActivity;
    /**
     * Also holds the Application context. The handler passes it to showAd, and onRenderSuccess
     * reads the screen width through it.
     */
    private Context mContext;


    //----------------信息流end-------------------------------------------

    private AdShowUtils() {
    }

    /**
     * Double-checked locking: the first test skips the lock once the instance exists, and the
     * second test inside the lock stops two threads that both saw null from each creating one. The
     * first call also runs the field initializer that creates mHandler, so it must happen on a
     * thread with a Looper.
     */
    public static AdShowUtils getInstance() {
        if (instance == null) {
            synchronized (AdShowUtils.class) {
                if (instance == null) {
                    instance = new AdShowUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 获取广告sdk初始化状态
     *
     * @return true 表示初始化完成，false 表示尚未初始化
     */
    public boolean isInitSuccess() {
        return sInit;
    }

    /**
     * 初始化SharedPreferences
     */
    private void initSharedPreferences() {
        // Private-mode file named AD_CONFIG_INFO. The only values written to it here are load
        // timestamps, keyed by ad kind and screen tag.
        sharedPreferences = context.getSharedPreferences("AD_CONFIG_INFO", Context.MODE_PRIVATE);
    }

    /**
     * 初始化广告配置类
     *
     * @param context
     * @param isDebug  true 开启日志,false 关闭日志
     * @param adConfig 广告需要的参数
     */
    public void initAdConfig(Application context, Boolean isDebug, AdConfig adConfig) {
        // Both context fields are set before the null check, so a call with a null adConfig still
        // records the context before it throws.
        this.context = context;
        mContext = context;
        if (adConfig == null) {
            throw (new NullPointerException("adConfig Cannot be empty，please init adConfig"));
        }
        this.adConfig = adConfig;
        //初始化SharedPreferences
        initSharedPreferences();
        String name = context.getApplicationInfo().name;
        // SDK config built from the app ID in adConfig and the debug flag. The privacy config
        // below answers false to all five questions, denying location, Wi-Fi state, MAC address,
        // app list and phone state.
        GMAdConfig.Builder builder = new GMAdConfig.Builder()
                .setAppId(adConfig.getAdAppId())
                .setAppName(name)
                .setDebug(isDebug)
                .setPrivacyConfig(new GMPrivacyConfig() {
                    @Override
                    public boolean isCanUseLocation() {
                        return false;
                    }

                    @Override
                    public boolean isCanUseWifiState() {
                        return false;
                    }

                    @Override
                    public boolean isCanUseMacAddress() {
                        return false;
                    }

                    @Override
                    public boolean appList() {
                        return false;
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        return false;
                    }
                });
        try {
            // Only a non-empty string is parsed. Malformed JSON is rethrown as an unchecked
            // exception, which aborts this method before the SDK init below: sInit stays false and
            // every loader stays disabled, while adConfig and the preferences are already set.
            String mCustomLocalConfigStr = adConfig.getCustomLocalConfig();
            if (!mCustomLocalConfigStr.isEmpty()){
                JSONObject customLocalConfig = new JSONObject(mCustomLocalConfigStr);
                builder.setCustomLocalConfig(customLocalConfig);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        GMAdConfig config = builder.build();
        //如果广告sdk没有初始化过，则初始化
        if (!sInit) {
            GMMediationAdSdk.initialize(context, config);
            sInit = true;
        }
    }

    /**
     * 加载开屏广告
     *
     * @param activity       当前的Activity的上下文
     * @param container      开屏广告资源会被添加至该FrameLayout中
     * @param code           开屏广告代码位id
     * @param splashAdListener 内部会触发的SplashAdListener 事件，可为<code>null</code>
     */
    public void loadSplashAd(final FragmentActivity activity, final FrameLayout container, String code, final SplashAdListener splashAdListener) {
        // Every early exit calls jumpToMainScene, so the caller's splash screen can move on
        // instead of waiting for an ad that will not load. The init check comes first, ahead of
        // the activity and config checks.
        if (!isInitSuccess()) {
            Log.e(TAG,"广告sdk未初始化成功");
            if (splashAdListener != null) {
                splashAdListener.jumpToMainScene();
            }
            return;
        }
        if (activity == null || adConfig == null) {
            if (splashAdListener != null) {
                splashAdListener.jumpToMainScene();
            }
            return;
        }
        // A new AdSplashManager is built for each call, and this class keeps no reference to it.
        new AdSplashManager(activity,adConfig,container,splashAdListener).loadSplashAd(code);
    }

    /**
     * 加载开屏广告
     *
     * @param activity       当前的Activity的上下文
     * @param container      开屏广告资源会被添加至该FrameLayout中
     * @param splashAdListener 内部会触发的SplashAdListener 事件，可为<code>null</code>
     */
    public void loadSplashAd(final FragmentActivity activity, final FrameLayout container, final SplashAdListener splashAdListener) {
        // The splash ID is read from adConfig, so the null check must come first; the
        // four-argument overload then repeats the init and activity checks.
        if (adConfig == null) {
            Log.e(TAG,"--------------------------------------adConfig参数未初始化，不加载广告--------------------------------------");
            if (splashAdListener != null) {
                splashAdListener.jumpToMainScene();
            }
            return;
        }
        loadSplashAd(activity, container,adConfig.getSplashId(), splashAdListener);
    }

    private void logD(String msg){
        Log.d(TAG, msg);
    }

    private void logE(String msg){
        Log.d(TAG, msg);
    }

    /**
     * 加载Banner广告
     *
     * @param isCheckAd    是否检查广告开关、VIP和展示间隔
     * @param mIsOpenAd    广告开关是否打开
     * @param isVip        用户是否为VIP
     * @param activity     上下文
     * @param reserved2    界面的标识
     * @param mFrameLayout 将广告添加到FrameLayout容器中（注意：如果isVip=true，mFrameLayout将被清空）
     */
    public void loadBannerAd(boolean isCheckAd, boolean mIsOpenAd, boolean isVip,  FragmentActivity activity, String reserved2, FrameLayout mFrameLayout) {
        if (adConfig == null) {
            Log.e(TAG,"--------------------------------------adConfig参数未初始化，不加载广告--------------------------------------");
            return;
        }
        // Both the ID and the size come from adConfig. Every banner overload ends in the
        // nine-argument method below.
        String bannerCodeId = adConfig.getBannerId();
        float width = adConfig.getBannerWidth();
        float height = adConfig.getBannerHeight();
        loadBannerAd(isCheckAd, mIsOpenAd, isVip, activity, reserved2, bannerCodeId, width, height, mFrameLayout);
    }

    /**
     * 加载Banner广告
     *
     * @param isCheckAd    是否检查广告开关、VIP和展示间隔
     * @param mIsOpenAd    广告开关是否打开
     * @param isVip        用户是否为VIP
     * @param activity     上下文
     * @param reserved2    界面的标识
     * @param mFrameLayout 将广告添加到FrameLayout容器中（注意：如果isVip=true，mFrameLayout将被清空）
     * @param adId         广告Id
     */
    public void loadBannerAd(boolean isCheckAd, boolean mIsOpenAd, boolean isVip,  FragmentActivity activity, String reserved2, FrameLayout mFrameLayout, String adId) {
        if (adConfig == null) {
            Log.e(TAG,"--------------------------------------adConfig参数未初始化，不加载广告--------------------------------------");
            return;
        }
        // Only the size comes from adConfig; the caller supplies the ID.
        float width = adConfig.getBannerWidth();
        float height = adConfig.getBannerHeight();
        loadBannerAd(isCheckAd, mIsOpenAd, isVip, activity, reserved2, adId, width, height, mFrameLayout);
    }


    //加载Banner广告
    public void loadBannerAd(FragmentActivity activity, String reserved2, FrameLayout mFrameLayout) {
        if (adConfig == null) {
            Log.e(TAG,"--------------------------------------adConfig参数未初始化，不加载广告--------------------------------------");
            return;
        }
        // With isCheckAd false, the switch, VIP and interval checks are skipped. This overload
        // loads whenever the SDK is up and an ID and a container exist, and it still records the
        // load time for the tag.
        loadBannerAd(false, false, false, activity, reserved2, adConfig.getBannerId(), adConfig.getBannerWidth(), adConfig.getBannerHeight(), mFrameLayout);
    }

    /**
     * 加载Banner广告
     *
     * @param isCheckAd    是否检查广告开关、VIP和展示间隔
     * @param mIsOpenAd    广告开关是否打开
     * @param isVip        用户是否为VIP
     * @param activity     上下文
     * @param reserved2    界面的标识
     * @param adId         广告Id
     * @param width
     * @param height
     * @param mFrameLayout 将广告添加到FrameLayout容器中（注意：如果isVip=true，mFrameLayout将被清空）
     */
    public void loadBannerAd(boolean isCheckAd, boolean mIsOpenAd, boolean isVip,  FragmentActivity activity, String reserved2, String adId, float width, float height, FrameLayout mFrameLayout) {
        // The checks run in order: activity, SDK init, non-empty ID, then the optional gates. The
        // first checked call that passes the gates after startup skips the interval, and each
        // later checked call needs canLoadBanner to return true.
        if (activity == null) {
            return;
        }
        if (!isInitSuccess()) return;
        if (TextUtils.isEmpty(adId)) {
            logD("-----------------必须设置广告的tag且不能为空字符串-------------------");
            return;
        }
        if (isCheckAd) {
            if (!mIsOpenAd) {
                logD("广告开关没有打开------------>不加载Banner广告");
                return;
            }
            if (isVip) { //   是否为vip用户
                logD("用户是Vip------------>不加载Banner广告");
                // For a VIP the container is also cleared, so a banner placed earlier disappears.
                if (mFrameLayout != null) {
                    mFrameLayout.removeAllViews();
                }
                return;
            }
            if (isLauncherLoadBannerAd) { // 冷启动第一次允许展示以后按照展示间隔加载
                isLauncherLoadBannerAd = false;
            } else {
                if (!canLoadBanner(reserved2)) { //  不在时间间隔之内
                    logD("没有达到广告间隔时间------------>不加载Banner广告");
                    return;
                }
            }
        }
        if (TextUtils.isEmpty(adId)) return;
        if (mFrameLayout == null) {
            return;
        }
        // A fresh AdBannerManager fills the container. The time is saved right after the request,
        // not when the ad appears, and also on unchecked calls, so any load restarts the interval
        // for this tag.
        new AdBannerManager(activity,mFrameLayout).loadAdWithCallback(adId,width,height);
        saveShowBannerTime(reserved2);//记录显示banner的时间
    }


    //加载插屏广告
    public void loadInteractionAd(boolean isCheckAd, boolean mIsOpenAd, boolean isVip, FragmentActivity activity, String reserved2) {
        if (adConfig == null) {
            Log.e(TAG,"--------------------------------------adConfig参数未初始化，不加载广告--------------------------------------");
            return;
        }
        // Uses the default interstitial ID and size, with no listener.
        loadInteractionAd(isCheckAd, mIsOpenAd, isVip, activity, adConfig.getInteractionExpressId(), reserved2, adConfig.getInteractionAdWidth(), adConfig.getInteractionAdHeight(),null);
    }

    //加载插屏广告
    public void loadInteractionAd(boolean isCheckAd, boolean mIsOpenAd, boolean isVip, FragmentActivity activity, String adId, String reserved2) {
        if (adConfig == null) {
            Log.e(TAG,"--------------------------------------adConfig参数未初始化，不加载广告--------------------------------------");
            return;
        }
        loadInteractionAd(isCheckAd, mIsOpenAd, isVip, activity, adId, reserved2, adConfig.getInteractionAdWidth(), adConfig.getInteractionAdHeight(), null);
    }

    /**
     * 加载插屏广告
     *
     * @param isCheckAd                            是否检查广告开关、VIP和展示间隔
     * @param mIsOpenAd                            广告开关是否打开
     * @param isVip                                用户是否为VIP
     * @param activity                             上下文
     * @param adId                                 广告Id
     * @param reserved2                            界面的标识
     * @param fullScreenVideoAdInteractionListener
     */
    public void loadInteractionAd(boolean isCheckAd, boolean mIsOpenAd, boolean isVip, FragmentActivity activity, String adId, String reserved2, FullScreenVideoAdInteractionListener fullScreenVideoAdInteractionListener) {
        if (adConfig == null) {
            Log.e(TAG,"--------------------------------------adConfig参数未初始化，不加载广告--------------------------------------");
            // Among the interstitial overloads, only this one reports a missing config to its
            // listener.
            if (fullScreenVideoAdInteractionListener != null) {
                fullScreenVideoAdInteractionListener.onAdLoadError();
            }
            return;
        }
        loadInteractionAd(isCheckAd, mIsOpenAd, isVip, activity, adId, reserved2, adConfig.getInteractionAdWidth(), adConfig.getInteractionAdHeight(), fullScreenVideoAdInteractionListener);
    }

    //加载插屏广告
    public void loadInteractionAd(FragmentActivity activity, String reserved2) {
        if (adConfig == null) {
            Log.e(TAG,"--------------------------------------adConfig参数未初始化，不加载广告--------------------------------------");
            return;
        }
        // Unchecked: the switch, VIP and interval gates are all skipped, with the default ID and
        // size.
        loadInteractionAd(false, false, false, activity, adConfig.getInteractionExpressId(), reserved2, adConfig.getInteractionAdWidth(), adConfig.getInteractionAdHeight(), null);
    }

    /**
     * 加载插屏广告
     *
     * @param isCheckAd                         是否检查广告开关、VIP和展示间隔
     * @param mIsOpenAd                         广告开关是否打开
     * @param isVip                             用户是否为VIP
     * @param activity                          上下文
     * @param adId                              广告Id
     * @param reserved2                         界面的标识
     * @param width
     * @param height
     */
    public void loadInteractionAd(boolean isCheckAd, boolean mIsOpenAd, boolean isVip,  FragmentActivity activity, String adId, String reserved2, float width, float height, FullScreenVideoAdInteractionListener fullScreenVideoAdInteractionListener) {
        // Unlike the feed and reward paths, none of these early exits calls the listener.
        if (activity == null) {
            return;
        }
        if (!isInitSuccess()) return;
        if (isCheckAd) {
            if (!mIsOpenAd) {
                Log.d(TAG,"广告开关没有打开------------>不加载插屏广告");
                return;
            }
            if (isVip) { //   是否为vip用户
                Log.d(TAG,"用户是Vip------------>不加载插屏广告");
                return;
            }
            if (isLauncherLoadChaPinAd) { // 冷启动第一次允许展示以后按照展示间隔加载
                isLauncherLoadChaPinAd = false;
            } else {
                if (!canLoadChaPing(reserved2)) { //  不在时间间隔之内
                    Log.d(TAG,"没有达到广告间隔时间------------>不加载插屏广告");
                    return;
                }
            }
        }
        // Style type 1 is passed as a fixed value. As with banners, the interval clock for this
        // tag restarts when the load is requested.
        new AdInterstitialFullManager(activity, 1, fullScreenVideoAdInteractionListener).loadAdWithCallback(adId,width,height);
        saveShowCpTime(reserved2);//记录显示插屏的时间
    }


    //加载全屏广告
    public void loadFullScreenVideoAd(FragmentActivity activity) {
        if (adConfig == null) {
            Log.e(TAG,"--------------------------------------adConfig参数未初始化，不加载广告--------------------------------------");
            return;
        }
        // Default full-screen ID, style 1, no gates and no listener.
        loadFullScreenVideoAd(false, false, false, activity, adConfig.getFullScreenVideoId(), 1, null);
    }

    //加载全屏广告
    public void loadFullScreenVideoAd(boolean isCheckAd, boolean mIsOpenAd, boolean isVip, FragmentActivity activity, FullScreenVideoAdInteractionListener fullScreenVideoAdInteractionListener) {
        if (adConfig == null) {
            Log.e(TAG,"--------------------------------------adConfig参数未初始化，不加载广告--------------------------------------");
            if (fullScreenVideoAdInteractionListener != null) {
                fullScreenVideoAdInteractionListener.onAdLoadError();
            }
            return;
        }
        loadFullScreenVideoAd(isCheckAd, mIsOpenAd, isVip, activity, adConfig.getFullScreenVideoId(), 1, fullScreenVideoAdInteractionListener);
    }

    //加载全屏广告
    public void loadFullScreenVideoAd(boolean isCheckAd, boolean mIsOpenAd, boolean isVip, FragmentActivity activity, String adId, FullScreenVideoAdInteractionListener fullScreenVideoAdInteractionListener) {
        // Fills style type 1 and leaves every check, including the adConfig check, to the full
        // method.
        loadFullScreenVideoAd(isCheckAd, mIsOpenAd, isVip, activity, adId, 1, fullScreenVideoAdInteractionListener);
    }

    /**
     * 加载全屏广告
     * @param isCheckAd 是否检查广告开关和VIP
     * @param mIsOpenAd 广告开关是否打开
     * @param isVip 用户是否为VIP
     * @param activity 上下文
     * @param adId 广告ID
     * @param loadAdStyleType 广告样式类型
     * @param fullScreenVideoAdInteractionListener 广告监听
     */
    public void loadFullScreenVideoAd(boolean isCheckAd, boolean mIsOpenAd, boolean isVip, FragmentActivity activity, String adId, int loadAdStyleType, FullScreenVideoAdInteractionListener fullScreenVideoAdInteractionListener) {
        // Full-screen video has no interval gate, and no early exit notifies the listener.
        // adConfig must be set because the ad is sized with the interstitial width and height.
        if (activity == null) {
            return;
        }
        if (adConfig == null) {
            return;
        }
        if (!isInitSuccess()) return;
        if (isCheckAd) {
            if (!mIsOpenAd) {
                Log.d(TAG,"广告开关没有打开------------>不加载全屏视频广告");
                return;
            }
            if (isVip) { //   是否为vip用户
                Log.d(TAG,"用户是Vip------------>不加载全屏视频广告");
                return;
            }
        }
        // A manager is built for each call with the caller's style type and listener.
        new AdInterstitialFullManager(activity, loadAdStyleType, fullScreenVideoAdInteractionListener).loadAdWithCallback(adId,adConfig.getInteractionAdWidth(),adConfig.getInteractionAdHeight());
    }

    //加载激励广告
    public void loadRewardVideoAd(FragmentActivity activity, RewardAdInteractionListener rewardAdInteractionListener) {
        if (adConfig == null) {
            Log.e(TAG,"--------------------------------------adConfig参数未初始化，不加载广告--------------------------------------");
            if (rewardAdInteractionListener != null) {
                rewardAdInteractionListener.onAdLoadError();
            }
            return;
        }
        // Defaults for the reward call: an empty extras map, reward type 1, empty user ID and user
        // info, and amount 0.
        loadRewardVideoAd(false, false, false, activity, adConfig.getRewardVideoId(), new HashMap<>(), 1, "", "", 0, rewardAdInteractionListener);
    }

    public void loadRewardVideoAd(boolean isCheckAd, boolean mIsOpenAd, boolean isVip, FragmentActivity activity, RewardAdInteractionListener rewardAdInteractionListener) {
        if (adConfig == null) {
            Log.e(TAG,"--------------------------------------adConfig参数未初始化，不加载广告--------------------------------------");
            if (rewardAdInteractionListener != null) {
                rewardAdInteractionListener.onAdLoadError();
            }
            return;
        }
        loadRewardVideoAd(isCheckAd, mIsOpenAd, isVip, activity, adConfig.getRewardVideoId(), new HashMap<>(), 1, "", "", 0, rewardAdInteractionListener);
    }

    /**
     * 加载激励广告
     *
     * @param isCheckAd                       是否检查广告开关和VIP
     * @param mIsOpenAd                       广告开关是否打开
     * @param isVip                           用户是否为VIP
     * @param activity                        上下文视图
     * @param adId
     * @param rewardAdInteractionListener     广告监听事件回调
     */
    public void loadRewardVideoAd(boolean isCheckAd, boolean mIsOpenAd, boolean isVip, FragmentActivity activity, String adId, RewardAdInteractionListener rewardAdInteractionListener) {
        loadRewardVideoAd(isCheckAd, mIsOpenAd, isVip, activity, adId, new HashMap<>(), 1, "", "", 0, rewardAdInteractionListener);
    }

    /**
     * 加载激励广告
     *
     * @param isCheckAd                       是否检查广告开关和VIP
     * @param mIsOpenAd                       广告开关是否打开
     * @param isVip                           用户是否为VIP
     * @param activity                        上下文视图
     * @param adId
     * @param extras                          服务器回传参数
     * @param rewardType                      激励是服务器奖励还是本地奖励
     * @param userId                          激励服务器回传userId
     * @param userInfo                        激励服务器回传
     * @param rewardAmount                    奖励数量
     * @param rewardAdInteractionListener     广告监听事件回调
     */
    public void loadRewardVideoAd(boolean isCheckAd, boolean mIsOpenAd, boolean isVip, FragmentActivity activity, String adId, Map<String, String> extras, int rewardType, String userId, String userInfo, int rewardAmount, RewardAdInteractionListener rewardAdInteractionListener) {
        // Every early exit below calls onAdLoadError, so a caller waiting on the listener always
        // hears back when nothing is requested.
        if (activity == null) {
            if (rewardAdInteractionListener != null) {
                rewardAdInteractionListener.onAdLoadError();
            }
            return;
        }
        if (!isInitSuccess()) {
            if (rewardAdInteractionListener != null) {
                rewardAdInteractionListener.onAdLoadError();
            }
            return;
        }
        if (isCheckAd) {
            if (!mIsOpenAd) {
                Log.d(TAG, "广告开关没有打开------------>不加载激励视频广告");
                if (rewardAdInteractionListener != null) {
                    rewardAdInteractionListener.onAdLoadError();
                }
                return;
            }
            if (isVip) { //   是否为vip用户
                Log.d(TAG,"用户是Vip------------>不加载激励视频广告");
                if (rewardAdInteractionListener != null) {
                    rewardAdInteractionListener.onAdLoadError();
                }
                return;
            }
        }

        // A new AdRewardManager per call carries the extras, reward type, user fields and amount
        // along with the listener.
        new AdRewardManager(activity, extras, rewardType, userId, userInfo, rewardAmount, rewardAdInteractionListener).laodAdWithCallback(adId);
    }


    //加载信息流广告
    public void loadInformationAd(boolean isCheckAd, boolean mIsOpenAd, boolean isVip,  FragmentActivity activity, String reserved2, FrameLayout frameLayout, String adId, AdCloseListener adCloseListener) {
        if (adConfig == null) {
            Log.e(TAG,"--------------------------------------adConfig参数未初始化，不加载广告--------------------------------------");
            if (adCloseListener != null) {
                adCloseListener.onAdError();
            }
            return;
        }
        // Width defaults to the screen width in dp from UIUtils, and height to 0.
        loadInformationAd(isCheckAd, mIsOpenAd, isVip, activity, reserved2, frameLayout, adId, UIUtils.getScreenWidthDp(activity), 0, adCloseListener);
    }

    /**
     * 加载信息流广告
     *
     * @param isCheckAd                  是否检查广告开关和VIP
     * @param mIsOpenAd                  广告开关是否打开
     * @param isVip                      用户是否为VIP
     * @param fragmentActivity           上下文视图
     * @param tag                        界面的标识
     * @param mFrameLayout               广告的容器
     * @param adId                       广告Id
     * @param width
     * @param height
     */
    public void loadInformationAd(boolean isCheckAd, boolean mIsOpenAd, boolean isVip, FragmentActivity fragmentActivity, String tag, FrameLayout mFrameLayout, String adId, float width, float height, AdCloseListener adCloseListener) {
        // The listener and activity fields are overwritten before any check, so even a call that
        // returns at once replaces the ones the dislike callback will use.
        this.adCloseListener = adCloseListener;
        this.fragmentActivity = fragmentActivity;
        // A null activity or an empty ID returns here without calling the listener, as does a
        // missing SDK init further down.
        if (fragmentActivity == null || TextUtils.isEmpty(adId)) return;
        if (adConfig == null) {
            Log.e(TAG,"--------------------------------------adConfig参数未初始化，不加载广告--------------------------------------");
            if (adCloseListener != null) {
                adCloseListener.onAdError();
            }
            return;
        }
        if (!isInitSuccess()) return;
        if (isCheckAd) {
            if (!mIsOpenAd) {
                Log.d(TAG, "广告开关没有打开------------>不加载信息流广告");
                if (adCloseListener != null) {
                    adCloseListener.onAdError();
                }
                return;
            }
            if (isVip) { //   是否为vip用户
                Log.d(TAG,"用户是Vip------------>不加载信息流广告");
                if (adCloseListener != null) {
                    adCloseListener.onAdError();
                }
                // For a VIP the container is also cleared, so an earlier feed ad disappears.
                if (mFrameLayout != null) {
                    mFrameLayout.removeAllViews();
                }
                return;
            }
        }
        if (TextUtils.isEmpty(adId)) {
            if (adCloseListener != null) {
                adCloseListener.onAdError();
            }
            return;
        }
        if (fragmentActivity == null) {
            return;
        }
        if (mFrameLayout == null) {
            return;
        }
        // The container is cleared before loading, so an older feed ad disappears even if the new
        // load fails.
        mFrameLayout.removeAllViews();
        // Style 2 and the literal 1 below are fixed arguments to the feed manager.
        int mStyleType = 2;
        System.out.println("informationAdId==" + adId + "  mStyleType==" + mStyleType);
        // initAdLoader must run first, because it replaces mAdFeedManager and mFeedContainer,
        // which the next call and showAd use.
        initAdLoader(fragmentActivity, mFrameLayout, adCloseListener); //  创建AdManager
        mAdFeedManager.loadAdWithCallback(adId, 1, mStyleType, mFrameLayout);
        // One second after the load request, the handler tries to show the ad. showAd only inserts
        // a view if the load has already succeeded and the ad reports ready; otherwise the handler
        // has set mIsLoadedAndShow, so a load that arrives later is shown from its callback.
        mHandler.sendEmptyMessageDelayed(1, 1000);//延时1s展示广告
    }


    /**
     * Built with the no-argument Handler constructor, so messages are handled on the Looper of the
     * thread that created the singleton. Only message 1 is handled, and loadInformationAd sends
     * it.
     */
    @SuppressWarnings("all")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // The flag is set before showAd. If the ad is not ready yet, onAdLoaded then
                    // knows the timer has passed and shows the ad itself; showAd clears the flag
                    // once it renders.
                    mIsLoadedAndShow = true;
                    showAd(mContext);
                    break;
            }
        }
    };

    /**
     * 创建AdLoader
     *
     * @param fragmentActivity
     * @param mFrameLayout
     * @param listener         加载失败时回调
     */
    public void initAdLoader(FragmentActivity fragmentActivity, FrameLayout mFrameLayout, AdCloseListener listener) {
        System.out.println("initAdLoader============1");
        // Replaces the container and the manager. The anonymous callback below writes the shared
        // feed fields when the load finishes.
        mFeedContainer = mFrameLayout;
        mAdFeedManager = new AdFeedManager(fragmentActivity, new GMNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(List<GMNativeAd> ads) {
                System.out.println("initAdLoader============2");
                mAdFeedManager.printLoadAdInfo();
                mAdFeedManager.printLoadFailAdnInfo();
                // A null or empty list is logged and returns without notifying the listener,
                // leaving mLoadSuccess as it was.
                if (ads == null || ads.isEmpty()) {
                    Log.e(TAG,"on FeedAdLoaded: ad is null!");
                    System.out.println("initAdLoader============3");
                    return;
                }
                mLoadSuccess = true;
                // Only the first ad is kept for display; the loop only logs each ad's network ID
                // and media extra fields.
                mGMNativeAd = ads.get(0);
                System.out.println("initAdLoader============4");
                for (GMNativeAd ad : ads) {
                    System.out.println("initAdLoader============5");
                    mAdFeedManager.printShowAdInfo(ad);
                    Log.d(TAG,"adn: " + ad.getAdNetworkPlatformId());
                    Map<String, Object> customData = ad.getMediaExtraInfo();
                    if (customData != null) {
                        Log.d(TAG,"coupon: " + customData.get("coupon"));
                        Log.d(TAG,"live_room: " + customData.get("live_room"));
                        Log.d(TAG,"product: " + customData.get("product"));
                    }
                }
                System.out.println("initAdLoader============6");
                // The ad is shown here only if the one-second timer has already fired. Otherwise
                // the timer's own showAd call finds mLoadSuccess set and shows it.
                if (mIsLoadedAndShow) {
                    System.out.println("initAdLoader============7");
                    showAd(fragmentActivity);
                }
                System.out.println("initAdLoader============8");
            }

            @Override
            public void onAdLoadedFail(AdError error) {
                // Load failure is the only case in this callback that reports to the listener.
                if (listener != null) {
                    listener.onAdError();
                }
                System.out.println("initAdLoader============9");
                Log.e(TAG, "load feed ad error : " + error.code + ", " + error.message);
                mAdFeedManager.printLoadFailAdnInfo();
            }
        });
        System.out.println("initAdLoader============10");
    }

    /**
     * 展示原生广告
     */
    private void showAd(final Context context) {
        System.out.println("mLoadSuccess=======" + mLoadSuccess + "     mAdFeedManager===" + mAdFeedManager + "   mGMNativeAd====" + mGMNativeAd);
        // Rendering needs a successful load, a manager and an ad, and the ad must then report
        // ready. If any of these fails, both flags stay as they are, so a later call from the
        // timer or from onAdLoaded can try again.
        if (!mLoadSuccess || mAdFeedManager == null || mGMNativeAd == null) {
            return;
        }
        if (!mGMNativeAd.isReady()) {
            return;
        }
        // Both flags are cleared before rendering, so the timer and the callback cannot show the
        // same ad twice. Only express ads get a view; for other ads adView stays null and the
        // container is left as it is.
        mLoadSuccess = false;
        mIsLoadedAndShow = false;
        View adView = null;
        if (mGMNativeAd.isExpressAd()) {
            adView = getExpressAdView(mFeedContainer, mGMNativeAd);
        }
        if (adView != null) {
            // The inflated wrapper fills the container. The ad's own view is added to its inner
            // frame later, by onRenderSuccess.
            adView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mFeedContainer.removeAllViews();
            mFeedContainer.addView(adView);
        }
    }

    /**
     * 渲染原生模板view
     */
    private View getExpressAdView(ViewGroup root, GMNativeAd ad) {
        // Inflates the wrapper layout with attachToRoot false, wires the dislike, express and
        // video listeners, then calls render. Any exception is printed and the view built so far
        // is returned: null if inflation failed, otherwise a wrapper whose ad may not render.
        View adView = null;
        try {
            adView = LayoutInflater.from(root.getContext()).inflate(R.layout.listitem_ad_native_express, root, false);
            final ExpressAdViewHolder adViewHolder = new ExpressAdViewHolder();
            adViewHolder.mAdContainerView = (FrameLayout) adView.findViewById(R.id.iv_listitem_express);
            // The holder is stored as the view's tag; onRenderSuccess reaches the inner frame
            // through the final local.
            adView.setTag(adViewHolder);

            if (ad.hasDislike()) {
                // The dislike dialog is tied to the latest activity passed to loadInformationAd.
                ad.setDislikeCallback(fragmentActivity, new GMDislikeCallback() {
                    @Override
                    public void onShow() {
                    }

                    @Override
                    public void onSelected(int position, String value) {
                        // Choosing a dislike reason removes the ad and calls onAdClose; cancelling
                        // the dialog keeps the ad.
                        removeAdView();
                        if (adCloseListener != null) {
                            adCloseListener.onAdClose();
                        }
                    }

                    @Override
                    public void onCancel() {
                        Log.d(TAG,"dislike 点击了取消");
                    }

                    @Override
                    public void onRefuse() {

                    }

                });
            }

            ad.setNativeAdListener(new GMNativeExpressAdListener() {
                @Override
                public void onAdShow() {
                    Log.d(TAG,"onAdShow");
                }

                @Override
                public void onAdClick() {
                    Log.d(TAG,"onAdClick");

                }

                @Override
                public void onRenderFail(View view, String s, int i) {
                    Log.d(TAG,"onRenderFail   code=" + i + ",msg=" + s);
                }

                @Override
                public void onRenderSuccess(float width, float height) {
                    Log.d(TAG,"onRenderSuccess");
                    if (adViewHolder.mAdContainerView == null) {
                        return;
                    }
                    // Size example: a screen 1080 px wide with a reported size of 640 by 360 gives
                    // 1080 * 360 / 640 = 607.5, cut to 607 px high. A reported size of -1 by -2
                    // keeps match-parent width and wrap-content height. The screen width here is
                    // in pixels.
                    View startView = ad.getExpressView();

                    int finalWidth = ViewGroup.LayoutParams.MATCH_PARENT;
                    int finalHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
                    //渲染成功后，返回的宽高为(-1,-2)时使用自适应尺寸，否则按屏幕宽度和返回的宽高比计算View的宽高
                    if (width == -1 && height == -2) {
                        finalWidth = ViewGroup.LayoutParams.MATCH_PARENT;
                        finalHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
                    } else {
                        int mNewHeight = 0;
                        int mScreenWidth = UIUtils.getScreenWidth(mContext);
                        if (startView != null) {
                            //计算view的新高度
                            mNewHeight = (int) (mScreenWidth * height / width);
                            finalWidth = mScreenWidth;
                            finalHeight = mNewHeight;
                        }
                    }
                    // The express view is first detached from any old parent, because a view can
                    // have only one parent and addView throws if it already has one.
                    if (startView != null) {
                        //将view添加到ViewContainer中
                        UIUtils.removeFromParent(startView);
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(finalWidth, finalHeight);
                        adViewHolder.mAdContainerView.removeAllViews();
                        adViewHolder.mAdContainerView.addView(startView, layoutParams);
                    }

                }
            });

            ad.setVideoListener(new GMVideoListener() {
                @Override
                public void onVideoStart() {
                    Log.d(TAG,"onVideoStart");
                }

                @Override
                public void onVideoPause() {
                    Log.d(TAG,"onVideoPause");
                }

                @Override
                public void onVideoResume() {
                    Log.d(TAG,"onVideoResume");
                }

                @Override
                public void onVideoCompleted() {
                    Log.d(TAG,"onVideoCompleted");
                }

                @Override
                public void onVideoError(AdError adError) {
                    Log.d(TAG,"onVideoError");
                }

                @Override
                public void onProgressUpdate(long l, long l1) {

                }
            });
            // render starts rendering; the express view reaches the inner frame only through
            // onRenderSuccess, after the wrapper has already been returned.
            ad.render();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return adView;
    }

    /**
     * Holds the inner frame that the rendered express view is placed into.
     */
    private static class ExpressAdViewHolder {
        FrameLayout mAdContainerView;
    }

    /**
     * 是否达到了插屏广告的展示时间间隔
     *
     * @return true 达到了广告的展示间隔时间，false 没有达到广告的展示间隔时间
     */
    private boolean canLoadChaPing(String tag) {
        // With no preferences yet, loading is allowed; with preferences but no config, it is
        // blocked.
        if (sharedPreferences == null) {
            return true;
        }
        if (adConfig == null) {
            Log.e(TAG,"--------------------------------------adConfig参数未初始化--------------------------------------");
            return false;
        }
        // Elapsed seconds since the last saved time for this tag, using integer division. With the
        // default 150 s interval, a time saved at 10,000,000 ms and a current time of 10,120,500
        // ms give 120, so the answer is false; at 10,150,000 ms the gap is 150 and the answer is
        // true. A tag never saved reads 0, so the gap is huge and the answer is true.
        long time = sharedPreferences.getLong(LOAD_CHAPIN + tag, 0);
        long flag = (System.currentTimeMillis() - time) / 1000;
        if (flag >= adConfig.getInteractionIntervalTime()) {
            logD("当前的时间差值大于" + adConfig.getInteractionIntervalTime() + "秒钟显示tag为：" + tag + "插屏广告------》" + flag);
            return true;
        }
        logD("当前的时间差值小于" + adConfig.getInteractionIntervalTime() + "秒钟不显示tag为：" + tag + "插屏广告------》" + flag);
        return false;
    }

    /**
     * 是否达到了Banner广告的展示时间间隔
     *
     * @return true 达到了广告的展示间隔时间，false 没有达到广告的展示间隔时间
     */
    private boolean canLoadBanner(String tag) {
        // Same rule as canLoadChaPing, but with the banner key prefix and the banner interval.
        if (sharedPreferences == null) {
            return true;
        }
        if (adConfig == null) {
            Log.e(TAG,"--------------------------------------adConfig参数未初始化--------------------------------------");
            return false;
        }
        // With the default 180 s interval, a banner saved 179,999 ms ago gives 179 and is refused;
        // at 180,000 ms it gives 180 and is allowed.
        long time = sharedPreferences.getLong(LOAD_BANNER + tag, 0);
        long flag = (System.currentTimeMillis() - time) / 1000;
        if (flag >= adConfig.getBannerIntervalTime()) {
            logD("当前的时间差值大于" + adConfig.getBannerIntervalTime() + "秒钟显示tag为：" + tag + "Banner广告------》" + flag);
            return true;
        }
        logD("当前的时间差值小于" + adConfig.getBannerIntervalTime() + "秒钟不显示tag为：" + tag + "Banner广告------》" + flag);
        return false;
    }


    /**
     * 保存显示banner广告的时间
     *
     * @param tag 根据tag来获取界面显示banner的时间
     */
    private void saveShowBannerTime(String tag) {
        if (sharedPreferences == null) {
            return;
        }
        // commit writes synchronously on the calling thread. The key is LOAD_BANNER plus the tag,
        // the same key canLoadBanner reads.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(LOAD_BANNER + tag, System.currentTimeMillis());
        editor.commit();
    }

    /**
     * 保存显示插屏广告的时间
     *
     * @param tag 界面的标示（用来标识界面）
     */
    private void saveShowCpTime(String tag) {
        if (sharedPreferences == null) {
            return;
        }
        // Writes the LOAD_CHAPIN key that canLoadChaPing reads, also with a synchronous commit.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(LOAD_CHAPIN + tag, System.currentTimeMillis());
        editor.commit();
    }

    private void showShort(String msg) {
        // Uses the Application context stored by initAdConfig.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

     /**
     * 移除原生广告
     */
    private void removeAdView() {
        // Clears the current feed container; it is called when the user picks a dislike reason.
        if (mFeedContainer != null) {
            mFeedContainer.removeAllViews();
        }
    }

    /**
     * 广告配置的建造者
     */
    public static class AdConfigBuilder {
        /**
         * Defaults below apply to any setter that is not called; all IDs start empty.
         */
        private String adAppId = "";
        private String splashId = "";
        private String interactionExpressId = "";
        private String bannerId = "";
        private String fullScreenVideoId = "";
        private String rewardVideoId = "";
        private String drawId = "";
        /**
         * Default sizes handed to the banner manager and, for interstitial and full-screen loads,
         * to AdInterstitialFullManager.
         */
        private float mBannerWidth = 600;
        private float mBannerheight = 90;
        private float mInteractionAdWidth = 300;
        private float mInteractionAdHeight = 450;
        /**
         * Intervals are in seconds: canLoadChaPing and canLoadBanner compare them with elapsed
         * milliseconds divided by 1000.
         */
        private int mInteractionIntervalTime = 150;
        private int mBannerIntervalTime = 180;
        private int mSplashAdTimeOut = 3000;
        /**
         * If left empty, initAdConfig skips JSON parsing and sets no custom config; otherwise the
         * string must parse as a JSON object, or initAdConfig throws.
         */
        private String mCustomLocalConfig = ""; // JSON

        public AdConfigBuilder() {

        }

        /**
         * 设置广告的AppID, 必传
         *
         * @param adAppId
         * @return
         */
        public AdConfigBuilder setAdAppId(String adAppId) {
            this.adAppId = adAppId;
            return this;
        }

        /**
         * 设置开屏广告id
         *
         * @param splashId
         * @return
         */
        public AdConfigBuilder setSplashId(String splashId) {
            this.splashId = splashId;
            return this;
        }

        /**
         * 设置插屏广告id
         *
         * @param interactionExpressId
         * @return
         */
        public AdConfigBuilder setInteractionExpressId(String interactionExpressId) {
            this.interactionExpressId = interactionExpressId;
            return this;
        }

        /**
         * 设置Banner广告id
         *
         * @param bannerId
         * @return
         */
        public AdConfigBuilder setBannerId(String bannerId) {
            this.bannerId = bannerId;
            return this;
        }

        /**
         * 设置全屏视频广告id
         *
         * @param fullScreenVideoId
         * @return
         */
        public AdConfigBuilder setFullScreenVideoId(String fullScreenVideoId) {
            this.fullScreenVideoId = fullScreenVideoId;
            return this;
        }

        /**
         * 设置激励视频广告id
         *
         * @param rewardVideoId
         * @return
         */
        public AdConfigBuilder setRewardVideoId(String rewardVideoId) {
            this.rewardVideoId = rewardVideoId;
            return this;
        }

        /**
         * 设置Banner广告的高度
         *
         * @param bannerHeight
         * @return
         */
        public AdConfigBuilder setBannerHeight(float bannerHeight) {
            this.mBannerheight = bannerHeight;
            return this;
        }

        /**
         * 设置Banner广告的宽度
         *
         * @param bannerWidth
         * @return
         */
        public AdConfigBuilder setBannerWidth(float bannerWidth) {
            this.mBannerWidth = bannerWidth;
            return this;
        }

        /**
         * 设置插屏广告的宽度
         *
         * @param interactionAdWidth
         * @return
         */
        public AdConfigBuilder setInteractionAdWidth(float interactionAdWidth) {
            this.mInteractionAdWidth = interactionAdWidth;
            return this;
        }

        /**
         * 设置插屏广告的高度
         *
         * @param interactionAdHeight
         * @return
         */
        public AdConfigBuilder setInteractionAdHeight(float interactionAdHeight) {
            this.mInteractionAdHeight = interactionAdHeight;
            return this;
        }

        /**
         * 设置Draw广告的id
         *
         * @param drawId
         * @return
         */
        public AdConfigBuilder setDrawId(String drawId) {
            this.drawId = drawId;
            return this;
        }

        /**
         * 设置插屏广告的时间间隔
         *
         * @param interactionIntervalTime
         * @return
         */
        public AdConfigBuilder setInteractionIntervalTime(int interactionIntervalTime) {
            this.mInteractionIntervalTime = interactionIntervalTime;
            return this;
        }

        /**
         * 设置Banner广告的时间间隔
         *
         * @param bannerIntervalTime
         * @return
         */
        public AdConfigBuilder setBannerIntervalTime(int bannerIntervalTime) {
            this.mBannerIntervalTime = bannerIntervalTime;
            return this;
        }

        /**
         * 设置开屏广告超时时间
         * @param splashAdTimeOut
         * @return
         */
        public AdConfigBuilder setSplashAdTimeOut(int splashAdTimeOut) {
            this.mSplashAdTimeOut = splashAdTimeOut;
            return this;
        }

        /**
         * 设置聚合自定义配置（JSON）
         *
         * @param customLocalConfig
         * @return
         */
        public AdConfigBuilder setCustomLocalConfig(String customLocalConfig) {
            this.mCustomLocalConfig = customLocalConfig;
            return this;
        }

        /**
         * Passes this builder to AdConfig; values leave the builder only through the protected
         * getters below.
         */
        public AdConfig builder() {
            return new AdConfig(this);
        }

        protected String getAdAppId() {
            return adAppId;
        }

        protected String getSplashId() {
            return splashId;
        }

        protected String getInteractionExpressId() {
            return interactionExpressId;
        }

        protected String getBannerId() {
            return bannerId;
        }

        protected String getFullScreenVideoId() {
            return fullScreenVideoId;
        }

        protected String getRewardVideoId() {
            return rewardVideoId;
        }

        protected String getDrawId() {
            return drawId;
        }

        protected float getBannerWidth() {
            return mBannerWidth;
        }

        protected float getBannerHeight() {
            return mBannerheight;
        }

        protected float getInteractionAdWidth() {
            return mInteractionAdWidth;
        }

        protected float getInteractionAdHeight() {
            return mInteractionAdHeight;
        }

        protected int getInteractionIntervalTime() {
            return mInteractionIntervalTime;
        }

        protected int getBannerIntervalTime() {
            return mBannerIntervalTime;
        }

        protected int getSplashAdTimeOut() { return mSplashAdTimeOut; }

        protected String getCustomLocalConfig() { return mCustomLocalConfig; }

        /**
         * Overwrites all seven ID fields with fixed strings and returns the builder for chaining.
         * Sizes, intervals, timeout and custom config are left untouched.
         */
        public AdConfigBuilder builderTestConfig2() {
            this.adAppId = "YOUR_TEST_APP_ID_2";
            this.bannerId = "YOUR_TEST_BANNER_ID_2";
            this.splashId = "YOUR_TEST_SPLASH_ID_2";
            this.interactionExpressId = "YOUR_TEST_INTERACTION_ID_2";
            this.rewardVideoId =  "YOUR_TEST_REWARD_VIDEO_ID_2";
            this.fullScreenVideoId =  "YOUR_TEST_FULL_SCREEN_VIDEO_ID_2";
            this.drawId =  "YOUR_TEST_DRAW_ID_2";
            return this;
        }

        /**
         * Like builderTestConfig2 with a different set of strings, except that the full-screen ID
         * is set to an empty string.
         */
        public AdConfigBuilder builderTestConfig() {
            this.adAppId = "YOUR_TEST_APP_ID";
            this.bannerId = "YOUR_TEST_BANNER_ID";
            this.splashId = "YOUR_TEST_SPLASH_ID";
            this.interactionExpressId = "YOUR_TEST_INTERACTION_ID";
            this.rewardVideoId =  "YOUR_TEST_REWARD_VIDEO_ID";
            this.fullScreenVideoId =  "";
            this.drawId =  "YOUR_TEST_DRAW_ID";
            return this;
        }
    }


    /**
     * onAdError fires on feed early exits and load failure; onAdClose fires only when a dislike
     * reason is chosen.
     */
    public interface AdCloseListener {
        void onAdError();

        void onAdClose();
    }

    /**
     * jumpToMainScene is called on every early exit of loadSplashAd.
     */
    public interface SplashAdListener {
        void jumpToMainScene();
    }

    /**
     * In this class, onAdLoadError is raised only when adConfig is missing in the full-screen and
     * interstitial overloads that take a listener. Every other event is left to the manager that
     * receives the listener.
     */
    public interface FullScreenVideoAdInteractionListener {
        //加载失败
        void onAdLoadError();

        //广告显示
        void onAdShow();

        //广告被关闭(关闭按钮点击)
        void onAdClose();

        //广告被点击
        void onAdVideoClick();

        //广告播放完毕
        void onVideoComplete();

        //广告播放失败
        void onVideoError();

        //广告被跳过
        void onSkippedVideo();
    }

    /**
     * Every early exit of the full loadRewardVideoAd method, and a missing config in the short
     * overloads, calls onAdLoadError; the other events are left to AdRewardManager.
     */
    public interface RewardAdInteractionListener {
        void onAdLoadError();

        void onAdShow();

        void onAdClose();

        void onAdVideoClick();

        void onVideoComplete();

        void onVideoError();

        void onSkippedVideo();

        void onRewardVerify(RewardItem rewardItem);
    }
}

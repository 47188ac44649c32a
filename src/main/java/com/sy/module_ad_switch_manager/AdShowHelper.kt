/*
 * Decides whether an ad may be shown and which loader in AdSwitchManger to call, using the
 * caller's VIP flag and master switch plus the per-slot parameters held in adModeConfig.
 * Time-based slots (interstitial, banner, reward, full screen, splash, information flow) go
 * through checkTimeCanShowAd, which compares now with the last show time saved in MMKV under a
 * per-slot key. Click-based slots (function positions 1 to 5) go through checkClickCanShowAd,
 * which compares an in-memory click counter with the configured click count. Both checks answer
 * through a callback, and the caller then either loads the ad or reports onAdLoadError.
 * setModeConfig should be called first: without it, time checks use a 180-second default, click
 * checks refuse, and payEvent executes normally.
 */
package com.sy.module_ad_switch_manager

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.zaltabex.libbasecoreui.data.entity.ad.AdModeConfig
import com.sy.module_ad_switch_manager.dialog.PopupConfigDialog
import com.sy.module_ad_switch_manager.listener.AdStatusListener
import com.sy.module_ad_switch_manager.listener.IPayEventCallback
import com.sy.module_ad_switch_manager.listener.OnPopupClickButtonListener
import com.zaltabex.libbasecoreui.utils.MmkvUtils
import java.util.Calendar

object AdShowHelper {
    private const val TAG = "AdShowHelper"
    /**
     * Default MMKV keys under which each time-based slot stores its last show time in epoch
     * milliseconds; a non-null flag replaces the key for interstitial, banner and information
     * flow, so each flag keeps its own interval.
     */
    private const val KEY_V3_BANNER_SHOWED = "key_v3_banner_showed"
    private const val KEY_V3_FULL_SHOWED = "key_v3_full_showed"
    private const val KEY_V3_INFORMATION_SHOWED = "key_v3_information_showed"
    private const val KEY_V3_INSERT_SHOWED = "key_v3_insert_showed"
    private const val KEY_V3_REWARD_SHOWED = "key_v3_reward_showed"
    private const val KEY_V3_SPLASH_SHOWED = "key_v3_splash_showed"
    /**
     * Read by every check and by payEvent; only setModeConfig can replace it.
     */
    var adModeConfig: AdModeConfig? = null
        private set
    /**
     * Computed once, on first access, from whatever adModeConfig holds at that moment, and used
     * only in log text.
     */
    val modelTypeName: String by lazy { modelTypeName() }
    /**
     * One counter per function position; they live only in memory, so a process restart starts
     * each at zero, and each is reset to 0 after its ad is approved.
     */
    private var clickCount1 = 0
    private var clickCount2 = 0
    private var clickCount3 = 0
    private var clickCount4 = 0
    private var clickCount5 = 0

    @JvmStatic
    fun setModeConfig(config: AdModeConfig?) {
        adModeConfig = config
        LogUtils.d("setModeConfig: 广告模式参数--->$config")
    }



    /**
     * 点击广告弹框(功能1~5)
     */
    @JvmStatic
    fun adEvent(vipState: Boolean,adSwitch: Boolean, pos : Int,activity: FragmentActivity, listener: AdStatusListener?) {
        // Any pos outside 1 to 5 matches no branch, so nothing is counted and no listener method
        // is called.
        when(pos){
            1-> p1FunctionCLick(vipState,adSwitch,pos,activity,listener)
            2-> p2FunctionCLick(vipState,adSwitch,pos,activity,listener)
            3-> p3FunctionCLick(vipState,adSwitch,pos,activity,listener)
            4-> p4FunctionCLick(vipState,adSwitch,pos,activity,listener)
            5-> p5FunctionCLick(vipState,adSwitch,pos,activity,listener)
        }
    }

    private fun p1FunctionCLick(vipState: Boolean,adSwitch: Boolean, pos : Int,activity: FragmentActivity, listener: AdStatusListener?){
        // The counter is increased before the check, so the first click is passed as 1; with
        // click_times = 3, clicks 1 to 3 are refused and click 4 (4 > 3) shows the ad and resets
        // the counter.
        ++clickCount1
        checkClickCanShowAd(vipState,adSwitch,clickCount1,"功能${pos}广告",adModeConfig?.click_model_function1) { showValid ->
            if (showValid) {
                // The non-null assertion holds here because checkClickCanShowAd only approves when
                // the config it was given is non-null, and adModeConfig is not changed in between.
                showAd(activity,adModeConfig!!.click_model_function1.ad_type,"click_model_function1",listener)
                clickCount1  = 0
            } else {
                listener?.onAdLoadError()
            }
        }
    }

    private fun p2FunctionCLick(vipState: Boolean,adSwitch: Boolean, pos : Int,activity: FragmentActivity, listener: AdStatusListener?){
        ++clickCount2
        checkClickCanShowAd(vipState,adSwitch,clickCount2,"功能${pos}广告",adModeConfig?.click_model_function2) { showValid ->
            if (showValid) {
                showAd(activity,adModeConfig!!.click_model_function2.ad_type,"click_model_function2",listener)
                clickCount2  = 0
            } else {
                listener?.onAdLoadError()
            }
        }
    }

    private fun p3FunctionCLick(vipState: Boolean,adSwitch: Boolean, pos : Int,activity: FragmentActivity, listener: AdStatusListener?){
        ++clickCount3
        checkClickCanShowAd(vipState,adSwitch,clickCount3,"功能${pos}广告",adModeConfig?.click_model_function3) { showValid ->
            if (showValid) {
                showAd(activity,adModeConfig!!.click_model_function3.ad_type,"click_model_function3",listener)
                clickCount3  = 0
            } else {
                listener?.onAdLoadError()
            }
        }
    }

    private fun p4FunctionCLick(vipState: Boolean,adSwitch: Boolean, pos : Int,activity: FragmentActivity, listener: AdStatusListener?){
        ++clickCount4
        checkClickCanShowAd(vipState,adSwitch,clickCount4,"功能${pos}广告",adModeConfig?.click_model_function4) { showValid ->
            if (showValid) {
                showAd(activity,adModeConfig!!.click_model_function4.ad_type,"click_model_function4",listener)
                clickCount4  = 0
            } else {
                listener?.onAdLoadError()
            }
        }
    }

    private fun p5FunctionCLick(vipState: Boolean,adSwitch: Boolean, pos : Int,activity: FragmentActivity, listener: AdStatusListener?){
        ++clickCount5
        checkClickCanShowAd(vipState,adSwitch,clickCount5,"功能${pos}广告",adModeConfig?.click_model_function5) { showValid ->
            if (showValid) {
                showAd(activity,adModeConfig!!.click_model_function5.ad_type,"click_model_function5",listener)
                clickCount5  = 0
            } else {
                listener?.onAdLoadError()
            }
        }
    }

    /**
     * 付费模式(请先调用setModeConfig()方法)
     */
    @JvmStatic
    fun payEvent(payState: Boolean,vipState: Boolean,activity: FragmentActivity, adCallback: AdStatusListener?, eventCallback: IPayEventCallback){
        // Checks run in order VIP, master pay switch, missing parameters, then pay_model switches;
        // the first that applies decides, and each early exit lets the feature run normally.
        if (vipState) { //vip正常使用
            LogUtils.d("payEvent: VIP正常使用")
            eventCallback?.onNormalExecute()
            return
        }

        if (!payState) { //付费开关关闭，正常使用
            LogUtils.d("payEvent: 付费总开关关闭，正常使用")
            eventCallback?.onNormalExecute()
            return
        }

        val payModelConfig = adModeConfig?.pay_model
        if(payModelConfig == null){
            LogUtils.d("payEvent: 模式参数为空，正常使用")
            eventCallback?.onNormalExecute()
            return
        }

        // Both switches on shows the choice popup; only pay_switch on sends the user straight to
        // buying VIP; otherwise the feature runs normally.
        if (payModelConfig.pay_switch == 1 && payModelConfig.dialog_switch == 1) {
            //展示弹窗
            val dialog = PopupConfigDialog(activity)
            dialog.setOnPopupClickButtonListener(object : OnPopupClickButtonListener {
                // Each button dismisses the dialog before acting, so the popup never stays on
                // screen behind the ad or the purchase page.
                override fun onCancelClick() {
                    dialog.dismiss()
                    eventCallback?.onCloseDialog()
                }

                override fun onAdClick() {
                    dialog.dismiss()
                    // adCallback is cast to OnVideoAdListener, so it must be that type or null,
                    // otherwise the cast throws when the ad button is tapped.
                    AdSwitchManger.loadRewardVideoAd(activity, adCallback as OnVideoAdListener?)
                }

                override fun onVipClick() {
                    dialog.dismiss()
                    eventCallback?.onGotoBuyVip()
                }
            })
            dialog.show()
        } else if (payModelConfig.pay_switch == 1) {
            //直接引导开通VIP
            eventCallback?.onGotoBuyVip()
        } else {
            LogUtils.d("payEvent: 付费模式开关关闭，正常使用")
            eventCallback?.onNormalExecute()
        }
    }

    /**
     * Maps the configured ad_type to a loader: 1 interstitial, 2 full screen video, 3 reward
     * video; any other value reports onAdLoadError so the caller is not left waiting.
     */
    internal fun showAd(
        activity: FragmentActivity,
        adType: Int,
        flag: String?,
        adStatusListener: AdStatusListener?
    ) {
        when (adType) {
            1 -> {
                LogUtils.d("showAd: 显示插屏广告")
                // A null flag falls back to "insertAd" as the slot identifier passed to the
                // interstitial loader.
                AdSwitchManger.loadInteractionAd(
                    activity,
                    if (flag == null) "insertAd" else flag,
                    adStatusListener as OnVideoAdListener?
                )
            }
            2 -> {
                LogUtils.d("showAd: 显示全屏广告")
                AdSwitchManger.loadFullScreenVideoAd(
                    activity,
                    adStatusListener as OnVideoAdListener?
                )
            }
            3 -> {
                LogUtils.d("showAd: 显示激励广告")
                AdSwitchManger.loadRewardVideoAd(
                    activity,
                    adStatusListener as OnVideoAdListener?
                )
            }
            else -> {
                LogUtils.d("showAd: 广告类型不存在：$adType---请检查广告参数")
                adStatusListener?.onAdLoadError()
            }
        }
    }

    /**
     * Interval in seconds used by checkTimeCanShowAd when a slot has no config.
     */
    const val defaultTimeInterval = 180
    /**
     * 展示插屏广告
     */
    @JvmStatic
    fun showInsertAd(vipState: Boolean,
                     adSwitch: Boolean, activity: FragmentActivity, flag: String?, listener: AdStatusListener?
    ) {
        // The same key is used for the interval check and passed to the loader, so different flags
        // are throttled independently.
        val spKey = flag ?: KEY_V3_INSERT_SHOWED
        val insertAdModelConfig = adModeConfig?.insert_screen_half
        // Passing the config may be null; then the check uses defaultTimeInterval instead of
        // refusing.
        checkTimeCanShowAd(vipState,adSwitch,spKey, "插屏广告", insertAdModelConfig
        ) { showValid ->
            if (showValid) {
                AdSwitchManger.loadInteractionAd(
                    activity,
                    spKey,
                    listener as OnVideoAdListener?
                )
            } else {
                listener?.onAdLoadError()
            }
        }
    }

    /**
     * 展示banner广告
     */
    @JvmStatic
    fun showBannerAd(vipState: Boolean,adSwitch: Boolean, activity: FragmentActivity, container: FrameLayout,
                     flag: String?, widthDp: Float = SizeUtils.px2dp(activity.resources.displayMetrics.widthPixels.toFloat()).toFloat(),
                     heightDp: Float = 0f, listener: AdStatusListener?) {
        val spKey = flag ?: KEY_V3_BANNER_SHOWED
        val bannerAdModelConfig = adModeConfig?.banner
        checkTimeCanShowAd(vipState,adSwitch,spKey, "banner广告", bannerAdModelConfig
        ) { showValid ->
            if (showValid) {
                // The listener is not handed to the banner loader; it only hears about refusals
                // from the check.
                AdSwitchManger.loadBannerAd(activity, spKey, container, widthDp, heightDp)
            } else {
                listener?.onAdLoadError()
            }
        }
    }

    /**
     * 展示激励视频广告
     */
    @JvmStatic
    fun showRewardAd(vipState: Boolean,adSwitch: Boolean, activity: FragmentActivity, listener: AdStatusListener?) {
        // Reward ads always use the fixed key, so every caller shares one interval.
        val rewardADModelConfig = adModeConfig?.excitation
        checkTimeCanShowAd(vipState,adSwitch,KEY_V3_REWARD_SHOWED, "激励视频广告", rewardADModelConfig
        ) { showValid ->
            if (showValid) {
                AdSwitchManger.loadRewardVideoAd(
                    activity,
                    listener as OnVideoAdListener?
                )
            } else {
                listener?.onAdLoadError()
            }
        }
    }

    /**
     * 展示全屏广告
     */
    @JvmStatic
    fun showFullAd(vipState: Boolean,adSwitch: Boolean, activity: FragmentActivity, listener: AdStatusListener?) {
        val fullModelConfig = adModeConfig?.insert_screen_full
        checkTimeCanShowAd(vipState,adSwitch,KEY_V3_FULL_SHOWED, "全屏广告", fullModelConfig
        ) { showValid ->
            if (showValid) {
                AdSwitchManger.loadFullScreenVideoAd(
                    activity,
                    listener as OnVideoAdListener?
                )
            } else {
                listener?.onAdLoadError()
            }
        }
    }

    /**
     * 展示开屏广告
     */
    @JvmStatic
    fun showSplashAd(
        adSwitch: Boolean,
        activity: FragmentActivity,
        mSplashContainer: FrameLayout,
        listener: OnSplashAdListener
    ) {
        //开屏广告不判断VIP状态
        val splashAdModelConfig = adModeConfig?.open_screen
        // vipState is passed as false so a VIP user still gets the splash check; only the master
        // switch, the slot switch and the interval can block it.
        checkTimeCanShowAd(false,adSwitch,KEY_V3_SPLASH_SHOWED, "开屏广告", splashAdModelConfig
        ) { showValid ->
            if (showValid) {
                AdSwitchManger.loadSplashAd(
                    activity, mSplashContainer, listener
                )
            } else {
                // A refused splash is reported as closed, so the caller can continue to its next
                // screen through the same path as after a normal splash.
                listener.onAdClose()
            }
        }
    }

    /**
     * 展示信息流广告
     */
    @JvmStatic
    fun showInformationAd(vipState: Boolean,adSwitch: Boolean, activity: FragmentActivity, container: FrameLayout,
                          flag: String?, widthDp: Float = SizeUtils.px2dp(activity.resources.displayMetrics.widthPixels.toFloat()).toFloat(),
                          heightDp: Float = 0f, listener: AdStatusListener?) {
        val spKey = flag ?: KEY_V3_INFORMATION_SHOWED
        val informationAdModelConfig = adModeConfig?.information
        checkTimeCanShowAd(vipState,adSwitch,spKey, "信息流广告", informationAdModelConfig
        ) { showValid ->
            if (showValid) {
                // Unlike the other loaders, the listener is passed without a cast to
                // OnVideoAdListener.
                AdSwitchManger.loadInformationFlowAd(
                    activity,
                    spKey,
                    container,
                    widthDp,
                    heightDp,
                    listener
                )
            } else {
                listener?.onAdLoadError()
            }
        }
    }

    /**
     * 判断时间类型的广告在当前的模式下是否能够足够展示广告
     * @param adSwitch 广告总开关
     * @param spKey 广告的展示缓存标识
     * @param logTag 打印日志的广告别名
     * @param config 广告的模式参数
     * @param callBack 回调
     */
    private fun checkTimeCanShowAd(vipState: Boolean,adSwitch: Boolean, spKey: String, logTag: String, config: AdModeConfig.SubConfig?,
                                   callBack: (Boolean) -> Unit) {
        if (vipState) {
            LogUtils.d("checkTimeCanShowAd: VIP不显示广告")
            callBack(false)
            return
        }

        if (!adSwitch) {
            LogUtils.d("checkTimeCanShowAd: 广告总开关关闭")
            callBack(false)
            return
        }

        // A null config does not stop the check here; only a present config with its switch off
        // does.
        if (config != null && config.get_switch() != 1) {
            LogUtils.d("checkTimeCanShowAd: ${logTag}开关关闭")
            callBack(false)
            return
        }
        // Example: no config gives 180, so an ad shown 100 seconds ago is refused and one shown
        // 200 seconds ago is allowed.
        val timeInterval = config?.time_interval ?: defaultTimeInterval

        // When no splash config is present, the splash ad is shown on every call and the
        // interval and stored timestamp are skipped.
        if (logTag == "开屏广告" && config == null) {
            LogUtils.d("checkTimeCanShowAd: 模式参数为空，开屏广告必须展示")
            callBack(true)
            return
        }

        //广告每次必显(当广告时间间隔小于1秒的时候，满足条件就必显)
        if (timeInterval < 1) {
            LogUtils.d("checkTimeCanShowAd: 显示${modelTypeName}控制的${logTag}---时间间隔${timeInterval}秒---时间间隔小于1，必弹广告")
            callBack(true)
            return
        }

        //判断当前时间与记录时间间隔判断
        val currentTime = Calendar.getInstance().timeInMillis
        // A key never written reads as 0, so the difference equals the current epoch time and the
        // first show for any key is always allowed.
        val cacheTime = MmkvUtils.get(spKey, 0L)
        val difValueTime = currentTime - cacheTime
        // The interval is in seconds and the difference in milliseconds, hence the factor 1000; a
        // difference exactly equal to the interval is still refused.
        if (difValueTime > timeInterval * 1000) {
            if (config !== null) LogUtils.d("checkTimeCanShowAd: 显示" + modelTypeName + "控制的" + logTag + "---时间间隔" + timeInterval + "秒---当前间隔" + difValueTime / 1000 + "秒") else LogUtils.d(
                "checkTimeCanShowAd: 模式参数为空，显示普通的" + logTag + "---时间间隔" + timeInterval + "秒---当前间隔" + difValueTime / 1000 + "秒"
            )
            callBack(true)
            // The timestamp is saved after the callback runs, and marks approval time rather than
            // a confirmed display, so a load that later fails still starts a new interval.
            MmkvUtils.save(spKey, currentTime)
        } else {
            LogUtils.d("checkTimeCanShowAd: 不显示" + logTag + "---时间间隔" + timeInterval + "秒---当前间隔" + difValueTime / 1000 + "秒")
            callBack(false)
        }
    }

    /**
     * 判断点击类型的广告在当前模式下是否能够展示广告
     * @param adSwitch 广告总开关
     * @param clickCountBase 点击总次数
     * @param logTag 打印日志的广告标识
     * @param config 广告的模式参数
     * @param callBack 回调
     */
    private fun checkClickCanShowAd(vipState: Boolean,adSwitch: Boolean, clickCountBase: Int, logTag: String, config: AdModeConfig.SubConfig?,
                                    callBack: (Boolean) -> Unit) {
        if (vipState) {
            LogUtils.d("checkClickCanShowAd: VIP不显示广告")
            callBack(false)
            return
        }

        if (!adSwitch) {
            LogUtils.d("checkClickCanShowAd: 广告总开关关闭")
            callBack(false)
            return
        }

        //解析广告参数
        if (config == null) {
            LogUtils.d("checkClickCanShowAd: 模式参数为空，不显示$logTag")
            callBack(false)
            return
        }

        //判断功能开关
        if (config.get_switch() != 1) {
            LogUtils.d("checkClickCanShowAd: ${logTag}开关关闭")
            callBack(false)
            return
        }

        //判断是否需要首点直接冲
        if (config.first_click == 1) {
            LogUtils.d("checkClickCanShowAd: ${logTag}首点开关打开")
            // Clearing the flag on the config object means the free first click happens once per
            // config object; a new object from setModeConfig can grant it again.
            config.first_click = 0
            callBack(true)
            return
        }
        //广告每次必显
        if (config.click_times < 1) {
            LogUtils.d("checkClickCanShowAd: 显示${logTag}---点击次数${config.click_times}---次数小于1，必弹广告")
            callBack(true)
            return
        }
        val modeClickTimes = config.click_times
        // Strictly greater, so with click_times = 2 the third click is the first to show an ad;
        // the counter is reset by the caller, not here.
        if (clickCountBase > modeClickTimes) {
            LogUtils.d("checkClickCanShowAd: 显示${logTag}---点击次数${config.click_times}---当前点击次数${clickCountBase}")
            callBack(true)
        } else {
            LogUtils.d("checkClickCanShowAd: 不显示${logTag}---点击次数${config.click_times}---当前点击次数${clickCountBase}")
            callBack(false)
        }
    }


    /**
     * 模式类型
     * 模式类型(type): 0=安全模式，1=常规模式,2=暴击模式
     */
    private fun modelTypeName():String{
        // A null config or any unlisted type gives an empty name, which only affects log text.
        return when(adModeConfig?.type){
            0-> "安全模式"
            1-> "常规模式"
            2-> "暴击模式"
            else -> ""
        }
    }

}

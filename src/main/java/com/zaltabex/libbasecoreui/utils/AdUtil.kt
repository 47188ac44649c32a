/*
 * Gates features and places ads by pairing a shared ad-helper library with VIP status and remote
 * switch values. A click first passes through countClick, which lets the ad library run its
 * click-counting ad event. funcInterceptor then unlocks the action if a reward was already earned
 * for that position, the user is VIP, or the position is free. Otherwise it hands control to the
 * pay-or-watch flow. Reward unlocks and the feed-ad interval live in this singleton's in-memory
 * state, while the last close time of each feed ad is persisted in MMKV under its tag.
 */
package com.zaltabex.libbasecoreui.utils

import android.view.View
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.zaltabex.libbasecoreui.baseswitch.PublicFunction
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyV3Helper
import com.zaltabex.libbasecoreui.constants.AppConfigInfo
import com.zaltabex.libbasecoreui.data.entity.ad.AdModeConfig
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.sy.module_ad_switch_manager.AdShowHelper
import com.sy.module_ad_switch_manager.AdSwitchManger
import com.sy.module_ad_switch_manager.listener.AdStatusListener
import com.sy.module_ad_switch_manager.listener.IPayEventCallback
import com.zaltabex.libbasecoreui.utils.MmkvUtils

import java.util.Calendar

object AdUtil {

    /**
     * Positions the user unlocked by finishing a rewarded video, keyed by position. It is kept
     * only in memory, so an unlock lasts until the process dies and is never cleared here.
     */
    private val module: HashMap<Int, Boolean> = hashMapOf()
    /**
     * Minimum seconds between shared feed ads. Each loadInformationFlowAd call that finds an
     * enabled config overwrites it, and the new value stays for later calls.
     */
    private var timeInterval: Int = 180

    /**
     * 功能拦截器，判断是否需要广告
     */
    @JvmStatic
    fun funcInterceptor(
        activity: FragmentActivity,
        position: Int = 1,
        doSomething: () -> Unit
    ) {
        // Runs before the unlock check, so the counted ad event fires on every intercepted click,
        // even when the action is already allowed.
        countClick(activity, position)
        if (module[position] == true) {
            doSomething()
            return
        }
        //是会员或者该位置可免费使用 直接允许用户使用
        if (UserInfoUtils.getInstance().isVip() || PublicFunction.checkIsCanFreeUseByFunPosition(position)) {
            doSomething()
            return
        }

        // The pay status and VIP flag are passed to the ad library, which picks between running
        // the action at once, offering a rewarded ad, or offering VIP purchase.
        AdShowHelper.payEvent(
            SwitchKeyUtils.getPayStatus(), UserInfoUtils.getInstance().isVip(), activity,
            adCallback = object : AdStatusListener() {

                override fun onAdLoadError() {
                    super.onAdLoadError()
                    ToastUtils.showShort("广告加载异常~")
                }

                override fun onAdClose() {
                    super.onAdClose()
                    // The flag is read at close time, not at reward time. A video closed before
                    // the reward callback sends the user to the VIP page instead of running the
                    // action.
                    if (module[position] == true) {
                        doSomething()
                    } else {
                        ARouter.getInstance().build("/usermodule/route/USER_OPEN_VIP_ACTIVITY").navigation()
                    }
                }

                override fun onVideoComplete() {
                    super.onVideoComplete()
                    // The reward is recorded by both video completion and reward verification, so
                    // either callback alone unlocks the position.
                    module[position] = true
                }

                override fun onRewardVerify() {
                    super.onRewardVerify()
                    module[position] = true
                }
            },
            eventCallback = object : IPayEventCallback {
                override fun onNormalExecute() {
                    doSomething()
                }

                override fun onCloseDialog() {
                }

                override fun onGotoBuyVip() {
                    ARouter.getInstance().build("/usermodule/route/USER_OPEN_VIP_ACTIVITY").navigation()
                }
            }
        )
    }

    /**
     * 触发计算广告点击事件
     *
     * @param activity 现有的UI
     * @param block 广告关闭或加载异常后执行的内容
     */
    @JvmStatic
    fun countClick(activity: FragmentActivity, position: Int, block: (() -> Unit)? = null) {
        // The block runs after a video error, a load error or a close, so callers can chain their
        // work after the ad. If the library reports none of these, the block never runs.
        AdShowHelper.adEvent(
            vipState = UserInfoUtils.getInstance().isVip(),
            adSwitch = SwitchKeyV3Helper.getAdSwitch(),
            pos = position,
            activity = activity,
            listener = object : AdStatusListener() {
                override fun onVideoError() {
                    super.onVideoError()
                    block?.invoke()
                }

                override fun onAdLoadError() {
                    super.onAdLoadError()
                    block?.invoke()
                }

                override fun onAdClose() {
                    super.onAdClose()
                    block?.invoke()
                }
            }
        )
    }

    /**
     * 加载信息流广告
     */
    @JvmStatic
    @JvmOverloads
    fun showInformationAd(
        activity: FragmentActivity,
        container: FrameLayout,
        tag: String = activity.localClassName,
        widthDp: Float = SizeUtils.px2dp(activity.resources.displayMetrics.widthPixels.toFloat())
            .toFloat(),
        heightDp: Float = 0f
    ) {
        AdShowHelper.showInformationAd(
            vipState = UserInfoUtils.getInstance().isVip(),
            adSwitch = SwitchKeyV3Helper.getAdSwitch(),
            activity = activity,
            container = container,
            flag = tag,
            widthDp = widthDp,
            heightDp = heightDp,
            listener = null
        )
    }

    /**
     * 加载Banner
     */
    @JvmStatic
    @JvmOverloads
    fun showBannerAd(
        activity: FragmentActivity,
        container: FrameLayout,
        tag: String = activity.localClassName,
        widthDp: Float = SizeUtils.px2dp(activity.resources.displayMetrics.widthPixels.toFloat())
            .toFloat(),
        heightDp: Float = 0f
    ) {
        AdShowHelper.showBannerAd(
            vipState = UserInfoUtils.getInstance().isVip(),
            adSwitch = SwitchKeyV3Helper.getAdSwitch(),
            activity = activity,
            container = container,
            flag = tag,
            widthDp = widthDp,
            heightDp = heightDp,
            listener = null
        )
    }

    /**
     * 观看广告类型统计
     *
     * @param position 广告位置
     * @param block 广告关闭或加载异常后执行的内容
     */
    @JvmStatic
    fun View.clickWatchAd(position: Int, block: (View) -> Unit) {
        // The view passed to block is the clicked view, so one handler can serve several views.
        this.setOnClickListener {
            if (QuickClickUtils.isFastClick()) return@setOnClickListener
            // A view whose context is not a FragmentActivity, such as a wrapped context, skips the
            // ad entirely and runs block at once. It shows a toast only in debug builds.
            val activity = this.context as? FragmentActivity
            if (activity != null) {
                countClick(activity, position) { block.invoke(it) }
            } else {
                showToast("广告点击类型转换错误")
                block.invoke(it)
            }
        }
    }

    /**
     * 付费广告掺合
     *
     * @param position 广告位置
     * @param block 允许使用后执行的内容
     */
    @JvmStatic
    fun View.clickPayOrAd(position: Int, block: (View) -> Unit) {
        this.setOnClickListener {
            if (QuickClickUtils.isFastClick()) return@setOnClickListener
            val activity = this.context as? FragmentActivity
            if (activity != null) {
                // Unlike clickWatchAd, block runs only once funcInterceptor grants access, and
                // never when the user declines.
                funcInterceptor(activity, position) { block.invoke(it) }
            } else {
                showToast("广告点击类型转换错误")
                block.invoke(it)
            }
        }
    }

    /**
     * Shows messages only in debug builds, so release users never see these diagnostics.
     */
    private fun showToast(msg: String) {
        if (AppConfigInfo.APP_DEBUG) {
            ToastUtils.showShort(msg)
        }
    }

    /**
     * 共用信息流按间隔时间显示
     * @param activity 显示信息流的Activity
     * @param container 信息流的容器
     * @param tag 信息流的标签 用于区分不同的信息流
     */
    @JvmStatic
    @JvmOverloads
    fun loadInformationFlowAd(
        activity: FragmentActivity, container: FrameLayout, tag: String = "SHARING"
    ) {
        val adModeConfig: AdModeConfig? = AdShowHelper.adModeConfig
        // A missing config or missing information section leaves both the switch check and the
        // current interval untouched, so the ad is still considered.
        adModeConfig?.information?.let {
            if (it._switch != 1) {
                LogUtils.d("共用信息流广告: ${tag}开关关闭")
                return
            }
            timeInterval = it.time_interval
        }
        val currentTime = Calendar.getInstance().timeInMillis
        // A tag with no saved time reads as 0, so the first load for a tag always passes the
        // interval check.
        val lastTime = MmkvUtils.get(tag, 0L)

        // Example: with a 180-second interval and the last close 100 000 ms ago, 100 000 < 180
        // 000, so the ad is skipped. After 200 000 ms it loads again.
        if (currentTime - lastTime < timeInterval * 1000) {
            LogUtils.d("共用信息流广告---不显示信息流广告未到间隔时间---时间间隔${timeInterval}秒---当前间隔${(currentTime - lastTime).div(1000)}秒")
            return
        }
        LogUtils.d("共用信息流广告---显示信息流广告--时间间隔${timeInterval}秒---当前间隔${(currentTime - lastTime).div(1000)}秒")
        AdSwitchManger.loadInformationFlowAd(
            true, SwitchKeyV3Helper.getAdSwitch(), UserInfoUtils.getInstance().isVip(), activity, tag, container,
            object : AdStatusListener() {
                override fun onAdClose() {
                    super.onAdClose()
                    LogUtils.d("共用信息流广告---保存当前关闭信息流时间---${Calendar.getInstance().timeInMillis}}")
                    // The timestamp is saved only when the ad is closed. A feed ad that is shown
                    // but never closed does not start the interval.
                    MmkvUtils.save(tag, Calendar.getInstance().timeInMillis)
                }
            }
        )
    }
}

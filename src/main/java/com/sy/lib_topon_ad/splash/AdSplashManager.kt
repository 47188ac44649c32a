/*
 * Runs one splash ad inside a FragmentActivity. The constructor registers this object for
 * lifecycle events and fills the local extras. loadSplashAd then builds an ATSplashAd that either
 * shows a ready ad at once or starts a load, and the SDK listener shows the ad once it has loaded.
 * A load failure, a timeout and a dismissal all go through jumpToMainActivity, whose hasHandleJump
 * flag lets those paths call jumpToMainScene at most once. On ON_DESTROY the ad is destroyed, the
 * observer is removed and the container is cleared.
 */
package com.sy.lib_topon_ad.splash

import android.content.Context
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATNetworkConfirmInfo
import com.anythink.core.api.AdError
import com.anythink.network.gdt.GDTDownloadFirmInfo
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashExListener
import com.sy.lib_base_ad.SplashAdListener
import com.sy.lib_topon_ad.log
import com.sy.lib_topon_ad.gdt.DownloadApkConfirmDialogWebView

/**
 *@description: 应用启动的开屏广告管理
 */
class AdSplashManager(
    private val activity: FragmentActivity,
    private val adContainer: FrameLayout,
    private val splashId: String?,
    private val splashAdListener: SplashAdListener?,
    private val defaultSplashConfig: String?
): LifecycleEventObserver {

    //开屏广告实例
    var splashAd: ATSplashAd? = null
        private set

    //扩展参数 键值对格式
    private val localMap: MutableMap<String, Any> = HashMap()
    private val logTag = "开屏广告"

    init {
        activity.lifecycle.addObserver(this)
        // The width and height are read once, at construction, so a later resize of the container
        // does not change these values.
        localMap.put("key_width", adContainer.width)
        localMap.put("key_height", adContainer.height)
        //由应用层展示第二次下载弹窗
        localMap["ad_click_confirm_status"] = true
    }

    /**
     * 加载开屏广告
     * @param newSplashId 重新指定 newSplashId ，默认用构造时传入的splashId
     */
    fun loadSplashAd(newSplashId: String? = null){
        // An explicit argument wins over the constructor id: with splashId "a", loadSplashAd("b")
        // loads "b" and loadSplashAd() loads "a".
        val id = newSplashId ?: splashId
        if (id.isNullOrEmpty()){
            log("lib_top-on_ad","loadSplashAd: $logTag"+"ID为空，不加载$logTag")
            splashAdListener?.jumpToMainScene()
            return
        }
        //设置一些必要的额外属性
        splashAd = ATSplashAd(activity, id, aTSplashAdListener, defaultSplashConfig).apply {
            setLocalExtra(localMap)
            // A ready ad is shown straight away; otherwise loadAd starts a fetch, and its result
            // comes back through aTSplashAdListener.
            if (this.isAdReady) {
                this.show(activity, adContainer)
            } else {
                this.loadAd()
            }
        }
    }

    /**
     * 监听所在Activity的生命周期
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Every other lifecycle event is ignored.
        if (event == Lifecycle.Event.ON_DESTROY) {
            log("lib_top-on_ad","onStateChanged: $logTag"+"ON_DESTROY")
            splashAd?.onDestory()
            splashAd = null
            activity.lifecycle.removeObserver(this)
            adContainer.removeAllViews()
        }
    }

    /**
     * The listener callbacks share this flag, and nothing resets it, so one manager jumps at most
     * once.
     */
    private var hasHandleJump = false // 跳转标识

    /**
     * 跳转主Activity，处理跳转完毕后的逻辑
     */
    private fun jumpToMainActivity(){
        // onNoAdError, onAdLoadTimeout and onAdDismiss lead here. The empty-id path in
        // loadSplashAd calls the listener directly and skips this flag.
        if (!hasHandleJump) { // 确保只处理一次
            hasHandleJump = true
            // 通知注册的页面跳转主页面
            splashAdListener?.jumpToMainScene()
        }
    }

    /**
     * Built after the init block runs, so it is ready by the time loadSplashAd passes it to
     * ATSplashAd.
     */
    private val aTSplashAdListener = object : ATSplashExListener() {
        //加载完成
        override fun onAdLoaded(p0: Boolean) {
            log("lib_top-on_ad","onAdLoaded: $logTag"+"加载")
            // This goes through the splashAd property, so it relies on loadSplashAd having stored
            // the instance first. An ad that arrives after the jump is not shown.
            if (!hasHandleJump) splashAd?.show(activity, adContainer)
        }

        override fun onNoAdError(adError: AdError?) {
            log("lib_top-on_ad","onNoAdError: $logTag"+"加载失败: "+adError?.fullErrorInfo)
            // 即使广告加载失败也不再重新加载
            jumpToMainActivity()
        }

        // Logs only; nothing else happens on show.
        override fun onAdShow(adInfo: ATAdInfo?) {
            log("lib_top-on_ad","onAdShow: $logTag"+"展示")
        }

        override fun onAdClick(adInfo: ATAdInfo?) {
            log("lib_top-on_ad","onAdClick: $logTag"+"点击 ")
        }

        override fun onAdDismiss(adInfo: ATAdInfo?, p1: ATSplashAdExtraInfo?) {
            log("lib_top-on_ad","onAdDismiss: $logTag"+"关闭")
            jumpToMainActivity()
        }

        // A timeout jumps too, like onNoAdError and onAdDismiss.
        override fun onAdLoadTimeout() {
            log("lib_top-on_ad","onAdLoadTimeout: $logTag"+"加载超时")
            jumpToMainActivity()
        }

        // The deeplink result is ignored.
        override fun onDeeplinkCallback(p0: ATAdInfo?, p1: Boolean) {

        }

        // 下载二次确认弹窗
        override fun onDownloadConfirm(
            activity: Context?,
            adInfo: ATAdInfo?,
            confirmInfo: ATNetworkConfirmInfo?
        ) {
            log("lib_top-on_ad","onDownloadConfirm: $logTag"+"下载二次弹窗")
            // GDT广告平台的二次确认
            if (confirmInfo is GDTDownloadFirmInfo && activity != null) {
                // The dialog gets the app info URL and the network's confirm callback.
                DownloadApkConfirmDialogWebView(
                    activity,
                    confirmInfo.appInfoUrl,
                    confirmInfo.confirmCallBack
                ).show()
            }
        }
    }

}

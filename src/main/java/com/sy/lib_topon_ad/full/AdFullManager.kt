/*
 * Wraps one ATInterstitial for a host activity and tag. loadInterstitialAd creates the ad on its
 * first call and reuses it after that, showing it right away when an ad is cached and loading
 * otherwise. eventListener shows the ad as soon as a load finishes, and it forwards load failure,
 * show and close to adListener. Callers may replace adListener between loads. The manager
 * registers itself as a lifecycle observer when it is built. On ON_DESTROY it drops the ad,
 * removes its own map entry and unregisters, so a later load for the tag creates a new manager.
 */
package com.sy.lib_topon_ad.full

import android.content.Context

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATNetworkConfirmInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialExListener
import com.anythink.network.gdt.GDTDownloadFirmInfo
import com.sy.lib_base_ad.IAdListener
import com.sy.lib_topon_ad.gdt.DownloadApkConfirmDialogWebView
import com.sy.lib_topon_ad.log

/**
 * 全屏广告管理器
 * 负责单个广告实例的完整生命周期：
 * - 广告加载与回调处理
 * - 自动绑定Activity生命周期
 */
class AdFullManager(
    val activity: FragmentActivity, // 宿主Activity
    private val fullId: String?,        // 广告位ID
    var adListener: IAdListener?, // 回调监听
    private val tag: String                 // 场景标识，用于管理器映射表管理
) : LifecycleEventObserver {
    // 部分广告平台支持先预加载，在真正使用时再直接展示的逻辑
    var interstitialAd: ATInterstitial? = null
        /**
         * Only this class assigns the ad; other code can read it to check readiness.
         */
        private set

    // 日志的前缀
    private val logTag = "全屏广告"

    /**
     * The observer is added at construction, so destroy cleanup runs even if loadInterstitialAd is
     * never called.
     */
    init {
        // 绑定生命周期观察者
        activity.lifecycle.addObserver(this)
    }


    /**
     * 广告事件监听器 - 处理广告生命周期各阶段回调
     * 实现ATInterstitialExListener接口扩展回调
     */
    private val eventListener = object : ATInterstitialExListener {

        // 加载成功
        override fun onInterstitialAdLoaded() {
            log("lib_top-on_ad", "onInterstitialAdLoaded: ${logTag}加载完成")
            // Every successful load ends in a show, so a load here means load-and-show.
            interstitialAd?.show(activity)
        }

        // 加载失败
        override fun onInterstitialAdLoadFail(p0: AdError?) {
            log("lib_top-on_ad", "onInterstitialAdLoadFail: ${logTag}加载失败: ${p0?.fullErrorInfo}")
            // Only the message overload is called, so no error code reaches the listener.
            adListener?.onAdLoadError("${logTag}加载失败: ${p0?.fullErrorInfo}")
        }

        // 点击
        override fun onInterstitialAdClicked(p0: ATAdInfo?) {
            // Clicks are only logged and are not forwarded to adListener.
            log("lib_top-on_ad", "onInterstitialAdClicked: ${logTag}点击")
        }

        // 展示
        override fun onInterstitialAdShow(p0: ATAdInfo?) {
            log("lib_top-on_ad", "onInterstitialAdShow: ${logTag}展示 $p0")
            adListener?.onAdShow()
        }

        // 关闭
        override fun onInterstitialAdClose(p0: ATAdInfo?) {
            log("lib_top-on_ad", "onInterstitialAdClose: ${logTag}关闭")
            adListener?.onAdClose()
        }

        // 播放
        override fun onInterstitialAdVideoStart(p0: ATAdInfo?) {
            log("lib_top-on_ad", "onInterstitialAdVideoStart: ${logTag}视频开始")
        }

        // 播放结束
        override fun onInterstitialAdVideoEnd(p0: ATAdInfo?) {
            log("lib_top-on_ad", "onInterstitialAdVideoEnd: ${logTag}视频结束")
        }

        // 播放失败
        override fun onInterstitialAdVideoError(p0: AdError?) {
            // Video errors are only logged; the listener hears only load failures, shows and
            // closes.
            log("lib_top-on_ad", "onInterstitialAdVideoError: ${logTag}视频加载失败: ${p0?.fullErrorInfo}")
        }

        /**
         * 广点通下载二次确认弹窗 在这里接入和处理用户点击下载后弹出的自定义二次确认弹窗
         */
        override fun onDownloadConfirm(p0: Context?, p1: ATAdInfo?, p2: ATNetworkConfirmInfo?) {
            log("lib_top-on_ad", "onDownloadConfirm: ${logTag}下载二次弹窗")
            // The custom confirm dialog is shown only for GDT confirm info with a non-null
            // context; other networks get no dialog from this callback.
            if (p2 is GDTDownloadFirmInfo && p0 != null) {
                val appInfoUrl = (p2 as GDTDownloadFirmInfo).appInfoUrl
                val confirmCallBack = (p2 as GDTDownloadFirmInfo).confirmCallBack
                val customDownloadConfirmDialog =
                    DownloadApkConfirmDialogWebView(p0, appInfoUrl, confirmCallBack)
                // The network's confirm callback is handed to the dialog along with the app info
                // URL.
                customDownloadConfirmDialog.show()
            }
        }
        /**
         * 返回广告 Deeplink 状态回调
         */
        override fun onDeeplinkCallback(p0: ATAdInfo?, p1: Boolean) {}
    }


    /**
     * 加载全屏广告
     * 可重复调用，自动处理重复加载逻辑
     */
    fun loadInterstitialAd() {
        // 判断是否已经加载过了
        if (interstitialAd != null) {
            log("lib_top-on_ad", "loadInterstitialAd: 再次加载$logTag")
            // The listener is attached again before reuse, so callbacks come back to this
            // manager's eventListener.
            interstitialAd?.setAdListener(eventListener)
            // isAdReady is read through a nullable receiver, which is why it is compared with
            // true.
            val adReadyStatus = interstitialAd?.isAdReady
            // 判断是否有广告在缓存中，有直接展示，没有，重新加载
            if (adReadyStatus == true) {
                interstitialAd?.show(activity)
            } else {
                interstitialAd?.load()
            }
        } else {
            // 判读id是否为空，为空，提示，不加载
            if (fullId.isNullOrEmpty()) {
                // The empty-id check runs only while no ad instance exists; once one is created,
                // the id is not checked again.
                log("lib_top-on_ad", "loadInterstitialAd: ${logTag}ID为空，不加载$logTag")
                adListener?.onAdLoadError("${logTag}ID为空，不加载$logTag")
                return
            }
            log("lib_top-on_ad", "loadInterstitialAd: 首次加载$logTag")
            // First call with a valid id: the ad is created, the listener attached, then shown at
            // once if cached, otherwise loaded and shown by onInterstitialAdLoaded.
            interstitialAd = ATInterstitial(activity, fullId).apply {
                setAdListener(eventListener)
                // 判断是否有广告在缓存中，有直接展示，没有，重新加载
                if (isAdReady) {
                    show(activity)
                } else {
                    load()
                }
            }
        }
    }


    /**
     * 生命周期事件处理
     * 当Activity销毁时执行清理工作
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_DESTROY is handled; every other lifecycle event is ignored.
        if (event == Lifecycle.Event.ON_DESTROY) {
            log("lib_top-on_ad", "onStateChanged: $logTag" + "ON_DESTROY")
            // Removing the map entry lets the next load with this tag build a new manager for a
            // new activity. It also stops the map from holding the destroyed activity. An entry
            // that another activity's manager has taken over is left alone.
            interstitialAd = null
            fullAdManagerMap.remove(tag, this)
            // Unregistering stops further lifecycle events for this manager once it has been
            // cleaned up.
            activity.lifecycle.removeObserver(this)
        }
    }

}

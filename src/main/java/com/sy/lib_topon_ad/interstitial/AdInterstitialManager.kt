/*
 * Loads and shows an AnyThink (TopOn) interstitial ad for one FragmentActivity and passes its
 * show, close and load-failure events on to an optional IAdListener. loadInterstitialAd builds the
 * ATInterstitial on its first call and reuses it afterwards. On each call it shows the ad at once
 * if it is ready, or starts a load whose completion callback shows it. Watching the activity
 * lifecycle lets the manager drop the ad and its own registry entry when the activity is
 * destroyed.
 */
package com.sy.lib_topon_ad.interstitial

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
import com.sy.lib_base_ad.AdErrorEnum
import com.sy.lib_base_ad.IAdListener
import com.sy.lib_topon_ad.gdt.DownloadApkConfirmDialogWebView
import com.sy.lib_topon_ad.log

/**
 * Registers itself as a lifecycle observer during construction, so the teardown in onStateChanged
 * needs no call from the owner.
 */
class AdInterstitialManager(
    private val activity: FragmentActivity,
    private val interstitialId: String?,
    private val adListener: IAdListener?,
    private val tag: String
) : LifecycleEventObserver {
    /**
     * Stays null until a call with a non-empty id, and becomes null again after ON_DESTROY;
     * callers can read it but only this class assigns it.
     */
    var interstitialAd: ATInterstitial? = null
        private set
    private val logTag = "插屏广告"
    /**
     * One listener instance is attached on both the first-load and reuse paths, so callbacks
     * behave the same either way.
     */
    private val eventListener = object : ATInterstitialExListener {
        override fun onInterstitialAdLoaded() {
            log("lib_top-on_ad", "onInterstitialAdLoaded: ${logTag}加载完成")
            // Showing here means every load that finishes ends in display, with no separate show
            // call from outside.
            interstitialAd?.show(activity)
        }

        override fun onInterstitialAdLoadFail(p0: AdError?) {
            log("lib_top-on_ad", "onInterstitialAdLoadFail: ${logTag}加载失败: ${p0?.getFullErrorInfo()}")

            adListener?.onAdLoadError("${logTag}加载失败: ${p0?.getFullErrorInfo()}")
            adListener?.onAdLoadError(AdErrorEnum.AD_ERROR, "${logTag}加载失败: ${p0?.getFullErrorInfo()}")
        }

        override fun onInterstitialAdClicked(p0: ATAdInfo?) {
            log("lib_top-on_ad", "onInterstitialAdClicked: ${logTag}点击")
        }

        override fun onInterstitialAdShow(p0: ATAdInfo?) {
            log("lib_top-on_ad", "onInterstitialAdShow: ${logTag}展示 $p0")
            adListener?.onAdShow()

        }

        override fun onInterstitialAdClose(p0: ATAdInfo?) {
            log("lib_top-on_ad", "onInterstitialAdClose: ${logTag}关闭")
            adListener?.onAdClose()
        }

        override fun onInterstitialAdVideoStart(p0: ATAdInfo?) {
            log("lib_top-on_ad", "onInterstitialAdVideoStart: ${logTag}视频开始")

        }

        override fun onInterstitialAdVideoEnd(p0: ATAdInfo?) {
            log("lib_top-on_ad", "onInterstitialAdVideoEnd: ${logTag}视频结束")

        }

        override fun onInterstitialAdVideoError(p0: AdError?) {
            log("lib_top-on_ad", "onInterstitialAdVideoError: ${logTag}视频加载失败: ${p0?.getFullErrorInfo()}")

        }

        // Only GDT confirm info with a non-null context opens the WebView dialog, which receives
        // the network's confirm callback; other networks are only logged.
        override fun onDownloadConfirm(context: Context?, adInfo: ATAdInfo?, confirmInfo: ATNetworkConfirmInfo?) {
            log("lib_top-on_ad", "onDownloadConfirm: ${logTag}下载二次弹窗")
            if (confirmInfo is GDTDownloadFirmInfo && context != null) {
                val gdtConfirmInfo: GDTDownloadFirmInfo = confirmInfo
                val appInfoUrl: String = gdtConfirmInfo.appInfoUrl
                val confirmCallBack = gdtConfirmInfo.confirmCallBack
                val dialogWebView = DownloadApkConfirmDialogWebView(context, appInfoUrl, confirmCallBack)
                dialogWebView.show()
            }
        }

        override fun onDeeplinkCallback(p0: ATAdInfo?, p1: Boolean) {

        }
    }

    init {
        activity.lifecycle.addObserver(this)
    }

    /**
     * A second call on a ready ad shows it directly, and on an unready one it reloads, with show
     * following from onInterstitialAdLoaded.
     */
    fun loadInterstitialAd() {
        if (interstitialAd != null) {
            log("lib_top-on_ad", "loadInterstitialAd: 再次加载$logTag")
            interstitialAd?.setAdListener(eventListener)
            if (interstitialAd?.isAdReady == true) {
                interstitialAd?.show(activity)
            } else {
                interstitialAd?.load()
            }
            return
        }
        // The error is reported and interstitialAd stays null, so a later call checks the id
        // again.
        if (interstitialId.isNullOrEmpty()) {
            log("lib_top-on_ad", "loadInterstitialAd: ${logTag}ID为空，不加载$logTag")

            adListener?.onAdLoadError("${logTag}ID为空，不加载$logTag")
            adListener?.onAdLoadError(AdErrorEnum.AD_ERROR, "${logTag}ID为空，不加载$logTag")
            return
        }
        log("lib_top-on_ad", "loadInterstitialAd: 首次加载$logTag")

        ATInterstitial(activity, interstitialId).apply {
            setAdListener(eventListener)
            if (isAdReady) {
                show(activity)
            } else {
                load()
            }
        }.also {
            // The field is assigned only after load() or show() has already been started inside
            // apply.
            interstitialAd = it
        }
    }

    /**
     * On ON_DESTROY it clears the ad reference, removes this manager's entry under tag from
     * interstitialManagerMap, and stops observing.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            log("lib_top-on_ad", "onStateChanged: ${logTag}ON_DESTROY")
            interstitialAd = null
            interstitialManagerMap.remove(tag)
            activity.lifecycle.removeObserver(this)
        }
    }

}

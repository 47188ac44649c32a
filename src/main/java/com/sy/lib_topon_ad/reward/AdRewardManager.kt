/*
 * Loads and shows a TopOn rewarded video for a FragmentActivity and forwards its events to a
 * RewardAdListener. The first loadRewardAd call creates one ATRewardVideoAd and later calls reuse
 * it; a ready ad is shown at once, otherwise it is loaded and the shared eventListener shows it
 * when loading completes. The manager observes the activity lifecycle from construction, and on
 * ON_DESTROY it drops the ad, removes its tag entry from rewardManagerMap and unregisters itself.
 */
package com.sy.lib_topon_ad.reward

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATNetworkConfirmInfo
import com.anythink.core.api.AdError
import com.anythink.network.gdt.GDTDownloadFirmInfo
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoExListener
import com.sy.lib_base_ad.AdErrorEnum
import com.sy.lib_base_ad.RewardAdListener
import com.sy.lib_topon_ad.gdt.DownloadApkConfirmDialogWebView
import com.sy.lib_topon_ad.log

/**
 * 激励视频广告加载管理器
 * rewardId ID
 * adListener 广告回调
 * tag Tag
 */
class AdRewardManager(
    private val activity: FragmentActivity,
    private val rewardId: String?,
    private val adListener: RewardAdListener?,
    private val tag: String
) : LifecycleEventObserver {
    /**
     * Prefix put into every log line and error message sent to the listener.
     */
    private val logTag = "激励视频广告"

    /**
     * Holds the single ad instance; it stays null until the first successful loadRewardAd and is
     * set back to null on destroy.
     */
    var rewardVideoAd: ATRewardVideoAd? = null
        private set

    init {
        // Registered at construction, so the destroy cleanup runs even if loadRewardAd is never
        // called.
        activity.lifecycle.addObserver(this)
    }

    // TopOnEventListener
    private val eventListener = object : ATRewardVideoExListener {

        override fun onRewardedVideoAdLoaded() {
            log("lib_top-on_ad", "onRewardedVideoAdLoaded: ${logTag}加载完成")
            // Shows through the field, so the ad only appears once loadRewardAd has stored the
            // instance.
            rewardVideoAd?.show(activity)
        }

        override fun onRewardedVideoAdFailed(p0: AdError?) {
            log("lib_top-on_ad", "onRewardedVideoAdFailed: ${logTag}加载失败: ${p0?.fullErrorInfo}")
            // The failure is reported in two forms: a plain message, then the same text with
            // AdErrorEnum.AD_ERROR.
            adListener?.onAdLoadError("${logTag}加载失败: ${p0?.fullErrorInfo}")
            adListener?.onAdLoadError(
                AdErrorEnum.AD_ERROR,
                "${logTag}加载失败: ${p0?.fullErrorInfo}"
            )
        }

        override fun onRewardedVideoAdPlayStart(p0: ATAdInfo?) {
            log("lib_top-on_ad", "onRewardedVideoAdPlayStart: ${logTag}播放开始")
            // The listener's show event is tied to playback start, not to load completion.
            adListener?.onAdShow()
            log("lib_top-on_ad", "onRewardedVideoAdPlayStart: ${logTag}展示 $p0")
        }

        override fun onRewardedVideoAdPlayEnd(p0: ATAdInfo?) {
            log("lib_top-on_ad", "onRewardedVideoAdPlayEnd: ${logTag}播放结束")
        }

        override fun onRewardedVideoAdPlayFailed(p0: AdError?, p1: ATAdInfo?) {
            log("lib_top-on_ad", "onRewardedVideoAdPlayFailed: ${logTag}播放失败: ${p0?.fullErrorInfo}")
        }

        override fun onRewardedVideoAdClosed(p0: ATAdInfo?) {
            log("lib_top-on_ad", "onRewardedVideoAdClosed: ${logTag}关闭")
            adListener?.onAdClose()
        }

        override fun onRewardedVideoAdPlayClicked(p0: ATAdInfo?) {
            log("lib_top-on_ad", "onRewardedVideoAdPlayClicked: ${logTag}点击")
        }

        override fun onReward(p0: ATAdInfo?) {
            log("lib_top-on_ad", "onReward: ${logTag}获得奖励$p0")
            // When p0 is null, toString yields the text "null", so the listener always receives a
            // non-null string.
            adListener?.onAdReward(p0.toString())
        }

        override fun onDownloadConfirm(p0: Context?, p1: ATAdInfo?, p2: ATNetworkConfirmInfo?) {
            log("lib_top-on_ad", "onDownloadConfirm: ${logTag}下载二次弹窗")
            // A dialog appears only for GDT confirm info with a non-null context; any other
            // confirm info gets no dialog here.
            if (p2 is GDTDownloadFirmInfo) {
                p0?.let {
                    DownloadApkConfirmDialogWebView(
                        p0,
                        p2.appInfoUrl,
                        p2.confirmCallBack
                    ).show()
                }
            }
        }

        override fun onDeeplinkCallback(p0: ATAdInfo?, p1: Boolean) {
        }

        override fun onRewardedVideoAdAgainPlayStart(p0: ATAdInfo?) {
            log("lib_top-on_ad", "onRewardedVideoAdAgainPlayStart: ${logTag}再次播放开始")
        }

        override fun onRewardedVideoAdAgainPlayEnd(p0: ATAdInfo?) {
            log("lib_top-on_ad", "onRewardedVideoAdAgainPlayEnd: ${logTag}再次播放结束")
        }

        override fun onRewardedVideoAdAgainPlayFailed(p0: AdError?, p1: ATAdInfo?) {
            log("lib_top-on_ad", "onRewardedVideoAdAgainPlayFailed: ${logTag}再次播放失败: ${p0?.fullErrorInfo}")
        }

        override fun onRewardedVideoAdAgainPlayClicked(p0: ATAdInfo?) {
            log("lib_top-on_ad", "onRewardedVideoAdAgainPlayClicked: ${logTag}再次点击")
        }

        override fun onAgainReward(p0: ATAdInfo?) {
            log("lib_top-on_ad", "onAgainReward: ${logTag}再次获得奖励$p0")
            adListener?.onAdRewardAgain(p0.toString())
        }
    }

    fun loadRewardAd(userid: String? = null, userdata: String? = null) {
        // When an instance exists, the return inside let exits the whole function; run executes
        // only when let was skipped because the field is null.
        rewardVideoAd?.let { rewardVideoAd ->
            log("lib_top-on_ad", "loadRewardAd: 再次加载$logTag")
            // The listener is set again on every call before show or load.
            rewardVideoAd.setAdListener(eventListener)
            if (rewardVideoAd.isAdReady) {
                rewardVideoAd.show(activity)
            } else {
                // User data is applied only for a non-empty userid; for example, userid "" with
                // userdata "x" sets nothing.
                if (userid.isNullOrEmpty().not()) rewardVideoAd.setData(userid!!, userdata)
                rewardVideoAd.load()
            }
            return
        }.run {
            // With no ID the field stays null, so a later call tries to create the ad again.
            if (rewardId.isNullOrEmpty()) {
                log("lib_top-on_ad", "loadSplashAd: ${logTag}ID为空，不加载${logTag}")
                adListener?.onAdLoadError("${logTag}ID为空，不加载${logTag}")
                adListener?.onAdLoadError(AdErrorEnum.AD_ERROR, "${logTag}ID为空，不加载${logTag}")
                return
            }
            log("lib_top-on_ad", "loadInterstitialAd: 首次加载$logTag")
            val rewardAd = ATRewardVideoAd(activity, rewardId)
            rewardAd.setAdListener(eventListener)
            if (rewardAd.isAdReady) {
                rewardAd.show(activity)
            } else {
                if (userid.isNullOrEmpty().not()) rewardAd.setData(userid!!, userdata)
                rewardAd.load()
            }
            // Stored after load has started, and set even when the ad was shown at once.
            rewardVideoAd = rewardAd
        }
    }

    /**
     * @param userid 用户ID
     * @param userdata 用户自定义数据
     */
    private fun ATRewardVideoAd.setData(userid: String, userdata: String?) {
        // Builds the local extra map: user_id always, user_custom_data only when userdata is
        // non-null.
        val localMap: MutableMap<String, Any> = HashMap()
        localMap["user_id"] = userid
        //optional field, 可选字段
        if (userdata != null) {
            localMap["user_custom_data"] = userdata
        }
        setLocalExtra(localMap)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                log("lib_top-on_ad", "onStateChanged: ${logTag}ON_DESTROY")
                rewardVideoAd = null
                // Removing this tag from rewardManagerMap stops the manager from being found there
                // after destroy.
                rewardManagerMap -= tag
                activity.lifecycle.removeObserver(this)
            }

            else -> {

            }
        }
    }
}

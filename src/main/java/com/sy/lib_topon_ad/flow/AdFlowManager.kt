/*
 * Drives one native ad slot for an activity through two flags: adLoaded marks an ad fetched but
 * not shown, and showWhenLoaded marks a caller waiting on loadFlowAd. preLoad only fetches.
 * loadFlowAd shows at once when an ad is ready; otherwise it fetches and lets the load callback
 * show the ad or report the failure. Showing clears both flags and puts a freshly inflated view
 * into the container. The manager registers on the activity's lifecycle when built, and on destroy
 * drops the native object, its map entry and the container's views.
 */
package com.sy.lib_topon_ad.flow

import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeNetworkListener
import com.sy.lib_base_ad.AdErrorEnum
import com.sy.lib_base_ad.IAdListener
import com.sy.lib_topon_ad.databinding.FlowRenderViewBinding
import com.sy.lib_topon_ad.log

/**
 * 信息流广告管理器：一个tag一个实例，绑定Activity生命周期，销毁时移出 flowManagerMap。
 * informationFlowId 广告位ID
 * flowContainer 广告视图容器
 */
class AdFlowManager(
    private val activity: FragmentActivity,
    private val flowContainer: FrameLayout,
    private val informationFlowId: String?,
    private val tag: String
) : LifecycleEventObserver {
    /**
     * Prefix of every log and error text from this manager.
     */
    private val logTag = "信息流广告"

    /**
     * Optional; without it ads still load and show, with nothing reported.
     */
    private var adListener: IAdListener? = null

    /**
     * Created by the first request and reused by later ones until destroy.
     */
    private var atNative: ATNative? = null

    // 已加载、还没展示的广告
    private var adLoaded = false

    // loadFlowAd 在等广告：加载完成就展示，失败就回调
    private var showWhenLoaded = false

    init {
        // Registering here ties cleanup to the activity without the caller doing it.
        activity.lifecycle.addObserver(this)
    }

    fun setAdListener(adListener: IAdListener?) {
        this.adListener = adListener
    }

    /**
     * One listener serves every request of this manager.
     */
    private val networkListener = object : ATNativeNetworkListener {
        override fun onNativeAdLoaded() {
            log("lib_top-on_ad", "onNativeAdLoaded: ${logTag}加载完成")
            adLoaded = true
            // A preloaded ad only stays ready; when loadFlowAd is waiting, it is shown right away.
            if (showWhenLoaded) showFlowAd()
        }

        override fun onNativeAdLoadFail(p0: AdError?) {
            log("lib_top-on_ad", "onNativeAdLoadFail: ${logTag}加载失败: ${p0?.fullErrorInfo}")
            // 预加载失败只记日志
            if (!showWhenLoaded) return
            showWhenLoaded = false
            // The listener hears a failure twice, once as text and once with AD_ERROR.
            adListener?.onAdLoadError("${logTag}加载失败: ${p0?.fullErrorInfo}")
            adListener?.onAdLoadError(AdErrorEnum.AD_ERROR, "${logTag}加载失败: ${p0?.fullErrorInfo}")
        }
    }

    /**
     * 加载并展示信息流广告，预加载好的广告直接展示
     */
    fun loadFlowAd() {
        // Without an id, AD_ERROR is reported at once and no native object is created.
        if (informationFlowId.isNullOrEmpty()) {
            log("lib_top-on_ad", "loadFlowAd: ${logTag}ID为空，不加载$logTag")
            adListener?.onAdLoadError("${logTag}ID为空，不加载$logTag")
            adListener?.onAdLoadError(AdErrorEnum.AD_ERROR, "${logTag}ID为空，不加载$logTag")
            return
        }
        // Example: preLoad, then onNativeAdLoaded, then loadFlowAd shows the ad without a new
        // request.
        if (adLoaded) {
            showFlowAd()
            return
        }
        // Lets the load callback show the ad or report the failure.
        showWhenLoaded = true
        makeAdRequest()
    }

    /**
     * 预加载信息流广告，不展示
     */
    fun preLoad() {
        // A missing id is silent here, unlike in loadFlowAd.
        if (informationFlowId.isNullOrEmpty()) {
            log("lib_top-on_ad", "preLoad: ${logTag}ID为空，不预加载$logTag")
            return
        }
        makeAdRequest()
    }

    private fun makeAdRequest() {
        // The id is non-empty here, because both callers check it first.
        val native = atNative ?: ATNative(activity, informationFlowId, networkListener).also { atNative = it }
        native.makeAdRequest()
    }

    private fun showFlowAd() {
        // Both flags are cleared first, so the ad is not shown twice and the next load fetches
        // anew.
        adLoaded = false
        showWhenLoaded = false
        // The container supplies layout params only; the view is added below, after the old views
        // are removed.
        val binding = FlowRenderViewBinding.inflate(activity.layoutInflater, flowContainer, false)
        // Closing empties the container and tells the listener; the native object stays for later
        // requests.
        binding.nativeAdClose.setOnClickListener {
            log("lib_top-on_ad", "showFlowAd: ${logTag}关闭")
            flowContainer.removeAllViews()
            adListener?.onAdClose()
        }
        flowContainer.removeAllViews()
        flowContainer.addView(binding.root)
        log("lib_top-on_ad", "showFlowAd: ${logTag}展示")
        adListener?.onAdShow()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            log("lib_top-on_ad", "onStateChanged: ${logTag}ON_DESTROY")
            atNative = null
            // Removing its tag entry lets a new manager be created for the same tag later.
            flowManagerMap.remove(tag)
            activity.lifecycle.removeObserver(this)
            flowContainer.removeAllViews()
        }
    }
}

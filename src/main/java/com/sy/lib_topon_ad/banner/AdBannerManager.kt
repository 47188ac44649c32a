/*
 * Shows a banner ad in a caller-supplied FrameLayout and ties its lifetime to the host activity.
 * The constructor registers the manager as a lifecycle observer. loadBannerAd builds the
 * ATBannerView on the first call and reuses it on later calls. The shared eventListener forwards
 * failures, shows and closes to the optional IAdListener. On ON_DESTROY the view is destroyed, the
 * manager's entry is removed from bannerManagerMap, and the observer is unregistered.
 */
package com.sy.lib_topon_ad.banner

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.anythink.banner.api.ATBannerExListener
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATNetworkConfirmInfo
import com.anythink.core.api.AdError
import com.anythink.network.gdt.GDTDownloadFirmInfo
import com.sy.lib_base_ad.AdErrorEnum
import com.sy.lib_base_ad.IAdListener
import com.sy.lib_topon_ad.gdt.DownloadApkConfirmDialogWebView
import com.sy.lib_topon_ad.log

class AdBannerManager(
    private val activity: FragmentActivity,
    private val bannerContainer: FrameLayout,
    private val bannerId: String?,
    private val adListener: IAdListener?,
    private val tag: String?,
    private val bannerWidth: Int? = null,
    private val bannerHeight: Int? = null,
) : LifecycleEventObserver {

    private var bannerView: ATBannerView? = null

    private val logTag = "banner广告"

    init {
        // Registering here means ON_DESTROY always reaches onStateChanged, even if loadBannerAd is
        // never called.
        activity.lifecycle.addObserver(this)
    }

    fun getBannerView(): ATBannerView? {
        return bannerView
    }

    private val eventListener = object : ATBannerExListener {
        override fun onBannerLoaded() {
            log("lib_top-on_ad", "onBannerLoaded: ${logTag}加载完成")
        }

        override fun onBannerFailed(adError: AdError?) {
            log("lib_top-on_ad", "onBannerFailed: ${logTag}加载失败${adError?.fullErrorInfo}")
            // Both onAdLoadError overloads get the same message: a plain string first, then
            // AdErrorEnum.AD_ERROR with it.
            adListener?.onAdLoadError("${logTag}加载失败${adError?.fullErrorInfo}")
            adListener?.onAdLoadError(
                AdErrorEnum.AD_ERROR,
                "${logTag}加载失败${adError?.fullErrorInfo}",
            )
        }

        override fun onBannerClicked(p0: ATAdInfo?) {
            log("lib_top-on_ad", "onBannerClicked: ${logTag}点击")
        }

        override fun onBannerShow(p0: ATAdInfo?) {
            log("lib_top-on_ad", "onBannerShow: ${logTag}展示")
            adListener?.onAdShow()
        }

        override fun onBannerClose(p0: ATAdInfo?) {
            log("lib_top-on_ad", "onBannerClose: ${logTag}关闭")
            // This only empties the container. bannerView is still held, so a later loadBannerAd
            // takes the reuse path and adds the same view back.
            bannerContainer.removeAllViews()
            adListener?.onAdClose()
        }

        override fun onBannerAutoRefreshed(p0: ATAdInfo?) {
            log("lib_top-on_ad", "onBannerAutoRefreshed: ${logTag}自动刷新")
        }

        override fun onBannerAutoRefreshFail(p0: AdError?) {
            log("lib_top-on_ad", "onBannerAutoRefreshFail: ${logTag}自动刷新失败")
        }

        override fun onDownloadConfirm(
            p0: Context?,
            p1: ATAdInfo?,
            confirmInfo: ATNetworkConfirmInfo?,
        ) {
            log("lib_top-on_ad", "onDownloadConfirm: ${logTag}下载二次弹窗")
            // The confirmation dialog is only shown for GDT confirm info with a non-null context.
            // For any other network, nothing is shown here.
            if (confirmInfo is GDTDownloadFirmInfo && p0 != null) {
                DownloadApkConfirmDialogWebView(
                    p0,
                    confirmInfo.appInfoUrl,
                    confirmInfo.confirmCallBack,
                ).show()
            }
        }

        override fun onDeeplinkCallback(p0: Boolean, p1: ATAdInfo?, p2: Boolean) {
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                log("lib_top-on_ad", "onStateChanged: ${logTag}ON_DESTROY")
                // The order is release, then drop the map entry, then unobserve. Because the entry
                // is removed, the next load under this tag builds a fresh manager instead of one
                // holding a dead activity.
                releaseAd()
                bannerManagerMap.remove(tag)
                activity.lifecycle.removeObserver(this)
            }
            else -> {}
        }
    }

    fun loadBannerAd() {
        // Reuse path. The existing view is detached from whatever parent holds it before addView,
        // because Android throws if a child already has a parent. Then it is reloaded.
        if (bannerView != null) {
            log("lib_top-on_ad", "loadBannerAd: 再次加载$logTag")
            bannerContainer.removeAllViews()
            if (bannerView?.parent is ViewGroup) {
                bannerView?.parent.let {
                    (it as? ViewGroup)?.removeAllViews()
                }
            }
            bannerView?.let {
                bannerContainer.addView(it)
                it.setBannerAdListener(eventListener)
                it.loadAd()
            }
            return
        }
        // With no ID, bannerView stays null, so every later call repeats this check and reports
        // the error again.
        if (bannerId.isNullOrEmpty()) {
            log("lib_top-on_ad", "loadBannerAd: ${logTag}ID为空，不加载$logTag")
            adListener?.onAdLoadError("${logTag}ID为空，不加载$logTag")
            adListener?.onAdLoadError(
                AdErrorEnum.AD_ERROR,
                "${logTag}ID为空，不加载$logTag",
            )
            return
        }
        log("lib_top-on_ad", "loadBannerAd: 首次加载$logTag")
        bannerView = ATBannerView(activity).apply {
            setPlacementId(bannerId)

            val width: Int
            val height: Int

            // If either dimension is missing or not positive, the banner is sized adaptively. For
            // example, a 1080 px wide screen gives 1080 × 180.
            if (bannerWidth == null || bannerWidth <= 0 || bannerHeight == null || bannerHeight <= 0) {
                // 自适应
                width = resources.displayMetrics.widthPixels
                height = width / 6
            } else {
                width = bannerWidth
                height = bannerHeight
            }
            // 设置localExtra参数
            setLocalExtra(mapOf("key_width" to width, "key_height" to height))
            // 设置广告视图尺寸
            layoutParams = FrameLayout.LayoutParams(width, height)

            bannerContainer.removeAllViews()
            bannerContainer.addView(this)
            setBannerAdListener(eventListener)
            loadAd()
        }
    }

    /**
     * bannerView is set to null after destroy, so the next loadBannerAd creates a new ATBannerView
     * rather than reusing the destroyed one.
     */
    fun releaseAd() {
        bannerContainer.removeAllViews()
        bannerView?.destroy()
        bannerView = null
    }
}

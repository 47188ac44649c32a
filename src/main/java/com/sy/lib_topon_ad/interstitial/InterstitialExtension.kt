/*
 * Loads and shows interstitial ads with ATInterstitialAutoAd for a FragmentActivity, in either
 * auto-load or manual mode. loadInterstitialAd checks SDK setup and checkCanLoadAdByTag, then
 * takes the placement id from the argument or from adConfig. In auto mode a ready ad is shown at
 * once. Otherwise the request is kept in shared top-level state, and the load callbacks set up by
 * preLoadInsertAd later show the ad or report the failure. Manual mode keeps one
 * AdInterstitialManager per tag and asks it to load.
 */
package com.sy.lib_topon_ad.interstitial

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.anythink.interstitial.api.ATInterstitialAutoEventListener
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener
import com.sy.lib_base_ad.AdErrorEnum
import com.sy.lib_base_ad.IAdListener
import com.sy.lib_base_ad.checkCanLoadAdByTag
import com.sy.lib_topon_ad.checkSDKInit
import com.sy.lib_topon_ad.adConfig
import com.sy.lib_topon_ad.log

private const val TAG = "lib_top-on_ad"


/**
 * Set when an auto-load request finds no ready ad. The next auto-load callback then shows the ad
 * or reports the failure to that request's activity and listener, and clears the flag. One flag
 * covers every placement.
 */
private var loadInsertAdAgain = false
private var againActivity: FragmentActivity? = null
private var againListener: IAdListener? = null

/**
 * Manual-mode managers keyed by tag; once a tag has a manager, later calls reuse it, keeping its
 * first activity, id and listener even if the new call passes others.
 */
val interstitialManagerMap = mutableMapOf<String, AdInterstitialManager>()

/**
 * Placement ids already handed to ATInterstitialAutoAd; while empty, the next preLoadInsertAd call
 * runs init instead of addPlacementId.
 */
private val autoLoadInsertIdList: MutableList<String> by lazy {
    mutableListOf<String>()
}


/**
 * True only until the first checkCanLoadAdByTag callback, which sets it false whether or not
 * loading is allowed, so only the first check runs with it true.
 */
var isLauncherLoadChaPinAd = true
    private set

/**
 * 加载插屏广告
 *
 * @param   isUseInsideJudge : 是否不判断内置广告开关
 *
 * @param   adSwitchStatus : 广告是状态
 *
 * @param   isVip ：VIP
 *
 * @param   interactionId : 插屏Id
 *
 * @param   adListener : 广告回调
 *
 * @param   autoLoad : 是否自动加载插屏广告(默认true)
 *
 */
fun FragmentActivity.loadInterstitialAd(
    isUseInsideJudge: Boolean,
    adSwitchStatus: Boolean,
    isVip: Boolean,
    interactionId: String?,
    tag :String?,
    adListener: IAdListener?,
    autoLoad: Boolean = true
) {
    // The tag keys both the gating check and interstitialManagerMap, so null-tag callers share one
    // manual manager.
    val newTag = tag?: "LoadChaPin"
    val logTag = "插屏"
    if (!logTag.checkSDKInit(adListener)) {
        return
    }

    // The interval is 180 when adConfig or its intervalTime is null.
    checkCanLoadAdByTag(
        isUseInsideJudge,
        adSwitchStatus,
        isVip,
        newTag,
        logTag,
        isLauncherLoadChaPinAd,
        adConfig?.intervalTime ?: 180
    ) { canLoad, errorCode, errorMsg ->

        isLauncherLoadChaPinAd = false

        // Each failure is sent through both onAdLoadError overloads, first without and then with
        // an error code.
        if(!canLoad){
            adListener?.apply {
                onAdLoadError(errorMsg)
                onAdLoadError(errorCode ,errorMsg)
            }
            return@checkCanLoadAdByTag
        }


        //获取广告ID
        val interactionIdTemp = interactionId ?: adConfig?.interactionId

        //广告配置广告ID为空，不请求广告
        if (interactionIdTemp.isNullOrEmpty()) {
            val errorMsgTemp = "${logTag}ID为空，不加载${logTag}广告"
            adListener?.onAdLoadError(errorMsgTemp)
            adListener?.onAdLoadError(AdErrorEnum.AD_ERROR,errorMsgTemp)
            return@checkCanLoadAdByTag
        }

        //自动加载插屏广告
        if (autoLoad) {

            if (ATInterstitialAutoAd.isAdReady(interactionIdTemp)) {
                showAutoInsertAd(interactionIdTemp, adListener)
            } else {
                againActivity = this
                againListener = adListener
                // Clears the pending state only if the destroyed activity is still the pending
                // one, so a newer request from another activity keeps its state; a new observer is
                // added on every such request.
                lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY && againActivity === this) {
                        againActivity = null
                        againListener = null
                        loadInsertAdAgain = false
                    }
                })
                preLoadInsertAd(arrayOf(interactionIdTemp), adListener)
                // A second not-ready request before any callback replaces the activity and
                // listener, so only the latest request is answered.
                loadInsertAdAgain = true
            }

            return@checkCanLoadAdByTag
        }

        //手动加载插屏广告
        if (!interstitialManagerMap.containsKey(newTag)) {
            // Example: a first call with tag "LoadChaPin" from activity A creates the manager; a
            // later call from activity B with the same tag still loads through A's manager.
            interstitialManagerMap[newTag] =
                AdInterstitialManager(this, interactionIdTemp, adListener,newTag)
        }

        interstitialManagerMap[newTag]?.loadInterstitialAd()
    }
}

/**
 * 预加载插屏广告
 *
 */
fun FragmentActivity.preLoadInsertAd(
    interactionIds: Array<String>,
    adListener: IAdListener? = null
) {

    // Only the first call runs ATInterstitialAutoAd.init, with all ids. Later calls register just
    // new, non-empty ids. A pending request is answered through againActivity and againListener,
    // so adListener is never used.
    if (autoLoadInsertIdList.isNotEmpty()) {

        // Example: with [a] already registered and input [a, "", b], only b is added and
        // registered.
        val items: List<String> = interactionIds.filter {
            !autoLoadInsertIdList.contains(it) && it.isNotEmpty()
        }

        items.forEach {
            val itemIdArray = arrayOf(it)
            autoLoadInsertIdList.add(it)
            ATInterstitialAutoAd.addPlacementId(itemIdArray)
        }

    } else {

        // The first call stores and registers every id as given, without filtering out duplicates
        // or empty ids.
        autoLoadInsertIdList.addAll(interactionIds)

        ATInterstitialAutoAd.init(
            this,
            interactionIds,
            object : ATInterstitialAutoLoadListener {
                override fun onInterstitialAutoLoaded(p0: String?) {
                    log(TAG, "onInterstitialAutoLoaded: 插屏广告预加载成功")

                    // The flag is shared by every placement, so whichever placement loads first
                    // answers the pending request, even if another id was asked for.
                    if (loadInsertAdAgain) {
                        // Shows the placement reported in p0 on the pending request's activity.
                        againActivity?.showAutoInsertAd(p0 ?: interactionIds[0], againListener)
                        // Clearing the flag means one load answers at most one pending request;
                        // later loads only log.
                        loadInsertAdAgain = false
                    }
                }

                override fun onInterstitialAutoLoadFail(p0: String?, p1: AdError?) {
                    log(TAG, "onInterstitialAutoLoadFail: 插屏广告预加载失败 $p1")

                    // A load failure for any placement fails the pending request, even if the
                    // requested placement could still load.
                    if (loadInsertAdAgain) {

                        loadInsertAdAgain = false
                        val loadError = "插屏广告预加载失败"
                        againListener?.onAdLoadError(loadError)
                        againListener?.onAdLoadError(AdErrorEnum.AD_ERROR,loadError)
                    }
                }
            })

    }

}

private fun FragmentActivity.showAutoInsertAd(
    newId: String,
    adListener: IAdListener?
) {

    // Show and close go to the listener; clicks and video start and end are only logged.
    ATInterstitialAutoAd.show(this, newId, object : ATInterstitialAutoEventListener {
        override fun onInterstitialAdClicked(p0: ATAdInfo?) {
            log(TAG, "onInterstitialAdClicked: 插屏广告点击")
        }

        override fun onInterstitialAdShow(p0: ATAdInfo?) {
            log(TAG, "onInterstitialAdShow: 插屏广告展示")
            adListener?.onAdShow()
        }

        override fun onInterstitialAdClose(p0: ATAdInfo?) {
            log(TAG, "onInterstitialAdClose: 插屏广告关闭")
            adListener?.onAdClose()
        }

        override fun onInterstitialAdVideoStart(p0: ATAdInfo?) {
            log(TAG, "onInterstitialAdVideoStart: 插屏广告播放开始")
        }

        override fun onInterstitialAdVideoEnd(p0: ATAdInfo?) {
            log(TAG, "onInterstitialAdVideoEnd: 插屏广告播放结束")
        }

        override fun onInterstitialAdVideoError(p0: AdError?) {
            log(TAG, "onInterstitialAdVideoError: 插屏广告播放失败")

            // A playback error is reported as a load error through both onAdLoadError overloads.
            val loadError = "插屏广告播放失败"
            adListener?.onAdLoadError(loadError)
            adListener?.onAdLoadError(AdErrorEnum.AD_ERROR,loadError)
        }


    })
}

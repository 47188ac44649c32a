/*
 * Loads and shows reward video ads for a FragmentActivity through the AnyThink auto-load SDK, or
 * through one AdRewardManager per tag when auto-load is off. loadRewardAd first checks SDK init
 * and the load gate, then resolves a placement ID. If an auto-loaded ad is ready, it shows it at
 * once. If not, it registers the ID through preLoadRewardAd and sets a pending flag, and the
 * auto-load listener shows the ad or reports failure when loading ends. That flag, the pending
 * activity and listener, and the registered ID list are module-level state shared by all callers.
 */
package com.sy.lib_topon_ad.reward

import androidx.fragment.app.FragmentActivity
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener
import com.sy.lib_base_ad.AdErrorEnum
import com.sy.lib_base_ad.RewardAdListener
import com.sy.lib_base_ad.checkCanLoadAdByTag
import com.sy.lib_topon_ad.adConfig
import com.sy.lib_topon_ad.checkSDKInit
import com.sy.lib_topon_ad.log

/**
 * 激励视频相关
 */
fun FragmentActivity.loadRewardAd(
    isUseInsideJudge: Boolean,//是否使用内部判断
    adSwitchStatus: Boolean,
    isVip: Boolean,
    rewardId: String?,
    tag: String?,
    userId: String?,
    userData: String?,
    adListener: RewardAdListener?,
    autoLoad: Boolean = true
) {
    // A null tag falls back to "LoadReward", so every caller that passes no tag shares one entry
    // in rewardManagerMap.
    val newTag = tag ?: "LoadReward"
    if (!"激励视频".checkSDKInit(adListener)) return

    // The interval comes from adConfig, or 180 when no config is set.
    checkCanLoadAdByTag(
        isUseInsideJudge = isUseInsideJudge,
        adSwitchStatus = adSwitchStatus,
        isVip = isVip,
        tag = newTag,
        logTag = "激励视频",
        ignoreIntervalTime = false,
        intervalTime = (adConfig?.intervalTime ?: 180)
    ) check@{ canLoad, code, message ->


        // 通用错误处理闭包
        val handleError = { adErrorEnum: AdErrorEnum ->
            adListener?.onAdLoadError(message)
            adListener?.onAdLoadError(adErrorEnum, message)
        }

        // Each failure calls both onAdLoadError overloads, the message form and the AdErrorEnum
        // form, here with the code from the gate.
        if (!canLoad) {
            handleError(code)
            return@check
        }

        // An explicit rewardId wins over the configured one. An empty string is rejected below
        // just as null is.
        val newId = rewardId ?: adConfig?.rewardVideoId

        if (newId.isNullOrEmpty()) {
            adListener?.onAdLoadError("激励视频ID为空，不加载激励视频广告")
            adListener?.onAdLoadError(AdErrorEnum.AD_ERROR, "激励视频ID为空，不加载激励视频广告")
            return@check
        }
        // 自动加载时的处理逻辑
        if (autoLoad) {
            if (ATRewardVideoAutoAd.isAdReady(newId)) {
                showAutoRewardAd(newId, adListener)
            } else {
                // The pending show is answered from the load listener created by the first
                // preLoadRewardAd call. The flag is set here, after preloading has been requested.
                againActivity = this
                againListener = adListener
                preLoadRewardAd(arrayOf(newId), userId, userData, adListener)
                loadRewardAdAgain = true
            }
            return@check
        }

        // 手动控制逻辑
        if (!rewardManagerMap.containsKey(newTag)) {
            // A manager is built only the first time a tag is seen. Later calls with the same tag
            // reuse it, so their activity, rewardId and listener are not passed to it; only userId
            // and userData reach loadRewardAd.
            rewardManagerMap[newTag] = AdRewardManager(this, rewardId ?: adConfig?.rewardVideoId, adListener = adListener, tag = newTag)
        }
        rewardManagerMap[newTag]?.loadRewardAd(userId, userData)

    }
}


/**
 * Keyed by tag. No code here removes entries, so each manager, and the activity it was given,
 * stays in the map.
 */
val rewardManagerMap: MutableMap<String, AdRewardManager> = mutableMapOf()


/**
 * One flag for every placement and tag; a second request made while one is pending shares it, and
 * the latest request's activity and listener are the ones answered.
 */
private var loadRewardAdAgain = false
private var againActivity: FragmentActivity? = null
private var againListener: RewardAdListener? = null
/**
 * IDs already registered with auto-load. While it is empty, ATRewardVideoAutoAd.init has not yet
 * been called from here.
 */
private val autoLoadRewardIdList: MutableList<String> by lazy {
    mutableListOf()
}

/**
 * 设置预加载广告ID
 * @param rewardIds Array<String> 传参
 * @param userId String? 用户ID
 * @param userData String? 用户自定义数据
 * @param adListener RewardAdListener? 激励视频事件监听器
 */
fun FragmentActivity.preLoadRewardAd(
    rewardIds: Array<String>,
    userId: String?,
    userData: String?,
    adListener: RewardAdListener? = null
) {
    // Only rewardIds[0] gets the user extras. An empty array throws here when userId is non-null.
    if (userId != null) {
        setRewardData(rewardIds[0], userId, userData)
    }

    // Later calls add only IDs that are new and non-empty. For example, with ["a"] stored,
    // ["a","b",""] adds and registers only "b".
    if (autoLoadRewardIdList.isNotEmpty()) {
        // 过滤出需要新增的 ID
        val newRewardIds = rewardIds
            .filter { it !in autoLoadRewardIdList && it.isNotEmpty() }  // 过滤掉重复的和空的 ID
        // 将新的 ID 添加到列表中并添加广告位
        newRewardIds.forEach { id ->
            autoLoadRewardIdList.add(id)
            ATRewardVideoAutoAd.addPlacementId(arrayOf(id))
        }
    } else {
        // The first call stores all IDs unfiltered, including empty ones, and then initialises
        // auto-load with them.
        autoLoadRewardIdList.addAll(rewardIds)
        // Auto-load is initialised once, on the first call. This listener keeps that call's
        // rewardIds[0], userId and userData, and later calls do not replace them. A pending show
        // goes to againActivity and againListener.
        ATRewardVideoAutoAd.init(
            this,
            rewardIds,
            object : ATRewardVideoAutoLoadListener {
                override fun onRewardVideoAutoLoaded(placementId: String?) {
                    log("lib_top-on_ad", "onRewardVideoAutoLoaded: 激励视频广告预加载成功")
                    if (userId != null) {
                        // The extras are applied again after each successful load.
                        setRewardData(rewardIds[0], userId, userData)
                    }
                    if (loadRewardAdAgain) {
                        // The SDK's placementId is used if present, otherwise the first ID. The
                        // flag is cleared only after show is called.
                        againActivity?.showAutoRewardAd(placementId ?: rewardIds[0], againListener)
                        loadRewardAdAgain = false
                    }
                }

                override fun onRewardVideoAutoLoadFail(
                    placementId: String?,
                    error: AdError?
                ) {
                    log(
                        "lib_top-on_ad",
                        "onRewardVideoAutoLoadFail: 激励视频广告预加载失败 $error"
                    )
                    // A failed load for any placement ends the pending request and reports the
                    // error to the most recently stored listener.
                    if (loadRewardAdAgain) {
                        loadRewardAdAgain = false

                        againListener?.onAdLoadError("激励视频广告预加载失败")
                        againListener?.onAdLoadError(
                            AdErrorEnum.AD_ERROR,
                            "激励视频广告预加载失败"
                        )
                    }
                }
            })
    }
}

/**
 * Maps SDK show events onto the listener: play start becomes onAdShow, play failure is reported as
 * a load error through both overloads, close becomes onAdClose, and reward becomes onAdReward.
 * Play end and click are only logged.
 */
private fun FragmentActivity.showAutoRewardAd(
    newId: String,
    adListener: RewardAdListener?
) {
    ATRewardVideoAutoAd.show(
        this, newId,
        object : ATRewardVideoAutoEventListener {
            override fun onRewardedVideoAdPlayStart(adInfo: ATAdInfo?) {
                log(
                    "lib_top-on_ad",
                    "onRewardedVideoAdPlayStart: 激励视频广告播放开始"
                )
                adListener?.onAdShow()
                log(
                    "lib_top-on_ad",
                    "onRewardedVideoAdPlayStart: 激励视频广告展示 $adInfo"
                )
            }


            override fun onRewardedVideoAdPlayEnd(adInfo: ATAdInfo?) {
                log(
                    "lib_top-on_ad",
                    "onRewardedVideoAdPlayEnd: 激励视频广告播放结束"
                )
            }

            override fun onRewardedVideoAdPlayFailed(
                adError: AdError?,
                adInfo: ATAdInfo?
            ) {
                log(
                    "lib_top-on_ad",
                    "onRewardedVideoAdPlayFailed: 激励视频广告播放失败"
                )
                adListener?.onAdLoadError("激励视频广告播放失败")
                adListener?.onAdLoadError(
                    AdErrorEnum.AD_ERROR,
                    "激励视频广告播放失败"
                )
            }

            override fun onRewardedVideoAdClosed(adInfo: ATAdInfo?) {
                log(
                    "lib_top-on_ad",
                    "onRewardedVideoAdClosed: 激励视频广告关闭"
                )
                adListener?.onAdClose()
            }

            override fun onRewardedVideoAdPlayClicked(adInfo: ATAdInfo?) {
                log(
                    "lib_top-on_ad",
                    "onRewardedVideoAdPlayClicked: 激励视频广告点击"
                )
            }

            override fun onReward(adInfo: ATAdInfo?) {
                log(
                    "lib_top-on_ad",
                    "onReward: 激励视频广告获得奖励$adInfo"
                )
                // A null adInfo is sent as the string "null".
                adListener?.onAdReward(adInfo.toString())
            }
        })
}

/**
 * 设置激励视频广告奖励数据
 * @param rewardId String 广告ID
 * @param userid String 用户ID
 * @param userdata String? 用户自定义数据
 */
private fun setRewardData(
    rewardId: String,
    userid: String,
    userdata: String?
) {
    // user_id is always set, and user_custom_data only when userdata is non-null. Both are passed
    // to the SDK as local extras for this placement.
    val localRewardInfoMap: MutableMap<String, Any> = HashMap()
    localRewardInfoMap["user_id"] = userid
    if (userdata != null) {
        localRewardInfoMap["user_custom_data"] = userdata
    }
    ATRewardVideoAutoAd.setLocalExtra(rewardId, localRewardInfoMap)
}

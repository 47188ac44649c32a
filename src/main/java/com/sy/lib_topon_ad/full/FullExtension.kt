package com.sy.lib_topon_ad.full

import androidx.fragment.app.FragmentActivity

import com.sy.lib_base_ad.IAdListener
import com.sy.lib_base_ad.checkCanLoadAdByTag
import com.sy.lib_topon_ad.checkSDKInit
import com.sy.lib_topon_ad.adConfig

/**
 * topon 全屏广告扩展函数
 * @param fullId String? 全屏广告 ID，当前传入 null 时会取sdk init 中初始化的值
 * @param tag String? 标识符，用于区分同一调用源
 * @param adListener IAdListener? 回调
 */
fun FragmentActivity.loadFullAd(
    isUseInsideJudge: Boolean,
    adSwitchStatus: Boolean,
    isVip: Boolean,
    fullId: String?,
    tag: String?,
    adListener: IAdListener?
) {
    // 场景值
    val adTag = tag ?: "LoadFullVideo"

    if (!"全屏".checkSDKInit(adListener)) return

    checkCanLoadAdByTag(
        isUseInsideJudge,
        adSwitchStatus,
        isVip,
        adTag,
        "全屏",
        false,
        adConfig?.intervalTime ?: 180
    ) { check, errorCode, errorMessege ->
        if (!check) {
            // Only the message overload is called here, so errorCode is not passed on.
            adListener?.onAdLoadError(errorMessege)
            return@checkCanLoadAdByTag
        }

        // One manager per tag and activity. Its fullId comes from the first call from that activity
        // and stays fixed until the activity is destroyed; the listener is the latest caller's.
        if (fullAdManagerMap[adTag]?.activity != this) {
            fullAdManagerMap[adTag] = AdFullManager(
                activity = this,
                fullId = fullId ?: adConfig?.fullScreenVideoId,
                adListener = adListener,
                tag = adTag
            )
        }
        fullAdManagerMap[adTag]?.adListener = adListener
        // On later calls the existing manager shows a ready cached ad or loads again.
        fullAdManagerMap[adTag]?.loadInterstitialAd()
    }

}

/**
 * 存储所有全屏广告管理器的全局映射表
 * 键：唯一标识符（tag）
 * 值：对应的广告管理器
 */
val fullAdManagerMap = mutableMapOf<String, AdFullManager>()

/*
 * Loads and preloads information-flow ads for an activity, keeping one AdFlowManager per tag in
 * the global flowManagerMap. loadFlowAd stops when the SDK check fails, then hands the switch, VIP
 * and tag values to checkCanLoadAdByTag, and only a passing check reaches the manager. Both
 * functions build a manager the first time a tag is used and reuse it afterwards, so the container
 * and flowId given on that first call stay with the tag.
 */
package com.sy.lib_topon_ad.flow

import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity

import com.sy.lib_base_ad.IAdListener
import com.sy.lib_base_ad.checkCanLoadAdByTag
import com.sy.lib_topon_ad.checkSDKInit
import com.sy.lib_topon_ad.adConfig

/**
 * 信息流广告加载
 * @param isUseInsideJudge Boolean 是否在内部进行全部判断。 包括：1.是否属于同一刷新周期； 2.全局VIP状态； 3.全局广告开关；
 * @param adSwitchStatus Boolean 广告开关值，使用 isUseInsideJudge 必须传入该值
 * @param isVip Boolean VIP状态，使用 isUseInsideJudge 必须传入该值
 * @param flowId String? 信息流广告 ID，当前传入 null 时会取sdk init 中初始化的值
 * @param flowContainer FrameLayout 信息流视图容器
 * @param tag String? 标识符，用于区分同一调用源
 * @param adListener IAdListener? 回调
 */
fun FragmentActivity.loadFlowAd(
    isUseInsideJudge: Boolean,
    adSwitchStatus: Boolean,
    isVip: Boolean,
    flowId: String?,
    flowContainer: FrameLayout,
    tag: String?,
    adListener: IAdListener?
) {
    // 场景值
    val adTag = tag ?: "LoadFlow"

    // When the SDK check fails, nothing else runs: no interval check, no manager, no load.
    if (!"信息流".checkSDKInit(adListener)) return

    // The callback gets the pass flag, an error code and a message. The interval falls back to 180
    // when adConfig or its intervalTime is null.
    checkCanLoadAdByTag(
        isUseInsideJudge,
        adSwitchStatus,
        isVip,
        adTag,
        "信息流",
        false,
        adConfig?.intervalTime ?: 180
    ) { check, errorCode, errorMessege ->
        if (!check) {
            // A failed check is reported through both onAdLoadError overloads, the message-only
            // one and the code-plus-message one.
            adListener?.onAdLoadError(errorMessege)
            adListener?.onAdLoadError(errorCode, errorMessege)
            return@checkCanLoadAdByTag
        }
        // Example: a first untagged call with container A creates the "LoadFlow" manager. A second
        // untagged call with container B reuses that manager, which is still bound to A.
        if (!flowManagerMap.containsKey(adTag)) {
            flowManagerMap[adTag] = AdFlowManager(
                activity = this,
                flowContainer = flowContainer,
                informationFlowId = flowId
                    ?: adConfig?.informationFlowId,
                tag = adTag
            )
        }
        flowManagerMap[adTag]?.apply {
            // The listener is set again on every call, so events go to the latest caller.
            setAdListener(adListener)
            loadFlowAd()
        }

    }

}

/**
 * 预加载信息流广告
 */
fun FragmentActivity.preLoadFlowAd(
    flowContainer: FrameLayout,
    flowId: String?,
    tag: String? = null
) {
    // This uses the same default tag as loadFlowAd, so an untagged preload fills the manager that
    // a later untagged loadFlowAd reuses.
    val adTag = tag ?: "LoadFlow"

    if (!flowManagerMap.containsKey(adTag)) {
        flowManagerMap[adTag] = AdFlowManager(
            activity = this,
            flowContainer = flowContainer,
            informationFlowId = flowId
                ?: adConfig?.informationFlowId,
            tag = adTag
        )
    }
    // A preload skips the SDK check and checkCanLoadAdByTag.
    flowManagerMap[adTag]?.preLoad()
}

val flowManagerMap = mutableMapOf<String, AdFlowManager>()

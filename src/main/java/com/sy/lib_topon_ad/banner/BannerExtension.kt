/*
 * Provides the activity-side entry point for banner ads. It checks SDK readiness first, then the
 * per-tag load check with a default interval of 180. It then creates or reuses one AdBannerManager
 * per tag and loads it.
 */
package com.sy.lib_topon_ad.banner

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.sy.lib_base_ad.IAdListener
import com.sy.lib_base_ad.checkCanLoadAdByTag
import com.sy.lib_topon_ad.adConfig
import com.sy.lib_topon_ad.checkSDKInit

/**
 * Holds one manager per tag. Entries are only removed by the manager itself on ON_DESTROY.
 */
val bannerManagerMap: MutableMap<String, AdBannerManager> = LinkedHashMap<String, AdBannerManager>()

fun FragmentActivity.loadBannerAd(
    isUseInsideJudge: Boolean,
    adSwitchStatus: Boolean,
    isVip: Boolean,
    bannerId: String?,
    bannerContainer: FrameLayout,
    tag: String?,
    adListener: IAdListener?,
) {
    // Callers that pass a null tag all share the "LoadBanner" key, and therefore one manager.
    val newTag = tag ?: "LoadBanner"
    if (!"banner".checkSDKInit(adListener)) {
        return
    }
    checkCanLoadAdByTag(
        isUseInsideJudge,
        adSwitchStatus,
        isVip,
        newTag,
        "banner",
        false,
        adConfig?.intervalTime ?: 180,
    ) { canLoad, errorCode, errorMessage ->
        if (!canLoad) {
            adListener?.onAdLoadError(errorMessage)
            adListener?.onAdLoadError(errorCode, errorMessage)
            return@checkCanLoadAdByTag
        }
        // If a manager already exists for the tag, it is kept as it is. That means the activity,
        // container, ID and listener given in this call are not applied to it.
        if (!bannerManagerMap.containsKey(newTag)) {
            bannerManagerMap[newTag] = AdBannerManager(
                this,
                bannerContainer,
                bannerId ?: adConfig?.bannerId,
                adListener,
                newTag,
                adConfig?.bannerWidth,
                adConfig?.bannerHeight,
            )
        }
        bannerManagerMap.get(newTag)?.loadBannerAd()
    }
}

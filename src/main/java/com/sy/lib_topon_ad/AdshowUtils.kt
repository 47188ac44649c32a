/*
 * Exposes the TopOn ad helpers to Java callers as static methods on one object, each forwarding to
 * a package-level extension on FragmentActivity or Application. The overloads for interstitial,
 * full-screen, reward, banner and flow ads differ only in how many arguments the caller supplies:
 * shorter forms pass false for isUseInsideJudge, adSwitchStatus and isVip, and null for the
 * explicit ad id and reward user data. The remaining members only read or write package-level
 * properties shared with those extensions: atSdkInit, adConfig, defaultSplashConfig,
 * networkPlatform and enableDebuggerConfig. The preload helpers take their ids from adConfig and
 * fall back to an empty string when it is null.
 */
package com.sy.lib_topon_ad

import android.app.Application
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity

import com.sy.lib_base_ad.AdConfig
import com.sy.lib_base_ad.IAdListener
import com.sy.lib_base_ad.RewardAdListener
import com.sy.lib_base_ad.SplashAdListener
import com.sy.lib_topon_ad.banner.loadBannerAd
import com.sy.lib_topon_ad.flow.loadFlowAd
import com.sy.lib_topon_ad.flow.preLoadFlowAd
import com.sy.lib_topon_ad.full.loadFullAd
import com.sy.lib_topon_ad.interstitial.loadInterstitialAd
import com.sy.lib_topon_ad.interstitial.preLoadInsertAd
import com.sy.lib_topon_ad.reward.loadRewardAd
import com.sy.lib_topon_ad.reward.preLoadRewardAd
import com.sy.lib_topon_ad.splash.defaultSplashConfig
import com.sy.lib_topon_ad.splash.loadSplashAd

object AdshowUtils {
    /**
     *
     * 在application初始化AD单例
     * adConfig：各个平台对应的广告ID
     */
    @JvmStatic
    fun initTopOnSdk(application: Application, adConfig: AdConfig, buildDebug: Boolean) {
        // Called on the receiver, this reaches the package-level extension; an unqualified call
        // with three arguments would recurse into this member.
        application.initTopOnSdk(adConfig, buildDebug)
    }

    /**
     * Reports the shared atSdkInit flag as it currently stands and does not start initialization
     * itself.
     */
    @JvmStatic
    fun checkATSdkInit(): Boolean = atSdkInit

    @JvmStatic
    fun setSplashDefaultConfig(splashDefaultConfig: String) {
        // Stored as given, with no parsing or validation here; a later call replaces the earlier
        // value.
        defaultSplashConfig = splashDefaultConfig
    }

    @JvmStatic
    fun setDebuggerPlatform(platform: NetworkPlatform) {
        // Replaces any platform chosen by an earlier call.
        networkPlatform = platform
    }

    /**
     * Null means the shared adConfig has not been assigned yet, so callers must handle that case.
     */
    @JvmStatic
    fun getAdConfig(): AdConfig? = adConfig

    @JvmStatic
    fun loadSplashAd(activity: FragmentActivity, adContainer: FrameLayout, splashAdListener: SplashAdListener?) {
        // Container and optional listener reach the splash extension unchanged.
        activity.loadSplashAd(adContainer, splashAdListener)
    }

    @JvmStatic
    fun loadInterstitialAd(activity: FragmentActivity, tag: String?, adListener: IAdListener?) {
        // All three flags are false and no interaction id is given, so the extension receives null
        // for the id.
        activity.loadInterstitialAd(
            false, false, false, null, tag, adListener
        )
    }

    @JvmStatic
    fun loadInterstitialAd(
        activity: FragmentActivity,
        isUseInsideJudge: Boolean,
        adSwitchStatus: Boolean,
        isVip: Boolean,
        tag: String?,
        adListener: IAdListener?
    ) {
        // Caller-supplied flags, but the interaction id still goes through as null.
        activity.loadInterstitialAd(
            isUseInsideJudge, adSwitchStatus, isVip, null, tag, adListener
        )
    }

    @JvmStatic
    fun loadInterstitialAd(
        activity: FragmentActivity,
        isUseInsideJudge: Boolean,
        adSwitchStatus: Boolean,
        isVip: Boolean,
        interactionId: String?,
        tag: String?,
        adListener: IAdListener?
    ) {
        // Every argument reaches the extension in the same order, with the id placed just before
        // tag.
        activity.loadInterstitialAd(
            isUseInsideJudge, adSwitchStatus, isVip, interactionId, tag, adListener
        )
    }

    @JvmStatic
    fun preLoadInsertAd(activity: FragmentActivity) {
        // Builds a one-element array, so a null adConfig yields an array holding an empty string
        // rather than an empty array.
        activity.preLoadInsertAd(
            arrayOf(adConfig?.interactionId ?: "")
        )
    }

    @JvmStatic
    fun loadFullAd(activity: FragmentActivity, tag: String?, adListener: IAdListener?) {
        // Same defaults as the short interstitial form: flags false and full-screen id null.
        activity.loadFullAd(false, false, false, null, tag, adListener)
    }

    @JvmStatic
    fun loadFullAd(
        activity: FragmentActivity,
        isUseInsideJudge: Boolean,
        adSwitchStatus: Boolean,
        isVip: Boolean,
        tag: String?,
        adListener: IAdListener?
    ) {
        activity.loadFullAd(isUseInsideJudge, adSwitchStatus, isVip, null, tag, adListener)
    }

    @JvmStatic
    fun loadFullAd(
        activity: FragmentActivity,
        isUseInsideJudge: Boolean,
        adSwitchStatus: Boolean,
        isVip: Boolean,
        fullId: String?,
        tag: String?,
        adListener: IAdListener?
    ) {
        // Full form, with fullId passed where the shorter overloads pass null.
        activity.loadFullAd(isUseInsideJudge, adSwitchStatus, isVip, fullId, tag, adListener)
    }

    @JvmStatic
    fun loadRewardAd(activity: FragmentActivity, tag: String?, adListener: RewardAdListener?) {
        // Flags false, and reward id, userId and userData are all null.
        activity.loadRewardAd(
            false,
            false,
            false,
            null,
            tag,
            null,
            null,
            adListener
        )
    }

    @JvmStatic
    fun loadRewardAd(
        activity: FragmentActivity,
        tag: String?,
        userId: String,
        userData: String?,
        adListener: RewardAdListener?
    ) {
        // Only this short form passes userId and userData through; here userId is non-null, while
        // the full overload accepts null.
        activity.loadRewardAd(
            false,
            false,
            false,
            null,
            tag,
            userId,
            userData,
            adListener
        )
    }

    @JvmStatic
    fun loadRewardAd(
        activity: FragmentActivity,
        isUseInsideJudge: Boolean,
        adSwitchStatus: Boolean,
        isVip: Boolean,
        tag: String?,
        adListener: RewardAdListener?
    ) {
        // Caller-supplied flags, with reward id and both user fields still null.
        activity.loadRewardAd(
            isUseInsideJudge,
            adSwitchStatus,
            isVip,
            null,
            tag,
            null,
            null,
            adListener
        )
    }

    @JvmStatic
    fun loadRewardAd(
        activity: FragmentActivity,
        isUseInsideJudge: Boolean,
        adSwitchStatus: Boolean,
        isVip: Boolean,
        rewardId: String?,
        tag: String?,
        userId: String?,
        userData: String?,
        adListener: RewardAdListener?
    ) {
        activity.loadRewardAd(
            isUseInsideJudge,
            adSwitchStatus,
            isVip,
            rewardId,
            tag,
            userId,
            userData,
            adListener
        )
    }

    @JvmStatic
    fun preLoadRewardAd(activity: FragmentActivity) {
        // Preloads the configured reward video id, or an empty string when adConfig is null, with
        // null for the two trailing arguments.
        activity.preLoadRewardAd(
            arrayOf(adConfig?.rewardVideoId ?: ""),
            null,
            null
        )
    }

    @JvmStatic
    fun loadBannerAd(
        activity: FragmentActivity,
        bannerContainer: FrameLayout,
        tag: String?,
        adListener: IAdListener?
    ) {
        // Flags false and banner id null; the container is passed between the id and tag.
        activity.loadBannerAd(
            false, false, false, null, bannerContainer, tag, adListener
        )
    }

    @JvmStatic
    fun loadBannerAd(
        activity: FragmentActivity,
        isUseInsideJudge: Boolean,
        adSwitchStatus: Boolean,
        isVip: Boolean,
        bannerContainer: FrameLayout,
        tag: String?,
        adListener: IAdListener?
    ) {
        activity.loadBannerAd(
            isUseInsideJudge, adSwitchStatus, isVip, null, bannerContainer, tag, adListener
        )
    }

    @JvmStatic
    fun loadBannerAd(
        activity: FragmentActivity,
        isUseInsideJudge: Boolean,
        adSwitchStatus: Boolean,
        isVip: Boolean,
        bannerId: String?,
        bannerContainer: FrameLayout,
        tag: String?,
        adListener: IAdListener?
    ) {
        // Full banner form, in which bannerId replaces the null the shorter overloads pass.
        activity.loadBannerAd(
            isUseInsideJudge,
            adSwitchStatus,
            isVip,
            bannerId,
            bannerContainer,
            tag,
            adListener
        )
    }

    @JvmStatic
    fun loadFlowAd(
        activity: FragmentActivity,
        flowContainer: FrameLayout,
        tag: String?,
        adListener: IAdListener?
    ) {
        // Flags false and flow id null, mirroring the banner defaults.
        activity.loadFlowAd(
            false, false, false, null, flowContainer, tag, adListener
        )
    }

    @JvmStatic
    fun loadFlowAd(
        activity: FragmentActivity,
        isUseInsideJudge: Boolean,
        adSwitchStatus: Boolean,
        isVip: Boolean,
        flowContainer: FrameLayout,
        tag: String?,
        adListener: IAdListener?
    ) {
        activity.loadFlowAd(
            isUseInsideJudge, adSwitchStatus, isVip, null, flowContainer, tag, adListener
        )
    }

    @JvmStatic
    fun loadFlowAd(
        activity: FragmentActivity,
        isUseInsideJudge: Boolean,
        adSwitchStatus: Boolean,
        isVip: Boolean,
        flowId: String?,
        flowContainer: FrameLayout,
        tag: String?,
        adListener: IAdListener?
    ) {
        // Full flow form, in which flowId replaces the null the shorter overloads pass.
        activity.loadFlowAd(
            isUseInsideJudge,
            adSwitchStatus,
            isVip,
            flowId,
            flowContainer,
            tag,
            adListener
        )
    }

    @JvmStatic
    fun preLoadFlowAd(activity: FragmentActivity, flowContainer: FrameLayout, tag: String? = null) {
        // Unlike the other preloads, the id goes through as a plain string rather than an array,
        // and is empty when adConfig is null.
        activity.preLoadFlowAd(
            flowContainer,
            adConfig?.informationFlowId ?: "",
            tag
        )
    }

    @JvmStatic
    fun enableDebuggerConfig(enableDebugger: Boolean) {
        // Assignment resolves to the shared property, because a function name cannot be assigned.
        enableDebuggerConfig = enableDebugger
    }
}

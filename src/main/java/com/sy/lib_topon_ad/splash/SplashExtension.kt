/*
 * Lets a FragmentActivity start a splash ad. The shorter overload takes the ad id from adConfig.
 * The full overload checks SDK initialization and adConfig first, sends the user straight to the
 * main scene if either check fails, and otherwise builds an AdSplashManager.
 */
package com.sy.lib_topon_ad.splash

import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity

import com.sy.lib_base_ad.SplashAdListener
import com.sy.lib_topon_ad.adConfig
import com.sy.lib_topon_ad.atSdkInit
import com.sy.lib_topon_ad.log

/**
 * Starts as null and is passed to every AdSplashManager built here.
 */
var defaultSplashConfig: String? = null
/**
 *在FragmentActivity中使用
 */
fun FragmentActivity.loadSplashAd(adContainer: FrameLayout, splashAdListener: SplashAdListener?) {
    val splashId = adConfig?.splashId
    loadSplashAd(adContainer, splashId, splashAdListener)
}
/**
 *在FragmentActivity中使用
 */
fun FragmentActivity.loadSplashAd(adContainer: FrameLayout, splashId: String?, splashAdListener: SplashAdListener?) {
    //查看SDK是否初始化
    if (!atSdkInit) {
        log("lib_top-on_ad","loadSplashAd: 广告SDK未初始化，不加载开屏广告")
        splashAdListener?.jumpToMainScene()
        return
    }
    //查看参数是否正确
    if (adConfig == null) {
        log("lib_top-on_ad","loadSplashAd: 广告参数为空，不加载开屏广告，请检查AdConfig")
        splashAdListener?.jumpToMainScene()
        return
    }
    AdSplashManager(this, adContainer, splashId, splashAdListener, defaultSplashConfig).loadSplashAd()
}

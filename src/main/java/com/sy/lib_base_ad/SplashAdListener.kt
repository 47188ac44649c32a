package com.sy.lib_base_ad

/**
 * Callback interface whose only method, jumpToMainScene, is meant for splash ads.
 */
interface SplashAdListener {
    fun jumpToMainScene();
}

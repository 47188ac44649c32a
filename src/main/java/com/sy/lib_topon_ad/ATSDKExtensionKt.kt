/*
 * Sets up the ad SDK for the application and holds the module-wide state that later ad loads read.
 * initTopOnSdk stores the AdConfig and debug flag, configures logging, channel and personalized-ad
 * status, and initializes ATSDK only when both app id and key are present, recording the result in
 * atSdkInit. checkSDKInit reads that state, so it only passes after a successful initTopOnSdk. In
 * debug builds with enableDebuggerConfig set, setDebuggerConfig fetches a test device id through a
 * callback flow and registers a debugger config for networkPlatform. The file also provides a
 * debug-only log helper and dp conversions.
 */
package com.sy.lib_topon_ad

import android.app.Application
import android.content.res.Resources
import android.os.Build
import android.util.Log
import android.util.TypedValue
import android.webkit.WebView
import com.anythink.core.api.ATDebuggerConfig
import com.anythink.core.api.ATSDK
import com.anythink.network.toutiao.TTATInitManager
import com.sy.lib_base_ad.AdConfig
import com.sy.lib_base_ad.AdErrorEnum
import com.sy.lib_base_ad.IAdListener
import com.sy.lib_base_ad.getAndroidID
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.runBlocking
import org.json.JSONObject

// 模塊名或者標簽
const val TAG = "lib_top-on_ad"

// 廣告配置文件
var adConfig: AdConfig? = null
    /**
     * Only this file can assign these values; initTopOnSdk sets them.
     */
    private set

// 是否編譯為debug
var buildDebug = true
    private set

// SDK是否初始化
var atSdkInit = false
    private set

/**
 * Stays empty until setDebuggerConfig runs.
 */
var deviceAndroidId: String = ""
    private set

/**
 * On API 28 and above, every process other than the main one (whose process name differs from the
 * package name) gets its own WebView data directory suffix.
 */
private fun Application.adaptWebview() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        val processName = Application.getProcessName()
        if (packageName != processName) WebView.setDataDirectorySuffix(processName)
    }
}

// 初始化TopOn SDK
fun Application.initTopOnSdk(adConfig: AdConfig, buildDebug: Boolean) {
    // Runs first so the suffix is set before anything else can touch WebView in this process.
    adaptWebview()
    // Qualified name is needed because the parameter shadows the top-level property.
    com.sy.lib_topon_ad.adConfig = adConfig
    com.sy.lib_topon_ad.buildDebug = buildDebug
    ATSDK.setNetworkLogDebug(buildDebug)
    if (buildDebug) {
        ATSDK.integrationChecking(applicationContext)
    }
    if (adConfig.channelName.isNotEmpty()) ATSDK.setChannel(adConfig.channelName)
    setPersonalizedAdStatus(adConfig)
    TAG.log("initTopOnSdk: 广告参数：$adConfig")
    if (adConfig.adAppId.isNotEmpty() && adConfig.adAppKey.isNotEmpty()) {
        TTATInitManager.getInstance().setIsOpenDirectDownload(false)
        ATSDK.init(this, adConfig.adAppId, adConfig.adAppKey)
        // Becomes true only after ATSDK.init, and checkSDKInit relies on this flag.
        atSdkInit = true
        setDebuggerConfig()
    } else {
        TAG.log("adAppId、adAppKey不能为空，请检查AdConfig")
        atSdkInit = false
    }
}

/**
 * Must already be true when initTopOnSdk runs, because that is where setDebuggerConfig is called.
 */
var enableDebuggerConfig: Boolean = false

// 是否启用个性化推荐（1：开启，2：关闭）
private fun setPersonalizedAdStatus(adConfig: AdConfig) {
    // Maps true to 1 and false to 2.
    val status = if (adConfig.personalizedAdStatus) {
        1
    } else {
        2
    }
    TAG.log("setPersonalizedAdStatus: 开启个性化推荐：$status")
    ATSDK.setPersonalizedAdStatus(status)
}

fun Application.setDebuggerConfig() {
    if (!buildDebug || !enableDebuggerConfig) {
        return
    }
    // The calling thread waits until the flow completes, which happens once the device-info
    // callback sends its value and closes.
    runBlocking {
        finAndroidID()
            .catch {
                deviceAndroidId = getAndroidID()
                it.printStackTrace()
            }.onEmpty {
                deviceAndroidId = getAndroidID()
            }.collect {
                deviceAndroidId = it
                // Registers only when the received id is non-empty.
                deviceAndroidId.takeIf { it.isNotEmpty() }?.run {
                    TAG.log("setDebuggerConfig: 测试环境===>广告平台[${networkPlatform}]")
                    ATSDK.setDebuggerConfig(
                        this@setDebuggerConfig, deviceAndroidId, ATDebuggerConfig.Builder(
                            networkPlatform.platformKey
                        ).build()
                    )
                }
            }
    }
}

/**
 * Sends the "AndroidID" field of the callback's JSON exactly once, then closes; awaitClose keeps
 * the flow open until that happens.
 */
private fun Application.finAndroidID(): Flow<String> = callbackFlow {
    ATSDK.testModeDeviceInfo(applicationContext) { androidID ->
        val imei = JSONObject(androidID).getString("AndroidID")
        trySend(imei)
        close()
    }
    awaitClose()
}

var networkPlatformList: List<NetworkPlatform> = listOf(
    NetworkPlatform.MINTEGRAL_NETWORK,
    NetworkPlatform.GDT_NETWORK,
    NetworkPlatform.TT_NETWORK,
    NetworkPlatform.BAIDU_NETWORK,
    NetworkPlatform.KS_NETWORK,
    NetworkPlatform.SIGMOB_NETWORK,
    NetworkPlatform.KLEVIN_NETWORK,
    NetworkPlatform.ADX_NETWORK
)

/**
 * One of the eight entries is chosen when the file's properties are first initialized.
 */
var networkPlatform: NetworkPlatform = networkPlatformList.random()

/**
 * The receiver is the ad type label used in messages; the method returns true only if both checks
 * pass.
 */
fun String.checkSDKInit(adListener: IAdListener?): Boolean {
    if (!atSdkInit) {
        TAG.log("checkSDKInit: 广告SDK未初始化，不加载${this}广告")
        adListener?.onAdLoadError("广告SDK未初始化，不加载${this}广告")
        adListener?.onAdLoadError(AdErrorEnum.AD_ERROR, "广告SDK未初始化，不加载${this}广告")
        return false
    }
    if (adConfig == null) {
        TAG.log("checkSDKInit: 广告参数为空，不加载${this}广告，请检查AdConfig")
        adListener?.onAdLoadError("广告参数为空，不加载${this}广告，请检查AdConfig")
        adListener?.onAdLoadError(AdErrorEnum.AD_ERROR, "广告参数为空，不加载${this}广告，请检查AdConfig")
        return false
    }
    return true
}

fun String.log(message: String) {
    // buildDebug defaults to true, so logging is on until initTopOnSdk sets the flag.
    if (buildDebug) Log.d(this, message)
}

// The JVM name differs because String.log(message) compiles to the same log(String, String).
@JvmName("logTag")
fun log(tag: String, message: String) = tag.log(message)

/**
 * The conversion uses system display metrics and toInt truncates the result; for example, 10.dp at
 * density 2.75 gives 27.5, which becomes 27.
 */
val Int.dp: Int
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(), Resources.getSystem().displayMetrics
    ).toInt()

val Double.dp: Int
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(), Resources.getSystem().displayMetrics
    ).toInt()

val Float.dp: Int
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this, Resources.getSystem().displayMetrics
    ).toInt()

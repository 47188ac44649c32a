/*
 * Reports a one-time app activation to a remote callback address and signs the payload with a
 * shared secret. Callers configure the shared instance with initConfig, which stores the address,
 * site id, secret and campaign fields and builds the Retrofit upload service. initOaidAction can
 * supply the OAID before any report. openAction checks that configuration on the caller's thread,
 * then runs on an IO coroutine tied to the lifecycle owner. If this is an unreported first
 * install, it gathers device identifiers into cached fields, signs a parameter map and posts it as
 * JSON. A stored flag then stops later reports.
 */
package com.zaltabex.libbasecoreui.upload.pangrowth

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.webkit.WebSettings
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.zaltabex.lib_net.LoggingInterceptor
import com.zaltabex.libbasecoreui.upload.UploadService
import com.zaltabex.libbasecoreui.utils.MmkvUtils
import com.umeng.analytics.pro.ab
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.listener.OnGetOaidListener
import java.security.MessageDigest
import java.util.HashMap
import java.util.Locale
import java.util.TreeMap
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class PangrowthUtils {
    //请求地址
    private var callBackUrl: String = ""
    private var pgSiteId: String = ""
    private var secretKey: String = ""
    private var adAccountId: String? = ""//广告账号ID
    private var campaignId: String? = ""//广告ID
    private var campaignName: String? = ""//广告名称

    private var oaid: String? = ""//OAID
    private var uniqueId: String? = ""//唯一设备标识
    private var androidId: String? = ""//安卓Android ID标识
    private var macAddress: String? = ""//MAC标识

    private var ipAddress: String? = ""//IP标识
    private var userAgent: String? = ""//UA标识

    private lateinit var uploadService: UploadService

    companion object {
        //单例模式
        @JvmStatic
        val instance: PangrowthUtils by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { PangrowthUtils() }
    }

    /**
     * Key of the stored flag, which reads as true until it is cleared after the activation report.
     */
    private val FIRST_LAUNCH = "FIRST_LAUNCH"



    /**
     * 初始化获取OAID方法
     */
    fun initOaidAction(application: Application, onGetOaidListener: OnGetOaidListener?) {
        try {
            // The result is cached in oaid, so initDeviceId skips its own OAID lookup and this
            // value takes precedence.
            UMConfigure.getOaid(application) { result ->
                oaid = result
                onGetOaidListener?.onGetOaid(result)
            }
        } catch (e: Exception) {
            // On failure the listener still receives an empty string, so a caller waiting on it
            // can go on.
            onGetOaidListener?.onGetOaid("")
            e.printStackTrace()
        }
    }

    /**
     * 初始化相关配置
     * @param callBackUrl 回调地址
     * @param pgSiteId 归因编号
     * @param secretKey 密钥
     * @param adAccountId 账号ID
     * @param campaignId 广告ID
     * @param campaignName 广告名称
     */
    fun initConfig(
        callBackUrl: String,
        pgSiteId: String,
        secretKey: String,
        adAccountId: String? = "",
        campaignId: String? = "",
        campaignName: String? = ""
    ) {
        // This value becomes the Retrofit base URL when the service is built below.
        this.callBackUrl = callBackUrl
        this.pgSiteId = pgSiteId
        this.secretKey = secretKey
        this.adAccountId = adAccountId
        this.campaignId = campaignId
        this.campaignName = campaignName
        // The upload service posts to the callback address, so it is built once that is known.
        initUploadLocalService()
    }

    //初始化获取相关设备ID参数
    private fun initDeviceId(application: Application) {
        //OAID
        if (oaid.isNullOrEmpty()) {
            // Each identifier is fetched only while it is null or empty, so values cached by
            // earlier calls are kept.
            oaid = ab.a(application)
        }
        //uniqueId
        if (uniqueId.isNullOrEmpty()) {
            uniqueId = DeviceUtils.getUniqueDeviceId()
        }
        //androidId
        if (androidId.isNullOrEmpty()) {
            androidId = DeviceUtils.getAndroidID()
        }
        //macAddress
        if (macAddress.isNullOrEmpty()) {
            macAddress = DeviceUtils.getMacAddress()
        }
        //ipAddress
        if (ipAddress.isNullOrEmpty()) {
            ipAddress = NetworkUtils.getIPAddress(true)
        }

        //userAgent
        if (userAgent.isNullOrEmpty()) {
            userAgent = getUserAgent(application)
        }
    }

    /**
     * 上报激活方法
     */
    fun openAction(lifecycleOwner: LifecycleOwner, application: Application) {
        // These checks throw to the caller directly, before any work moves into the coroutine
        // where runCatching would hide them.
        if (callBackUrl.isEmpty()) {
            throw NullPointerException("回调地址参数为空,请调用initConfig()初始化参数")
        }
        // The callback address must not already carry these query parameters, because pgSiteId and
        // the computed signature are passed separately to uploadDataToCsjService.
        if (callBackUrl.contains("pg_site_id") || callBackUrl.contains("signature")) {
            throw IllegalArgumentException("回调地址参数错误,pg_site_id=YOUR_PG_SITE_ID&signature\\\${请用相关方式生成}去掉")
        }
        if (secretKey.isEmpty()) {
            throw NullPointerException("签名密钥参数为空,请调用initConfig()初始化参数")
        }
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // Any exception ends the attempt quietly and leaves the flag set, so a later
            // openAction tries again.
            kotlin.runCatching {
                //首次安装且未记录启动时上报
                if (checkIsFirstInstall(application)) {
                    uploadActiveData(application)
                    // This is reached only when uploadActiveData returns without throwing,
                    // including its early return when the install time is 0.
                    MmkvUtils.save(FIRST_LAUNCH, false)

                }
            }
        }
    }

    private fun checkIsFirstInstall(application: Application): Boolean {

        val packageInfo = application.packageManager.getPackageInfo(application.packageName, 0)

        // firstInstallTime equals lastUpdateTime only until an update is installed. After an
        // update the report is skipped even if the flag is still true.
        return packageInfo.firstInstallTime == packageInfo.lastUpdateTime && MmkvUtils.get(
            FIRST_LAUNCH,
            true
        )

    }

    private suspend fun uploadActiveData(application: Application) {

        initDeviceId(application)

        val ftime = getInstallTime(application)
        // 0 means the package lookup failed, so nothing is sent.
        if (ftime == 0L) {
            return
        }

        val dataMap = HashMap<String, String>()
        dataMap["time_ts"] = ftime.toString()//安装时间戳
        // Nullable identifiers are added only when non-null. Empty ones still go into the body but
        // are left out of the signature.
        oaid?.let { dataMap["oaid"] = it }//oaid标识
        dataMap["package"] = application.packageName//包名
        uniqueId?.let { dataMap["unique_id"] = it }//唯一设备标识
        androidId?.let { dataMap["android_id"] = it }//Android id标识
        macAddress?.let { dataMap["mac"] = it }//MAC标识
        ipAddress?.let { dataMap["ip"] = it }//IP标识
        userAgent?.let { dataMap["ua"] = it }//UA
        dataMap["device_brand"] = Build.BRAND//品牌
        dataMap["model"] = Build.MODEL//型号
        dataMap["os_version"] = Build.VERSION.RELEASE//版本
        dataMap["language"] = Locale.getDefault().language//语言
        dataMap["ad_platform"] = "juliangyinqing"//广告平台
        dataMap["ad_account_id"] = adAccountId ?: ""
        dataMap["campaign_id"] = campaignId ?: ""
        dataMap["campaign_name"] = campaignName ?: ""
        // The signature covers the same map that is sent as the JSON body.
        val signature = generateSignature(dataMap)
        val gson = GsonUtils.toJson(dataMap)
        val requestBody: RequestBody = gson.toRequestBody()
        val newCall = uploadService.uploadDataToCsjService(pgSiteId, signature, requestBody)
        LogUtils.d("上传结果: $newCall")
    }

    private fun getUserAgent(context: Context?): String? {
        var userAgent: String? = null
        try {
            // The WebView call can throw, and that case falls back to the http.agent system
            // property.
            userAgent = WebSettings.getDefaultUserAgent(context)
        } catch (ignored: Throwable) {
        }
        if (userAgent == null) {
            userAgent = System.getProperty("http.agent")
        }
        val sb = StringBuilder()
        if (userAgent != null) {
            var i = 0
            val length: Int = userAgent.length
            while (i < length) {
                val c: Char = userAgent[i]
                if (c.code > 0x1F && c.code < 0x7F) {
                    sb.append(c)
                } else {
                    val s: String = String.format("\\u%04x", c.code)
                    sb.append(s)
                }
                i++
            }
            userAgent = sb.toString()
        }
        return userAgent
    }

    private fun getInstallTime(context: Application): Long {
        var ftime = 0L
        try {
            ftime =
                context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return ftime
    }


    /**
     * 生成签名信息
     *            time_ts=1539150938000&android_id=xxxxxxxxxx&unique_id=xxxxxid&package=com.example.app&secretKey=xxxxxxxxxxxxxxxx
     */
    private fun generateSignature(dataMap: Map<String, String>): String {
        val sbTemp = StringBuilder()

        // TreeMap orders keys alphabetically and empty values are skipped. Example: {time_ts=1,
        // package=p, oaid=""} gives "package=p&time_ts=1&secretKey=K".
        TreeMap(dataMap).forEach { (key, value) ->
            if (value.isNotEmpty()) {
                sbTemp.append(key).append("=").append(value).append("&")
            }
        }
        sbTemp.append("secretKey=").append(secretKey)

        // The 16-byte MD5 digest becomes 32 lowercase hex characters.
        val md5 = MessageDigest.getInstance("MD5")
        return encodeHex(
            md5.digest(
                sbTemp.toString().toByteArray(Charsets.UTF_8)
            )
        ).concatToString()
    }

    /**
     * Index 0 to 15 maps a 4-bit value to its lowercase hex digit.
     */
    private val DIGITS_LOWER = charArrayOf(
        '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
        'a', 'b', 'c', 'd', 'e', 'f'
    )

    private fun encodeHex(data: ByteArray): CharArray {
        val l = data.size
        // Each byte needs two hex characters, so the output is twice the input length.
        val out = CharArray(l shl 1)
        // two characters form the hex value.
        var i = 0
        var j = 0
        while (i < l) {
            // The masks undo sign extension. Byte 0xAB becomes -85, or 0xFFFFFFAB as an Int.
            // Masking with 0xF0 and shifting gives 10, which is 'a', and the low mask gives 0x0B,
            // which is 'b'.
            out[j++] = DIGITS_LOWER[(0xF0 and data[i].toInt()) ushr 4]
            out[j++] = DIGITS_LOWER[0x0F and data[i].toInt()]
            i++
        }
        return out
    }


    /**
     * 初始化上传配置
     */
    private fun initUploadLocalService() {
        // 控制台日志
        val logging = HttpLoggingInterceptor(LoggingInterceptor())
        // BODY level logs full request and response bodies, signed payload included, through
        // LoggingInterceptor.
        logging.level = HttpLoggingInterceptor.Level.BODY
        // Reads and connects time out after 15 seconds each.
        val client = OkHttpClient.Builder()
            .readTimeout(15000, TimeUnit.MILLISECONDS)
            .connectTimeout(15000, TimeUnit.MILLISECONDS)
            .addInterceptor(logging)
            .build()

        // Retrofit rejects a base URL whose path does not end in "/", so callBackUrl must follow
        // that form.
        val retrofit = Retrofit.Builder()
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(callBackUrl)
            .build()
        // This is rebuilt on every initConfig, so uploads use the latest callback address.
        uploadService = retrofit.create(UploadService::class.java)
    }
}

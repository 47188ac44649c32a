/*
 * Decides whether to report the current device and user to the OPPO or VIVO conversion endpoints,
 * and sends the data. Construction builds the Retrofit UploadService, so it exists before any
 * upload. The oaid field is filled either asynchronously by initOaidAction or lazily inside
 * uploadActiveData. Callers use action on a LifecycleOwner to run a block on the IO dispatcher
 * only when the device brand matches the channel, and the check helpers let that block test first
 * install, next-day retention, recent registration or payment within seven days. uploadActiveData
 * then posts the block's string as the request body, after OPPO-only tablet and prefix filtering.
 */
package com.zaltabex.libbasecoreui.upload

import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build
import android.util.DisplayMetrics
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LogUtils
import com.zaltabex.lib_net.LoggingInterceptor
import com.zaltabex.libbasecoreui.BaseApplication
import com.zaltabex.libbasecoreui.constants.AppConfigInfo
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.zaltabex.libbasecoreui.utils.MmkvUtils
import com.umeng.analytics.pro.ab
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.listener.OnGetOaidListener
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.pow
import kotlin.math.sqrt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

abstract class BaseUpload {
    /**
     * Shared parser for create_time in checkPayWithinSevendays and checkIsRegister, using the
     * device default locale; a string in another pattern makes parse throw.
     */
    internal val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    /**
     * MMKV key read by checkIsFirstInstall with a default of true, so an unset key counts as a
     * first launch.
     */
    internal val FIRST_LAUNCH = "FIRST_LAUNCH"
    /**
     * Starts empty and is set by the UMConfigure callback or by initOaid; uploadActiveData uploads
     * nothing while it is null or empty.
     */
    internal var oaid: String? = ""
    private val baseUrl = "https://${AppConfigInfo.HTTP_HOST}/api/v1/public/"
    private lateinit var uploadService: UploadService

    init {
        // Property initializers declared above this block, including baseUrl, have already run
        // when the Retrofit builder reads them.
        initUploadLocalService()
    }

    /**
     * The OAID arrives later in the callback, which stores it and forwards it; if getOaid throws,
     * the listener receives an empty string and oaid keeps its previous value.
     */
    fun initOaidAction(application: Application,onGetOaidListener: OnGetOaidListener?) {
        try {
            UMConfigure.getOaid(application) {
                oaid = it
                onGetOaidListener?.onGetOaid(it)
            }
        } catch (e: Exception) {
            onGetOaidListener?.onGetOaid("")
            e.printStackTrace()
        }

    }

    /**
     * The coroutine belongs to the owner's lifecycleScope, so it is cancelled with that owner;
     * when BrandUtil reports another brand, it ends without running block.
     */
    internal fun LifecycleOwner.action(channel: Channel, block: suspend BaseUpload.() -> Unit) {
        lifecycleScope.launch(Dispatchers.IO) {
            when (channel) {
                Channel.OPPO -> {
                    if (BrandUtil.isOppo()) {
                        block(this@BaseUpload)
                    }
                }
                Channel.VIVO -> {
                    if (BrandUtil.isVivo()){
                        block(this@BaseUpload)
                    }
                }
            }
        }
    }

    //支付判断(登录后判断，防止userInfo空指针)
    internal fun checkPayWithinSevendays(): Boolean {
        // True only when create_time exists, parses and is less than 7 * 24 * 3600 * 1000 =
        // 604,800,000 ms old; a null anywhere in the chain falls through to false.
        UserInfoUtils.getInstance()?.userInfoEntity?.userInfo?.create_time?.let {
            format.parse(it)?.let { date ->
                Calendar.getInstance().let {
                    it.time = date
                    if (System.currentTimeMillis() - it.timeInMillis < 7 * 24 * 3600 * 1000) {
                        LogUtils.d("payAction: 7天内付费")
                        return true
                    }
                }
            }
        }
        return false
    }


    //次留判断
    internal fun checkSeconddayRetention(): Boolean {
        // Reads this package's install time; below API 26 the java.time branch is skipped and the
        // result is false.
        val application = BaseApplication.getApplication()
        val packageInfo: PackageInfo =
            application.packageManager.getPackageInfo(application.packageName, 0)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val now = LocalDate.now()
            val from = Instant.ofEpochMilli(packageInfo.firstInstallTime)
                .atZone(ZoneId.systemDefault()).toLocalDate()
            // from is the install day in the local time zone. Installed yesterday gives 1,
            // which returns true; same day gives 0 and two days later gives 2, both false.
            val between = ChronoUnit.DAYS.between(from, now)
            if (between == 1L) {
                return true
            }
        }
        return false
    }

    //是否是首次安装
    internal fun checkIsFirstInstall(application: Application): Boolean {
        val packageInfo: PackageInfo =
            application.packageManager.getPackageInfo(application.packageName, 0)
        // True only when the app has never been updated since install and the FIRST_LAUNCH flag is
        // still unset or true.
        return packageInfo.firstInstallTime == packageInfo.lastUpdateTime && MmkvUtils.get(
            FIRST_LAUNCH,
            true
        )
    }

    //是否是注册不超过3分钟(登录后判断，防止userInfo空指针)
    fun checkIsRegister(): Boolean {
        // Same parse as checkPayWithinSevendays, but with a 3 * 60 * 1000 = 180,000 ms window.
        UserInfoUtils.getInstance().userInfoEntity?.userInfo?.create_time?.let {
            format.parse(it)?.let { date ->
                Calendar.getInstance().let {
                    it.time = date
                    if (System.currentTimeMillis() - it.timeInMillis < 3 * 60 * 1000) {
                        return true
                    }
                }
            }
        }
        return false
    }


    /**
     * 通过屏幕大小判断设备是手机还是Pad
     */
    internal fun isPad(context: Context): Boolean {
        // For example, 1080 x 2400 px at 400 dpi both ways gives 2.7 by 6.0 inches and a diagonal
        // of about 6.6, so only DeviceUtils.isTablet() could make that device count as a Pad.
        val dm: DisplayMetrics = context.resources.displayMetrics
        //屏幕宽度
        val screenWidth = dm.widthPixels.toFloat()
        //屏幕高度
        val screenHeight = dm.heightPixels.toFloat()
        //屏幕宽度（英寸）:屏幕宽度（像素）/水平方向每英寸像素（xdpi）
        val screenWidthDip = screenWidth / dm.xdpi
        //屏幕高度（英寸）:屏幕高度（像素）/垂直方向每英寸像素（ydpi）
        val screenHeightDip = screenHeight / dm.ydpi
        //屏幕尺寸
        val screenInches = sqrt(
            screenWidthDip.toDouble().pow(2.0) +
                    screenHeightDip.toDouble().pow(2.0)
        )
        //当屏幕尺寸大于等于7寸，则认为设备为Pad；相反，则为手机
        return DeviceUtils.isTablet() || screenInches >= 7
    }

    private fun initOaid(application: Application) {
        // Keeps an OAID already obtained; otherwise oaid takes the result of ab.a.
        if (oaid.isNullOrEmpty()) {
            oaid = ab.a(application)
        }
    }

    internal suspend fun Application.uploadActiveData(channel: Channel, block: suspend BaseUpload.() -> String) {
        // Exceptions from initOaid, block or the network call are caught here and dropped; the
        // early returns below leave the whole function because runCatching is inline.
        kotlin.runCatching {
            initOaid(this@uploadActiveData)
            // An OAID that is null, empty or equal to this literal skips every upload.
            if (!oaid.isNullOrEmpty() && oaid != "00000000-0000-0000-0000-000000000000") {
                when (channel) {
                    Channel.OPPO -> {
                        //oppo回传
                        LogUtils.d("需要上传的OPPO数据: ${block(this@BaseUpload)}")
                        //Pad设备不做回传
                        if (isPad(this@uploadActiveData)) {
                            LogUtils.d("uploadActiveData: 平板设备")
                            return
                        }
                        //oaid以A开头的设备不做回传
                        if (oaid!!.startsWith("A")) {
                            LogUtils.d("uploadActiveData: oaid以A开头")
                            return
                        }
                        // block was already invoked for the log line above, so it runs twice per
                        // upload and must produce the same body both times.
                        val body: RequestBody = block(this@BaseUpload)
                            .toRequestBody(null)
                        // Gson parses the response into Any; it is only logged and does not change
                        // control flow.
                        val uploadOppoDataToService = uploadService.uploadOppoDataToService(body)
                        LogUtils.d("oppo归因上传结果: $uploadOppoDataToService")
                    }
                    // VIVO has no tablet or prefix filter, so any OAID that passed the check above
                    // is uploaded.
                    Channel.VIVO -> {
                        //vivo回传数据
                        LogUtils.d("需要上传的VIVO数据: ${block(this@BaseUpload)}")
                        val body: RequestBody = block(this@BaseUpload)
                            .toRequestBody(null)
                        val uploadVivoDataToService = uploadService.uploadVivoDataToService(body)
                        LogUtils.d("vivo归因上传结果: $uploadVivoDataToService")
                    }
                }
            } else {
                LogUtils.d("uploadActiveData: oaid为空")
            }
        }
    }

    private fun initUploadLocalService() {
        // Logs full request and response bodies through LoggingInterceptor.
        val loggingInterceptor = HttpLoggingInterceptor(LoggingInterceptor())
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        // Both read and connect timeouts are 15 seconds.
        val okHttpClient = OkHttpClient.Builder()
            .readTimeout(15000, TimeUnit.MILLISECONDS)
            .connectTimeout(15000, TimeUnit.MILLISECONDS)
            .addInterceptor(loggingInterceptor)
            .build()
        uploadService = Retrofit.Builder()
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(baseUrl)
            .build()
            .create(UploadService::class.java)
    }


}

/*
 * Sends OPPO-channel events (first app open, registration and successful payment) as JSON built
 * from the app package, device build fields and oaid. Each public method wraps its upload in
 * lifecycleOwner.action(Channel.OPPO) from BaseUpload. The private uploadActiveData then builds
 * the payload inside app.uploadActiveData(Channel.OPPO). Callers share the single lazily created
 * instance.
 */
package com.zaltabex.libbasecoreui.upload.oppo

import android.app.Application
import android.os.Build
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.GsonUtils
import com.zaltabex.libbasecoreui.upload.BaseUpload
import com.zaltabex.libbasecoreui.upload.Channel

/**
 * oppo渠道数据
 */
open class OppoUploadUtils: BaseUpload() {
    companion object {
        @JvmStatic
        val instance: OppoUploadUtils by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            OppoUploadUtils()
        }
    }

    /**
     * 首次进入app
     */
    fun openAction(lifecycleOwner: LifecycleOwner, application: Application){
        lifecycleOwner.action(Channel.OPPO){
            uploadActiveData(application, OppoDataType.APP_ACTIVE, null)
        }
    }

    /**
     * 注册，needCheck 为 true 时先做校验
     */
    fun registerAction(lifecycleOwner: LifecycleOwner, application: Application, needCheck: Boolean = false){
        lifecycleOwner.action(Channel.OPPO){
            // With needCheck false the register event is always sent; with true it is sent only
            // when checkPayWithinSevendays returns true.
            if (!needCheck || checkPayWithinSevendays()){
                uploadActiveData(application, OppoDataType.APP_REGISTER, null)
            }
        }
    }

    /**
     * 支付成功
     */
    fun payAction(lifecycleOwner: LifecycleOwner, application: Application, payAmount: Double){
        lifecycleOwner.action(Channel.OPPO){
            if (checkPayWithinSevendays()){
                // Amount goes up as a whole number of hundredths, rounded: 0.29 is sent as 29.
                uploadActiveData(application, OppoDataType.APP_PAY, Math.round(payAmount*100))
            }
        }
    }

    /**
     * 数据上报
     */
    private suspend fun uploadActiveData(app: Application, @OppoDataType dataType: Int, payAmount: Long?){
        app.uploadActiveData(Channel.OPPO){
            val map = HashMap<String, Any>()
            // oaid must be non-null by now, or !! throws a NullPointerException.
            map["ouId"] = oaid!!
            map["timestamp"] = System.currentTimeMillis()
            map["pkg"] = app.packageName
            // Only payment passes a value, so open and register payloads carry no payAmount key.
            if (payAmount != null) {
                map["payAmount"] = payAmount
            }
            map["dataType"] = dataType
            map["brand"] = Build.BRAND
            map["manufacturer"] = Build.MANUFACTURER
            map["model"] = Build.MODEL
            // This JSON string is the block's result, handed to uploadActiveData.
            GsonUtils.toJson(map)
        }
    }
}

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
        action(lifecycleOwner, Channel.OPPO){
            uploadActiveData(application, OppoDataType.APP_ACTIVE, null)
        }
    }

    /**
     * 注册，needCheck 为 true 时先做校验
     */
    fun registerAction(lifecycleOwner: LifecycleOwner, application: Application, needCheck: Boolean = false){
        action(lifecycleOwner, Channel.OPPO){
            // With needCheck false the register event is always sent; with true it is sent only
            // when checkPayWithinSevendays passes.
            if (!needCheck || it.checkPayWithinSevendays()){
                uploadActiveData(application, OppoDataType.APP_REGISTER, null)
            }
        }
    }

    /**
     * 支付成功
     */
    fun payAction(lifecycleOwner: LifecycleOwner, application: Application, payAmount: Double){
        action(lifecycleOwner,Channel.OPPO){
            if (it.checkPayWithinSevendays()){
                // Amount goes up as a whole number of hundredths, and toLong truncates rather than
                // rounds, so 0.29 becomes 28.999999999999996 and is sent as 28.
                uploadActiveData(application, OppoDataType.APP_PAY, (payAmount*100).toLong())
            }
        }
    }

    /**
     * 数据上报
     */
    private suspend fun uploadActiveData(app: Application, @OppoDataType dataType: Int, payAmount: Long?){
        uploadActiveData(app, Channel.OPPO){
            val map = HashMap<String, Any>()
            // oaid must already be set, because a null here throws.
            map["ouId"] = oaid!!
            map["timestamp"] = System.currentTimeMillis()
            map["pkg"] = app.packageName
            // Only the pay event carries payAmount.
            if (payAmount != null) {
                map["payAmount"] = payAmount
            }
            map["dataType"] = dataType
            map["brand"] = Build.BRAND
            map["manufacturer"] = Build.MANUFACTURER
            map["model"] = Build.MODEL
            GsonUtils.toJson(map)
        }
    }
}

/*
 * Reports VIVO conversion events (activation, registration, payment) by building a JSON body and
 * passing it to the upload helpers in BaseUpload. Each public action passes Channel.VIVO and a
 * suspend block to lifecycleOwner.action. The block first checks whether the event qualifies, then
 * calls uploadActiveData, which supplies the JSON lambda to application.uploadActiveData.
 */
package com.zaltabex.libbasecoreui.upload.vivo

import android.app.Application
import android.os.Build
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.GsonUtils
import com.zaltabex.libbasecoreui.upload.BaseUpload
import com.zaltabex.libbasecoreui.upload.Channel
import com.zaltabex.libbasecoreui.utils.MmkvUtils
import kotlin.LazyThreadSafetyMode

class VivoUploadUtils private constructor() : BaseUpload() {
    companion object {
        @JvmStatic
        val instance: VivoUploadUtils by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            VivoUploadUtils()
        }
    }

    fun openAction(lifecycleOwner: LifecycleOwner,application: Application) {
        lifecycleOwner.action(Channel.VIVO, openActionLambda(application,this))
    }

    fun registerAction(lifecycleOwner: LifecycleOwner,application: Application, needCheck: Boolean = false) {
        lifecycleOwner.action(Channel.VIVO, registerActionLambda(needCheck,this,application))
    }

    fun payAction(lifecycleOwner: LifecycleOwner,application: Application,payAmount: Double){
        lifecycleOwner.action(Channel.VIVO, {
            if (checkPayWithinSevendays()) {
                // Amount is reported in cents
                uploadActiveData(application, VivoDataType.PAY, Math.round(payAmount * 100))
            }
        })
    }


    private suspend fun uploadActiveData(application: Application,dataType: VivoDataType,payAmount:Long? = null) {
        application.uploadActiveData(Channel.VIVO, {
            val data = HashMap<String, Any>()
            data["userIdType"] = "OAID"
            // A null oaid is sent as an empty string, so the userId key is always present.
            data["userId"] = oaid ?: ""
            data["cvType"] = dataType.name
            data["cvTime"] = System.currentTimeMillis()
            // Only payAction passes an amount, so cvParam appears only in PAY events.
            if (payAmount != null) {
                data["cvParam"] = payAmount
            }
            data["pkgName"] =application.packageName
            data["srcType"] = "APP"
            data["brand"] = Build.BRAND
            data["manufacturer"] = Build.MANUFACTURER
            data["model"] = Build.MODEL
            var jsonStr = GsonUtils.toJson(data)
            jsonStr
        })
    }

    /** Activation, sent once: on the first launch of a fresh install. */
    private fun openActionLambda(application: Application, upload: BaseUpload): suspend BaseUpload.() -> Unit = {
        if (upload.checkIsFirstInstall(application)) {
            uploadActiveData(application, VivoDataType.ACTIVATION)
            // The flag is saved only after the upload call returns; if that call throws, the save
            // does not run.
            MmkvUtils.save(FIRST_LAUNCH, false)
        }
    }

    /** Registration; with needCheck only for an account registered in the last 3 minutes. */
    private fun registerActionLambda(needCheck: Boolean, upload: BaseUpload, application: Application): suspend BaseUpload.() -> Unit = {
        if (!needCheck || upload.checkIsRegister()) {
            // When needCheck is false, the registration is reported without calling
            // checkIsRegister.
            uploadActiveData(application, VivoDataType.REGISTER)
        }
    }
}

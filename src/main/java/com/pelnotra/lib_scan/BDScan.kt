/*
 * A process-wide flag records that the OCR SDK has its access token. initAccessToken returns at
 * once when the flag is set; otherwise it asks asynchronously, and only the success callback sets
 * the flag.
 */
package com.pelnotra.lib_scan

import android.content.Context
import android.util.Log
import com.baidu.ocr.sdk.OCR
import com.baidu.ocr.sdk.OnResultListener
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.AccessToken

/**
 * The Baidu OCR token. ResultActivity sends nothing until `hadBdOcrToken` is true; the scan screen
 * asks for the token when it opens.
 */
object BDScan {
    /**
     * Volatile, so a write from the callback's thread is seen by readers on other threads.
     */
    @Volatile
    var hadBdOcrToken = false

    fun initAccessToken(context: Context) {
        // Calls made before the first callback arrives each start another request, since the flag
        // is still false.
        if (hadBdOcrToken) {
            return
        }
        OCR.getInstance(context).initAccessToken(object : OnResultListener<AccessToken> {
            override fun onResult(result: AccessToken) {
                hadBdOcrToken = true
            }

            // Failure only logs; the flag stays false, so the next initAccessToken tries again.
            override fun onError(error: OCRError) {
                Log.e("BDScan", "initAccessToken: ${error.message}")
            }
        }, context.applicationContext)
    }
}

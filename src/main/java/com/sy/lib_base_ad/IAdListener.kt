/*
 * Callbacks for ad load failures, with or without an AdErrorEnum code, and for showing and
 * closing.
 */
package com.sy.lib_base_ad

interface IAdListener {


    @Deprecated("")
    fun onAdLoadError(errorMessage: String? = null)

    fun onAdLoadError(errorCode: AdErrorEnum, errorMessage: String? = null)

    fun onAdShow()

    fun onAdClose()
}

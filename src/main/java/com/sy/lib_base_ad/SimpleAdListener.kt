package com.sy.lib_base_ad

/**
 * An IAdListener whose callbacks, including the deprecated error overload, all do nothing.
 */
class SimpleAdListener : IAdListener {

    override fun onAdLoadError(errorCode: AdErrorEnum, errorMessage: String?) {
    }

    @Deprecated("")
    override fun onAdLoadError(errorMessage: String?) {
    }

    override fun onAdClose() {
    }

    override fun onAdShow() {
    }
}

/*
 * Clears the row loading flag, whether called as a function or through update.
 */
package com.zaltabex.lib_ad.ext

import androidx.compose.runtime.MutableState

class RowAdLoadingReset(private val rowAdLoading: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        update()
    }

    fun update() {
        rowAdLoading.value = false
    }
}

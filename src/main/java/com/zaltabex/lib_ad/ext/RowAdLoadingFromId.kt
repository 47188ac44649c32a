/*
 * Sets the row loading flag to true for a non-empty row ad id and to false for an empty one.
 */
package com.zaltabex.lib_ad.ext

import androidx.compose.runtime.MutableState

class RowAdLoadingFromId(private val rowAdId: String, private val rowAdLoading: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        update()
    }

    fun update() {
        rowAdLoading.value = rowAdId.isNotEmpty()
    }
}

/*
 * Sets the column loading flag to true for a non-empty column ad id and to false for an empty one.
 */
package com.zaltabex.lib_ad.ext

import androidx.compose.runtime.MutableState

class ColumnAdLoadingFromId(private val columnAdId: String, private val columnAdLoading: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        update()
    }

    fun update() {
        columnAdLoading.value = columnAdId.isNotEmpty()
    }
}

/*
 * Clears the column loading flag, whether called as a function or through update.
 */
package com.zaltabex.lib_ad.ext

import androidx.compose.runtime.MutableState

class ColumnAdLoadingReset(private val columnAdLoading: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        update()
    }

    fun update() {
        columnAdLoading.value = false
    }
}

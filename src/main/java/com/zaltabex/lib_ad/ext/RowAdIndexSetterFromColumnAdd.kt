/*
 * Replaces rowAdIndexList with the received row ad indexes; ColumnAdAddHandler hands it to
 * notifyDatas.
 */
package com.zaltabex.lib_ad.ext

import androidx.compose.runtime.MutableState

class RowAdIndexSetterFromColumnAdd(private val rowAdIndexList: MutableState<List<Int>>) : (List<Int>) -> Unit {
    override fun invoke(rowAdIndexes: List<Int>) {
        rowAdIndexList.value = rowAdIndexes
    }
}

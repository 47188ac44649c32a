/*
 * Callback run with a batch of loaded column ads. It appends them to the shared column ad list,
 * then rebuilds the combined list in allDatas by calling notifyDatas with the user items, both ad
 * lists, both cancelled-index lists and the show check.
 */
package com.zaltabex.lib_ad.ext

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.bytedance.sdk.openadsdk.TTNativeExpressAd

class ColumnAdAddHandler(private val userData: State<List<Any>>, private val columnIntervalItem: Int, private val rowIntervalItem: Int, private val checkCanShowAd: (TTNativeExpressAd) -> Boolean, private val columnAdList: MutableState<List<TTNativeExpressAd>>, private val allDatas: MutableState<List<Any>>, private val columnCancelAdIndexList: MutableState<List<Int>>, private val rowCancelAdIndexList: MutableState<List<Int>>,
    private val rowAdList: MutableState<List<TTNativeExpressAd>>, private val rowAdIndexList: MutableState<List<Int>>
) : (List<TTNativeExpressAd>) -> Unit {
    override fun invoke(loadedAds: List<TTNativeExpressAd>) {
        // A copy is built and assigned because the state holds a read-only List, so only assigning
        // a new value replaces its contents.
        val oldAdList = columnAdList.value.toMutableList()
        oldAdList.addAll(loadedAds)
        columnAdList.value = oldAdList
        allDatas.value = notifyDatas(allDatas.value, userData.value, columnIntervalItem, columnCancelAdIndexList.value, columnAdList.value, rowIntervalItem, rowCancelAdIndexList.value, rowAdList.value, checkCanShowAd, RowAdIndexSetterFromColumnAdd(rowAdIndexList))
    }
}

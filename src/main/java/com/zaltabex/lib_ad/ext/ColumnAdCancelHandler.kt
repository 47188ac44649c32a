/*
 * Callback run when a column ad is cancelled. It finds the ad in the combined list, records that
 * position in the column cancelled-index list, removes the ad from the column ad list and rebuilds
 * allDatas through notifyDatas. An ad not found in allDatas leaves every state unchanged.
 */
package com.zaltabex.lib_ad.ext

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.bytedance.sdk.openadsdk.TTNativeExpressAd

class ColumnAdCancelHandler(private val userData: State<List<Any>>, private val columnIntervalItem: Int, private val rowIntervalItem: Int, private val checkCanShowAd: (TTNativeExpressAd) -> Boolean, private val allDatas: MutableState<List<Any>>, private val columnCancelAdIndexList: MutableState<List<Int>>, private val columnAdList: MutableState<List<TTNativeExpressAd>>, private val rowCancelAdIndexList: MutableState<List<Int>>, private val rowAdList: MutableState<List<TTNativeExpressAd>>,
    private val rowAdIndexList: MutableState<List<Int>>
) : (TTNativeExpressAd) -> Unit {
    override fun invoke(cancelledAd: TTNativeExpressAd) {
        //获取当前广告的索引
        val adIndex = allDatas.value.indexOf(cancelledAd)
        // indexOf compares with equals and gives -1 for an absent ad; for example, in [u0, u1, ad,
        // u2] the index 2 is recorded.
        if(adIndex>=0){
            //记录取消的广告索引
            val cancelAdIndex = columnCancelAdIndexList.value.toMutableList()
            cancelAdIndex.add(adIndex)
            columnCancelAdIndexList.value = cancelAdIndex
            //移除该广告数据
            val oldAdList = columnAdList.value.toMutableList()
            oldAdList.remove(cancelledAd)
            columnAdList.value = oldAdList
            // The cancelled-index list is written before this call, so notifyDatas reads the new
            // index.
            allDatas.value = notifyDatas(allDatas.value, userData.value, columnIntervalItem, columnCancelAdIndexList.value, columnAdList.value, rowIntervalItem, rowCancelAdIndexList.value, rowAdList.value, checkCanShowAd, RowAdIndexSetterFromCancel(rowAdIndexList))
        }
    }
}

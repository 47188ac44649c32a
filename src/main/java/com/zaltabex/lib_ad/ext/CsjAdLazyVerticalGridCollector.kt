/*
 * Turns each value collected from an Int flow into an ad loading pass for a lazy vertical grid,
 * with one request for column ads and one for row ads. Both requests go through loaAD, which gets
 * the current data size, intervals and cached ad lists, plus four callbacks. Two callbacks toggle
 * the matching loading flag, one hands loaded results to saveData and one hands removal to
 * removeData. All grid state lives in Compose state holders shared with the caller, so changes
 * made in the callbacks reach the UI and are read back on the next emission.
 */
package com.zaltabex.lib_ad.ext

import android.app.Activity
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.DpSize
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds the caller's state holders themselves. isVip, isAdOpen and the two interval counts are
 * fixed at construction, while every State field is read again on each emission.
 */
private class CsjAdLazyVerticalGridCollector(
    val userData: State<List<Any>>,
    val columnAdId: String,
    val columnItemSize: State<DpSize>,
    val rowAdId: String,
    val rowItemSize: State<DpSize>,
    val state: LazyGridState,
    val act: Activity,
    val isVip: Boolean,
    val isAdOpen: Boolean,
    val columnIntervalItem: Int,
    val rowIntervalItem: Int,
    val columnLoading: MutableState<Boolean>,
    val rowLoading: MutableState<Boolean>,
    val tempColumnList:   MutableState<List<Any>>,
    val columnAdIndex:  MutableState<List<Int>>,
    val checkCanShowAd: (Any) -> Boolean,
    val tempAllData: MutableState<List<Any>>,
    val rowAdIndex: MutableState<List<Int>>,
    val tempRowList: MutableState<List<Any>>,
    val rowCount:  MutableState<List<Int>>,
) : FlowCollector<Int> {
    /**
     * The emitted value itself is ignored; each emission only logs the state and makes the two
     * loaAD calls, column first, then row.
     */
    override suspend fun emit(value: Int) {
        LogUtils.d(
            "loaAD: 请求广告列表 开始 ${userData.value.size} \n" +
                    "columnLoading:${columnLoading.value} " +
                    " columnAdId:${columnAdId} " +
                    " columnItemSize:${columnItemSize.value.toString()} \n" +
                    "rowLoading:${rowLoading.value} " +
                    " rowAdId:${rowAdId} " +
                    " rowItemSize:${rowItemSize.value.toString()} " +
                    " 滚动中：${state.firstVisibleItemScrollOffset == 0}"
        )
        // Loading flags, sizes and lists are read once, as the arguments are built, so onStart
        // setting the flag to true does not change the argument already passed to this call; the
        // false argument marks this as the column request.
        loaAD(
            act,
            isVip,
            isAdOpen,
            columnAdId,
            columnLoading.value,
            columnItemSize.value,//列表view宽高
            columnIntervalItem,
            rowIntervalItem,
            userData.value.size,
            tempColumnList.value,
            columnAdIndex.value,
            false,
            !tempColumnList.value.isNullOrEmpty(),
            {
                //开始加载
                LogUtils.d("loaAD onStart adId:$columnAdId")
                // Kept in shared state, so later emissions pass true as the column loading
                // argument until the end callback resets it.
                columnLoading.value = true
            },
            {
                //加载结束
                columnLoading.value = false
            },
            {
                ///保存数据和插入指定的广告位
                saveData(
                    it,
                    userData,
                    columnIntervalItem,
                    rowIntervalItem,
                    checkCanShowAd,
                    tempAllData,
                    columnAdIndex,
                    tempColumnList,
                    rowAdIndex,
                    tempRowList,
                    rowCount
                )
            },
            {
                //移除
                removeData(
                    userData,
                    columnIntervalItem,
                    rowIntervalItem,
                    checkCanShowAd,
                    tempColumnList,
                    tempAllData,
                    columnAdIndex,
                    rowAdIndex,
                    rowCount,
                    tempRowList
                )
            }
        )
        // Mirrors the column request with true as the row marker. saveData gets the row index and
        // list first and the column ones second, and removeData gets tempRowList where the column
        // call passes tempColumnList.
        loaAD(
            act,
            isVip,
            isAdOpen,
            rowAdId,
            rowLoading.value,
            rowItemSize.value,
            columnIntervalItem,
            rowIntervalItem,
            userData.value.size,
            tempRowList.value,
            rowAdIndex.value,
            true,
            !tempColumnList.value.isNullOrEmpty(),
            {
                //开始加载
                LogUtils.d("loaAD onStart adId:$rowAdId")
                rowLoading.value = true
            },
            {
                //加载结束
                rowLoading.value = false
            },
            {
                ///保存数据和插入指定的广告位
                saveData(
                    it,
                    userData,
                    columnIntervalItem,
                    rowIntervalItem,
                    checkCanShowAd,
                    tempAllData,
                    rowAdIndex,
                    tempRowList,
                    columnAdIndex,
                    tempColumnList,
                    rowCount
                )
            },
            {
                //移除
                removeData(
                    userData,
                    columnIntervalItem,
                    rowIntervalItem,
                    checkCanShowAd,
                    tempRowList,
                    tempAllData,
                    columnAdIndex,
                    rowAdIndex,
                    rowCount,
                    tempColumnList
                )
            }
        )
    }
}

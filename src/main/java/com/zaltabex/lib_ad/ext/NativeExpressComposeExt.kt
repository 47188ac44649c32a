/*
 * Shows a LazyVerticalGrid that mixes the caller's items with TTNativeExpressAd ads, placed as
 * column ads inside the grid or as row ads spanning a full line. The merged list lives in allDatas
 * and is rebuilt by notifyDatas from the caller list, the loaded ad lists, the cancelled indexes
 * and the intervals; the row-ad positions it reports drive item span and modifier choice.
 * Scrolling drives ad work: a snapshotFlow of the first and last visible indexes calls
 * LoadAdVerticalGridExt for column ads and, if enabled, row ads, then CsjNativeExpressAdDestroyExt
 * for row ads, then rebuilds the merged list. While the caller list is empty only emptyContent is
 * shown and neither effect runs.
 */
package com.zaltabex.lib_ad.ext

import android.app.Activity
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

/**
 * 穿山甲广告
 * 在LazyVerticalGrid中显示原生模板广告
 * @param columns 一行显示几列
 * @param userData 列表数据
 * @param isVip 是否是VIP
 * @param isAdOpen 是否启用广告
 * @param checkCanShowAd 在发起广告的请求前检查是否能发起预加载广告
 * @param columnIntervalItem 列广告间隔几个item
 * @param columnAdId 列广告id
 * @param columnItemSizeState 列广告item的大小
 * @param columnAdViewModifier 列广告view样式
 * @param rowIntervalItem 行广告间隔几个item
 * @param rowAdId 行广告id
 * @param rowItemSizeState 行广告item的大小
 * @param rowAdViewModifier 行广告view样式
 * @param state 控制列表的滚动
 * @param contentPadding contentPadding
 * @param reverseLayout 是否反转布局
 * @param verticalArrangement verticalArrangement
 * @param horizontalArrangement horizontalArrangement
 * @param flingBehavior flingBehavior
 * @param userScrollEnabled userScrollEnabled
 * @param key key
 * @param itemSpan itemSpan
 * @param footerContent footerContent
 * @param headerContent headerContent
 * @param emptyContent emptyContent
 * @param itemContent itemContent
 */
@Composable
fun <T : Any> CsjAdLazyVerticalGrid(
    modifier: Modifier = Modifier,
    columns: GridCells,
    userData: State<List<T>>,
    isVip: Boolean,
    isAdOpen: Boolean,
    checkCanShowAd: (String) -> Boolean = { true },
    columnIntervalItem: Int = 6,
    columnAdId: String = "",
    columnItemSizeState: State<DpSize>? = null,
    columnAdViewModifier: Modifier = Modifier,
    rowIntervalItem: Int = 7,
    rowAdId: String = "",
    rowItemSizeState: State<DpSize>? = null,
    rowAdViewModifier: Modifier = Modifier,
    state: LazyGridState = rememberLazyGridState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    reverseLayout: Boolean = false,
    verticalArrangement: Arrangement.Vertical = if (!reverseLayout) Arrangement.Top else Arrangement.Bottom,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    key: ((index: Int, item: Any) -> Any)? = null,
    itemSpan: (LazyGridItemSpanScope.(index: Int, item: Any) -> GridItemSpan)? = null,
    footerContent: (LazyGridScope.() -> Unit)? = null,
    headerContent: (LazyGridScope.() -> Unit)? = null,
    emptyContent: (@Composable () -> Unit)? = null,
    itemContent: @Composable LazyGridItemScope.(index: Int, item: T) -> Unit,
) {

    // 列的Ad数据集合
    val allDatas = remember { mutableStateOf<List<Any>>(userData.value) }
    // 列的广告是否在加载
    val columnAdLoading = remember { mutableStateOf(false) }
    // 列的广告需要删除的的position集合
    val columnCancelAdIndexList = remember { mutableStateOf<List<Int>>(emptyList()) }
    // 行的广告是否在加载
    val rowAdLoading = remember { mutableStateOf(false) }
    // 行的广告需要删除的的position集合
    val rowCancelAdIndexList = remember { mutableStateOf<List<Int>>(emptyList()) }
    // 列广告集合
    val columnAdList = remember { mutableStateOf<List<TTNativeExpressAd>>(emptyList()) }
    // 行广告集合
    val rowAdList = remember { mutableStateOf<List<TTNativeExpressAd>>(emptyList()) }
    // 行广告的position集合
    val rowAdIndexList = remember { mutableStateOf<List<Int>>(emptyList()) }
    // 监听一下列广告的item的尺寸
    val columnItemSize = remember {
        // Reading the caller's State inside derivedStateOf keeps this size current; a missing size
        // state gives a zero DpSize. The value is a key of the scroll effect, so a size change
        // restarts it.
        derivedStateOf { columnItemSizeState?.value ?: DpSize(0.dp, 0.dp) }
    }
    // 监听一下行广告的item的尺寸
    val rowItemSize = remember {
        // Same fallback and restart rule as the column size, for row ads.
        derivedStateOf { rowItemSizeState?.value ?: DpSize(0.dp, 0.dp) }
    }
    // The composition's context must be an Activity, or this cast throws.
    val activity = LocalContext.current as Activity
    // Builds the grid body as header, merged items, then footer. Indexes here are positions in
    // allDatas, so key and itemSpan receive ad objects as well as caller items, typed as Any.
    val lazyGridScope: LazyGridScope.() -> Unit = {
        headerContent?.invoke(this)
        itemsIndexed(allDatas.value, key = key, span = { index, item ->
            // 行广告占满一整行
            if (rowAdIndexList.value.contains(index)) GridItemSpan(maxLineSpan)
            else itemSpan?.invoke(this, index, item) ?: GridItemSpan(1)
        }) { index, item ->
            if (item is TTNativeExpressAd) {
                // Ads render through CsjNativeExpressAd. An index listed in rowAdIndexList gets
                // the row modifier, and any other ad gets the column modifier.
                CsjNativeExpressAd(
                    if (rowAdIndexList.value.contains(index)) rowAdViewModifier else columnAdViewModifier,
                    item
                )
            } else {
                // Every non-ad entry is assumed to come from userData, so the unchecked cast to T
                // relies on notifyDatas inserting only TTNativeExpressAd objects.
                @Suppress("UNCHECKED_CAST")
                itemContent(index, item as T)
            }
        }
        footerContent?.invoke(this)
    }
    // 如果是空数据，则直接展示默认空数据视图，如果没有则显示传入的LazyVerticalGridList
    with(userData.value) {
        // Emptiness is checked on the caller list, not the merged one. If it is empty and there is
        // no emptyContent, nothing is drawn.
        if (isEmpty()) emptyContent?.invoke()
        else LazyVerticalGrid(columns, modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalArrangement, flingBehavior, userScrollEnabled, lazyGridScope)
    }
    // Both effects exist only while data is present, so they are cancelled when the list becomes
    // empty.
    if (userData.value.isNotEmpty()) {
        // 如果数据发生了变化
        LaunchedEffect(userData.value) {
            // A full reset happens only when nothing is merged yet or the first item changed. For
            // example, [A,B] to [A,B,C] keeps A, so it skips here. The scroll effect, keyed on the
            // same list, still rebuilds. [A,B] to [X,Y] resets.
            if (allDatas.value.isEmpty() || (userData.value.isNotEmpty() && userData.value[0] != allDatas.value[0])) {
                // Loading flags and cancelled indexes from the previous list are cleared before
                // rebuilding, so they don't apply to the new positions. Already loaded ad lists
                // are kept and reused.
                columnAdLoading.value = false
                columnCancelAdIndexList.value = emptyList()
                rowAdLoading.value = false
                rowCancelAdIndexList.value = emptyList()
                // Reads the just-cleared cancel lists, so every loaded ad is eligible for
                // placement again.
                allDatas.value = notifyDatas(allDatas.value, userData.value, columnIntervalItem, columnCancelAdIndexList.value, columnAdList.value, rowIntervalItem, rowCancelAdIndexList.value, rowAdList.value, checkCanShowAd) {
                    // The reported row-ad positions feed the span and modifier choices in the grid
                    // body.
                    rowAdIndexList.value = it
                }
            }
        }
        // 监听一下LazyVerticalGrid的滚动，当数据滑到合适的位置自动加载广告
        LaunchedEffect(state, userData.value, columnItemSize.value, rowItemSize.value) {
            // Emits the pair of first visible index and last visible index (0 when no item is laid
            // out). snapshotFlow emits only when the pair changes.
            snapshotFlow { state.firstVisibleItemIndex to (state.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0) }
                .collect {
                    // 广告能展示的条件：如果数据长度大于0
                    if (userData.value.isNotEmpty()) {
                        // 列的广告，加载数据、展示广告
                        with(LoadAdVerticalGridExt()) {
                            // Column ads are handled on every emission. The Activity is passed
                            // lazily, and the loading flag, ad list and cancel list go in as the
                            // shared states.
                            checkInitData(columnAdId, columnItemSize, it, state, { activity }, isVip, isAdOpen, columnIntervalItem, columnAdLoading, columnAdList, columnCancelAdIndexList, checkCanShowAd)
                        }
                        // 行的广告，加载数据、展示广告
                        if (rowIntervalItem > 0) {
                            // Row ads are loaded only when rowIntervalItem is positive, and column
                            // ads have no such guard.
                            with(LoadAdVerticalGridExt()) {
                                checkInitData(rowAdId, rowItemSize, it, state, { activity }, isVip, isAdOpen, rowIntervalItem, rowAdLoading, rowAdList, rowCancelAdIndexList, checkCanShowAd)
                            }
                            with(CsjNativeExpressAdDestroyExt()) {
                                // Runs after row loading and before the rebuild below, so the row
                                // cancel list it is given is read by notifyDatas in the same pass.
                                checkInitData(it.second, rowCancelAdIndexList, lazyColumnScrollDestroy(lazyGridItemInfoScrollDestroy(state, rowAdList)), rowAdList, state)
                            }
                        }
                        // Rebuilds the merged list on each scroll emission from the current ad and
                        // cancel lists, and updates the row positions through the callback.
                        allDatas.value = notifyDatas(allDatas.value, userData.value, columnIntervalItem, columnCancelAdIndexList.value, columnAdList.value, rowIntervalItem, rowCancelAdIndexList.value, rowAdList.value, checkCanShowAd) { rowAdIndexList.value = it }
                    }
                }
        }
    }
}

/**
 * Adapts LazyGridScope.items to callbacks that receive the index and the item. Key and span are
 * wrapped only when given, and contentType defaults to null for every item.
 */
inline fun <T> LazyGridScope.itemsIndexed(
    items: List<T>,
    noinline key: ((index: Int, item: T) -> Any)? = null,
    noinline span: (LazyGridItemSpanScope.(index: Int, item: T) -> GridItemSpan)? = null,
    crossinline contentType: (index: Int, item: T) -> Any? = { _, _ -> null },
    crossinline itemContent: @Composable LazyGridItemScope.(index: Int, item: T) -> Unit
) = items(
    count = items.size,
    key = if (key != null) { index: Int -> key(index, items[index]) } else null,
    span = if (span != null) { { span(it, items[it]) } } else null,
    contentType = { index -> contentType(index, items[index]) }
) {
    // The content gets the element at that index of the list captured at the call.
    itemContent(it, items[it])
}

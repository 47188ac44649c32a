/*
 * Places Pangle express ads in Compose grids. loaAD and LoadAdVerticalGridExt.checkInitData work
 * out how many ads the slots still lack and request them through loadExpressAds. saveData and
 * removeData rebuild the shown list with notifyDatas, and CsjNativeExpressAdDestroyExt destroys
 * ads and prunes the held lists. The state is shared through Compose MutableState values owned by
 * the caller: the ad lists, the closed-slot positions, the merged list and a loading flag.
 */
package com.zaltabex.lib_ad.ext

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.viewinterop.AndroidView
import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

/**
 * Merges [userData] with the loaded ads: a column ad after every [columnIntervalItem] user items and
 * a full-width row ad after every [rowIntervalItem] user items, each taken in turn from its list while
 * it lasts. A slot whose position is in its cancel list (the position the user closed an ad at) stays
 * empty. [onRowIndex] gets the positions of the row ads in the returned list. [checkCanShowAd] is the
 * callers' gate for asking ads (an ad id, an ad or anything, as each caller types it): ads that are
 * already loaded are placed without it.
 */
fun <A> notifyDatas(
    allDatas: List<Any>,
    userData: List<Any>,
    columnIntervalItem: Int,
    columnCancelAdIndexList: List<Int>,
    columnAdList: List<TTNativeExpressAd>,
    rowIntervalItem: Int,
    rowCancelAdIndexList: List<Int>,
    rowAdList: List<TTNativeExpressAd>,
    checkCanShowAd: (A) -> Boolean,
    onRowIndex: (List<Int>) -> Unit
): List<Any> {
    // The capacity covers every user item plus every ad, which is the most the merge can add.
    val datas = ArrayList<Any>(userData.size + columnAdList.size + rowAdList.size)
    val rowIndex = ArrayList<Int>()
    var column = 0
    var row = 0
    userData.forEachIndexed { index, item ->
        datas.add(item)
        // count is 1-based, so with columnIntervalItem 3 the column ads follow user items 3, 6 and
        // 9, and when both intervals divide count the column ad comes before the row ad.
        val count = index + 1
        // datas.size here is the index the ad would take. A closed position in the cancel list
        // leaves that slot empty without using up an ad, so the next open slot gets that same ad.
        if (columnIntervalItem > 0 && count % columnIntervalItem == 0 && column < columnAdList.size
            && !columnCancelAdIndexList.contains(datas.size)
        ) {
            datas.add(columnAdList[column++])
        }
        if (rowIntervalItem > 0 && count % rowIntervalItem == 0 && row < rowAdList.size
            && !rowCancelAdIndexList.contains(datas.size)
        ) {
            // Recorded before the add, so it is the row ad's own index in the returned list; for
            // example, with only row ads every 4 items, the first row ad follows items 0 to 3 at
            // index 4.
            rowIndex.add(datas.size)
            datas.add(rowAdList[row++])
        }
    }
    // Called once per merge even when there are no row ads, so callers such as saveData overwrite
    // their old positions.
    onRowIndex(rowIndex)
    return datas
}

/**
 * Asks Pangle for the express ads one kind of slot still lacks ([dataSize] user items, one slot per
 * interval, less the ads held in [adList] and the closed slots in [adIndex]). No request for VIPs,
 * with the ad switch off, without an ad id or while one is loading. [onSave] gets the loaded ads,
 * [onRemove] runs when none came (Pangle's "no fill" or an error); [onEnd] runs after either.
 */
fun loaAD(
    act: Activity,
    isVip: Boolean,
    isAdOpen: Boolean,
    adId: String,
    loading: Boolean,
    size: DpSize,
    columnIntervalItem: Int,
    rowIntervalItem: Int,
    dataSize: Int,
    adList: List<Any>,
    adIndex: List<Int>,
    isRow: Boolean,
    hasColumnAd: Boolean,
    onStart: () -> Unit,
    onEnd: () -> Unit,
    onSave: (List<TTNativeExpressAd>) -> Unit,
    onRemove: () -> Unit
) {
    if (isVip || !isAdOpen || adId.isEmpty() || loading) return
    val interval = if (isRow) rowIntervalItem else columnIntervalItem
    if (interval <= 0) return
    // Slots the user list can hold, minus those already served or closed: 22 items with interval 5
    // give 4 slots, and with 1 ad held and 1 slot closed, 2 ads are asked.
    val count = dataSize / interval - adList.size - adIndex.size
    if (count <= 0) return
    // Runs only once a request is really sent, so callers can set a loading flag here and clear it
    // in onEnd, which runs on both paths before the data callbacks.
    onStart()
    loadExpressAds(act, adId, size, count, {
        onEnd()
        onSave(it)
    }, {
        onEnd()
        onRemove()
    })
}

private fun loadExpressAds(
    act: Activity,
    adId: String,
    size: DpSize,
    count: Int,
    onLoad: (List<TTNativeExpressAd>) -> Unit,
    onFail: () -> Unit
) {
    // The accepted size is the DpSize's width and height as plain dp floats, and count asks for
    // that many ads in one request.
    val slot = AdSlot.Builder().setCodeId(adId)
        .setExpressViewAcceptedSize(size.width.value, size.height.value)
        .setAdCount(count).build()
    TTAdSdk.getAdManager().createAdNative(act).loadNativeExpressAd(slot, object : TTAdNative.NativeExpressAdListener {
        override fun onError(code: Int, message: String) {
            LogUtils.d("loaAD: $adId no ad: $code $message")
            onFail()
        }

        override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
            // Each ad is rendered before it is handed on; its express view is what
            // CsjNativeExpressAd hosts later.
            ads.forEach { it.render() }
            onLoad(ads)
        }
    })
}

/**
 * The held lists are typed List<Any>, so only the ad entries are passed to the merge.
 */
private fun MutableState<List<Any>>.ads() = value.filterIsInstance<TTNativeExpressAd>()

/**
 * Keeps the loaded [ads] in [adList] and merges the list again: [adList] with [adIndex] are the
 * column ads and their closed slots, [otherList] with [otherIndex] the row ads; [rowCount] gets the
 * row ads' positions.
 */
fun saveData(
    ads: List<TTNativeExpressAd>,
    userData: State<List<Any>>,
    columnIntervalItem: Int,
    rowIntervalItem: Int,
    checkCanShowAd: (Any) -> Boolean,
    allData: MutableState<List<Any>>,
    adIndex: MutableState<List<Int>>,
    adList: MutableState<List<Any>>,
    otherIndex: MutableState<List<Int>>,
    otherList: MutableState<List<Any>>,
    rowCount: MutableState<List<Int>>
) {
    // New ads are appended, so earlier ads keep the first slots on the next merge.
    adList.value = adList.value + ads
    allData.value = notifyDatas(allData.value, userData.value, columnIntervalItem, adIndex.value, adList.ads(),
        rowIntervalItem, otherIndex.value, otherList.ads(), checkCanShowAd) { rowCount.value = it }
}

/**
 * A request brought no ad: the list is merged again from the ads still held ([adList] as the column
 * ads, [otherList] as the row ads), so the grid keeps every user item.
 */
fun removeData(
    userData: State<List<Any>>,
    columnIntervalItem: Int,
    rowIntervalItem: Int,
    checkCanShowAd: (Any) -> Boolean,
    adList: MutableState<List<Any>>,
    allData: MutableState<List<Any>>,
    columnAdIndex: MutableState<List<Int>>,
    rowAdIndex: MutableState<List<Int>>,
    rowCount: MutableState<List<Int>>,
    otherList: MutableState<List<Any>>
) {
    // Nothing held is added or dropped; only the merge runs again against the current user data.
    allData.value = notifyDatas(allData.value, userData.value, columnIntervalItem, columnAdIndex.value, adList.ads(),
        rowIntervalItem, rowAdIndex.value, otherList.ads(), checkCanShowAd) { rowCount.value = it }
}

/** Asks the ads one kind of grid slot needs as the grid scrolls. */
class LoadAdVerticalGridExt {
    /**
     * With the last visible item [visible].second, asks the ads for the slots up to one interval past
     * it that hold no ad yet and were not closed; loaded ads are added to [adList] (the grid merges
     * them on its next pass). No request for VIPs, with the ad switch off, without an ad id, while
     * loading, or when [checkCanShowAd] refuses the ad id.
     */
    fun checkInitData(
        adId: String,
        itemSize: State<DpSize>,
        visible: Pair<Int, Int>,
        state: LazyGridState,
        activity: () -> Activity,
        isVip: Boolean,
        isAdOpen: Boolean,
        intervalItem: Int,
        loading: MutableState<Boolean>,
        adList: MutableState<List<TTNativeExpressAd>>,
        cancelAdIndexList: MutableState<List<Int>>,
        checkCanShowAd: (String) -> Boolean
    ) {
        if (isVip || !isAdOpen || adId.isEmpty() || loading.value || intervalItem <= 0) return
        // Counts the slots up to one interval past the last visible item: last visible index 9
        // with interval 4 gives 10 / 4 + 1 = 3 slots, less held ads and closed slots.
        val count = (visible.second + 1) / intervalItem + 1 - adList.value.size - cancelAdIndexList.value.size
        // checkCanShowAd is asked only once a request would be sent.
        if (count <= 0 || !checkCanShowAd(adId)) return
        // Set before the request so that calls made while it is in flight return early; both
        // callbacks reset it.
        loading.value = true
        loadExpressAds(activity(), adId, itemSize.value, count, {
            loading.value = false
            adList.value = adList.value + it
        }, {
            loading.value = false
        })
    }
}

/** Frees the express ads a grid no longer has room for. */
class CsjNativeExpressAdDestroyExt {
    /** The held ads once the grid has no items left to place them between. */
    fun lazyGridItemInfoScrollDestroy(state: LazyGridState, adList: MutableState<List<TTNativeExpressAd>>): List<TTNativeExpressAd> =
        if (state.layoutInfo.totalItemsCount == 0) adList.value else emptyList()

    /** Destroys [ads] and hands them on. */
    fun lazyColumnScrollDestroy(ads: List<TTNativeExpressAd>): List<TTNativeExpressAd> = ads.onEach { it.destroy() }

    /**
     * Drops the [destroyed] ads from [adList]; the closed slots in [cancelAdIndexList] past the last
     * item ([lastVisibleIndex]) go with them.
     */
    fun checkInitData(
        lastVisibleIndex: Int,
        cancelAdIndexList: MutableState<List<Int>>,
        destroyed: List<TTNativeExpressAd>,
        adList: MutableState<List<TTNativeExpressAd>>,
        state: LazyGridState
    ) {
        if (destroyed.isEmpty()) return
        // Only the destroyed ads leave; the others keep their order.
        adList.value = adList.value - destroyed.toSet()
        // A closed slot is kept only while it lies at or before lastVisibleIndex and inside the
        // grid's current item count; for example, last visible 7 in 20 items keeps 3 and 7 but
        // drops 11.
        cancelAdIndexList.value = cancelAdIndexList.value.filter { it <= lastVisibleIndex && it < state.layoutInfo.totalItemsCount }
    }
}

/** One Pangle express ad in Compose: its view hosted in a FrameLayout. */
@Composable
fun CsjNativeExpressAd(modifier: Modifier, ad: TTNativeExpressAd) {
    // The factory makes an empty frame once, while update runs on every recomposition, so
    // removeAllViews clears whatever ad view the frame held before the current one is added.
    AndroidView(
        factory = { FrameLayout(it) },
        modifier = modifier,
        update = {
            // 广告view只能有一个父布局，先从旧容器中移除
            val adView = ad.expressAdView
            (adView.parent as? ViewGroup)?.removeView(adView)
            it.removeAllViews()
            it.addView(adView)
        }
    )
}

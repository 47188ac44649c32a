/*
 * Renders one cell of a lazy grid whose list mixes app items and TTNativeExpressAd objects. An ad
 * cell hosts the ad's view inside a FrameLayout through AndroidView and gets the row modifier when
 * its index is in rowAdIndex, otherwise the column modifier; any other item is drawn by
 * itemContent.
 */
package com.zaltabex.lib_ad.ext

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

private class CsjAdLazyVerticalGridItemsIndexed(
    private val items: List<Any>,
    private val rowAdViewModifier: Modifier,
    private val columnAdViewModifier: Modifier,
    private val itemContent: @Composable LazyGridItemScope.(index: Int, item: Any) -> Unit,
    private val rowAdIndex: MutableState<List<Int>>
) {
    @Composable
    operator fun invoke(
        scope: LazyGridItemScope,
        index: Int
    ) {
        val item = items[index]
        if (item is TTNativeExpressAd) {
            AndroidView(
                factory = { FrameLayout(it) },
                modifier = if (rowAdIndex.value.contains(index)) {
                    rowAdViewModifier
                } else {
                    columnAdViewModifier
                },
                update = {
                    // 广告view只能有一个父布局，先从旧容器中移除
                    val adView = item.expressAdView
                    (adView.parent as? ViewGroup)?.removeView(adView)
                    it.removeAllViews()
                    it.addView(adView)
                }
            )
        } else {
            itemContent(scope, index, item)
        }
    }
}

/*
 * Checks how notifyDatas mixes two kinds of ads into a list of user items, and how the composed
 * grid shows that list. notifyDatas takes the items, then a column interval with its closed
 * positions and ads, then a row interval with its closed positions and ads, and a check. It
 * returns the merged list and passes the indexes of the row ads to a callback. The grid test
 * composes CsjAdLazyVerticalGrid in a Robolectric activity, pumps frames with frames and reads
 * what was laid out with texts.
 */
package com.zaltabex.lib_ad.ext

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The Pangle grid: how notifyDatas places the ads among the user's items, and the grid as composed. */
@RunWith(RobolectricTestRunner::class)
class NativeExpressComposeExtTest {

    /**
     * Minimal express ad: each getExpressAdView call returns a new empty View, and render and
     * destroy do nothing. Its name as toString makes a failed list equality readable.
     */
    private class Ad(val name: String) : TTNativeExpressAd {
        override fun getExpressAdView(): View = View(RuntimeEnvironment.getApplication())
        override fun render() {}
        override fun destroy() {}
        override fun toString() = name
    }

    /**
     * Ten user items, item1 to item10, shared by all tests.
     */
    private val items = (1..10).map { "item$it" }

    @Test
    fun withoutAdsTheDataStaysAsItIs() {
        var rows: List<Int>? = null
        // With both ad lists empty nothing is inserted, and the row callback still fires with an
        // empty list.
        val merged = notifyDatas(emptyList(), items, 3, emptyList(), emptyList(), 4, emptyList(), emptyList(), { _: String -> true }) { rows = it }
        assertEquals(items, merged)
        assertEquals(emptyList<Int>(), rows)
    }

    @Test
    fun aColumnAdAfterEveryNItemsAndTheRowAdPositionsReported() {
        val c1 = Ad("c1"); val c2 = Ad("c2"); val c3 = Ad("c3"); val c4 = Ad("c4")
        val r1 = Ad("r1"); val r2 = Ad("r2")
        var rows: List<Int>? = null
        // Column ads go after every 3 user items and row ads after every 4, each kind taking its
        // ads in list order. c4 stays unused because 10 items give only three column slots.
        val merged = notifyDatas(emptyList(), items, 3, emptyList(), listOf(c1, c2, c3, c4), 4, emptyList(), listOf(r1, r2), { _: TTNativeExpressAd -> true }) { rows = it }
        assertEquals(
            listOf("item1", "item2", "item3", c1, "item4", r1, "item5", "item6", c2, "item7", "item8", r2, "item9", c3, "item10"),
            merged
        )
        // Indexes in the merged list: r1 lands at 5, after item1 to item4 plus c1, and r2 at 11.
        assertEquals(listOf(5, 11), rows)
    }

    @Test
    fun cancelledPositionsGetNoAd() {
        val c1 = Ad("c1"); val c2 = Ad("c2")
        val r1 = Ad("r1"); val r2 = Ad("r2")
        var rows: List<Int>? = null
        // the user closed the column ad at position 3 and the row ad at position 10
        val merged = notifyDatas(emptyList(), items, 3, listOf(3), listOf(c1, c2), 4, listOf(10), listOf(r1, r2), { _: Any -> true }) { rows = it }
        assertEquals(
            listOf("item1", "item2", "item3", "item4", r1, "item5", "item6", c1, "item7", "item8", "item9", c2, "item10"),
            merged
        )
        // Only r1, at index 4, remains.
        assertEquals(listOf(4), rows)
    }

    @Test
    fun theGridShowsEveryUserItemWhenPangleHasNoAd() {
        // The check records each id it is asked about and allows every one; no Pangle ad arrives
        // here, so only user items are laid out.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val data = mutableStateOf(items.take(6))
        val asked = ArrayList<String>()
        val view = ComposeView(activity)
        activity.setContentView(view)
        view.setContent {
            CsjAdLazyVerticalGrid(
                columns = GridCells.Fixed(2),
                userData = data,
                isVip = false,
                isAdOpen = true,
                checkCanShowAd = { asked.add(it); true },
                columnIntervalItem = 2,
                columnAdId = "grid-column",
                rowIntervalItem = 3,
                rowAdId = "grid-row",
            ) { _, item ->
                AndroidView(factory = { TextView(it) }, modifier = Modifier.height(8.dp), update = { it.text = item })
            }
        }
        // Pumps frames until the six items are laid out; a time-out then shows as a failed
        // equality on the next line.
        frames(view) { texts(view) == items.take(6) }
        assertEquals(items.take(6), texts(view))
        // The column ad id is asked about first, then the row ad id.
        assertEquals(listOf("grid-column", "grid-row"), asked.take(2))
        // a next page appended to the same list
        data.value = items
        frames(view) { texts(view) == items }
        assertEquals(items, texts(view))
    }

    /**
     * Lets the main looper's clock run (Compose recomposes on frames) until [done], 5 s of it at most.
     * The Robolectric window does not draw, and Compose measures new lazy items when it draws: each
     * frame draws the view into a bitmap.
     */
    private fun frames(view: View, done: () -> Boolean) {
        // 100 rounds of 50 ms give the 5 s limit; on time-out it returns quietly and the caller's
        // assertion fails.
        for (i in 0 until 100) {
            if (done()) return
            // Bitmap.createBitmap rejects a zero width or height, which the view can have before
            // its first layout, hence the floor of 1.
            view.draw(Canvas(Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        }
    }

    /**
     * Texts of all TextViews under view, depth first in child order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

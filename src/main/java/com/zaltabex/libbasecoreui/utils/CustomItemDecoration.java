/*
 * Gives each list item offsets along its scroll axis only. The axis is read on every call:
 * horizontal when the layout manager can scroll horizontally, otherwise vertical, including when
 * there is no layout manager.
 */
package com.zaltabex.libbasecoreui.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Space between a list's items: spacePx after each item but the last, edgePx before the first and after the last. */
public class CustomItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacePx;
    private final int edgePx;

    public CustomItemDecoration(Context context, int spacePx) {
        this(context, spacePx, 0);
    }

    public CustomItemDecoration(Context context, int spacePx, float edgePx) {
        // The float edge is cut to an int, so 12.7f becomes 12.
        this(context, spacePx, (int) edgePx);
    }

    public CustomItemDecoration(Context context, int spacePx, int edgePx) {
        this.spacePx = spacePx;
        this.edgePx = edgePx;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int last = state.getItemCount() - 1;
        boolean vertical = !(parent.getLayoutManager() != null && parent.getLayoutManager().canScrollHorizontally());
        int start = position == 0 ? edgePx : 0;
        // On a vertical list with 3 items, spacePx 8 and edgePx 16: item 0 gets 16 above and 8
        // below, item 1 gets 0 and 8, and item 2 gets 0 and 16. A single item gets edgePx on both
        // sides.
        int end = position == last ? edgePx : spacePx;
        if (vertical) {
            outRect.set(0, start, 0, end);
        } else {
            outRect.set(start, 0, end, 0);
        }
    }
}

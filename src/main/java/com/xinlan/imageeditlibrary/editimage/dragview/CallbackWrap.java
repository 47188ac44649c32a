/*
 * Adapts ItemTouchHelper to a DragMethod. Drags in all four directions are allowed, and each step
 * is forwarded as a from/to adapter position pair. Because long-press drag is off, a drag begins
 * only when startDrag is called on the helper.
 */
package com.xinlan.imageeditlibrary.editimage.dragview;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/** Drag in any direction hands the move to the adapter; dragging starts only when asked (long press). */
public class CallbackWrap extends ItemTouchHelper.Callback {

    private final DragMethod adapter;

    public CallbackWrap(DragMethod adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int drag = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        // Swipe flags are 0, so no swipe gesture is recognised.
        return makeMovementFlags(drag, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder from,
                          @NonNull RecyclerView.ViewHolder to) {
        adapter.onMove(from.getAdapterPosition(), to.getAdapterPosition());
        // Returning true tells the helper the move happened, so dragging continues from the new
        // position; the adapter has already sent the move notice.
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        adapter.onSwiped(viewHolder.getAdapterPosition());
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }
}

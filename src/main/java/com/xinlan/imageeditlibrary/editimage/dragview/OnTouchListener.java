/*
 * Feeds every touch on the list to a GestureDetector. On a long press it finds the row under the
 * finger and passes its ViewHolder to the subclass's onLongClick. It never claims the touch
 * stream, so scrolling and clicks behave as usual.
 */
package com.xinlan.imageeditlibrary.editimage.dragview;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Reports a long press on a row of the list. */
public abstract class OnTouchListener implements RecyclerView.OnItemTouchListener {

    private final GestureDetector detector;

    public OnTouchListener(RecyclerView recyclerView) {
        detector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                // A press on empty space finds no child and is ignored.
                if (child != null) {
                    onLongClick(recyclerView.getChildViewHolder(child));
                }
            }
        });
    }

    public abstract void onLongClick(RecyclerView.ViewHolder vh);

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        detector.onTouchEvent(e);
        // False keeps events flowing to the list and its rows; the detector only watches.
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        detector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}

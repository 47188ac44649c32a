/*
 * Shows a white oval ring centred on a tap point, recolours it when a focus result arrives, and
 * hides it again on a timer. All timers run on one main-thread Handler, and every call first
 * clears it, so only the latest tap or result decides when the ring disappears. That is 3 s after
 * a tap with no result, or 0.8 s after success or failure.
 */
package com.xinlan.imageeditlibrary.editimage.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/** The focus ring: shown where the user tapped, green on success and red on failure, then hidden. */
public class FocusImageView extends AppCompatImageView {

    private final GradientDrawable ring = new GradientDrawable();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public FocusImageView(Context context) {
        this(context, null);
    }

    public FocusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ring.setShape(GradientDrawable.OVAL);
        // The stroke is 2 dp converted to pixels.
        ring.setStroke((int) (2 * getResources().getDisplayMetrics().density), Color.WHITE);
        setImageDrawable(ring);
        setVisibility(View.GONE);
    }

    /** Shows the ring centred on (x, y) of the parent. */
    public void startFocus(float x, float y) {
        handler.removeCallbacksAndMessages(null);
        // Each new tap starts white again, whatever colour the last result left.
        ring.setStroke((int) (2 * getResources().getDisplayMetrics().density), Color.WHITE);
        // Uses the ring's current size, so the centre lands on the point only once the view has
        // been measured.
        setX(x - getWidth() / 2f);
        setY(y - getHeight() / 2f);
        setVisibility(View.VISIBLE);
        handler.postDelayed(() -> setVisibility(View.GONE), 3000);
    }

    public void onFocusSuccess() {
        finish(Color.GREEN);
    }

    public void onFocusFailed() {
        finish(Color.RED);
    }

    private void finish(int color) {
        ring.setStroke((int) (2 * getResources().getDisplayMetrics().density), color);
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(() -> setVisibility(View.GONE), 800);
    }
}

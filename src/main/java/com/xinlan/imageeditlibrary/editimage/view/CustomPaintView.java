/*
 * Keeps finger strokes in an off-screen bitmap the size of the view and draws that bitmap on each
 * onDraw. The bitmap and its canvas are made on the first touch once the view has a size. Touch
 * events build a smoothed path that is drawn into the bitmap with the current paint or, in eraser
 * mode, with a CLEAR mode that wipes pixels. getPaintBit exposes the bitmap for merging into the
 * picture, and reset clears it to transparent without freeing it.
 */
package com.xinlan.imageeditlibrary.editimage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** The paint layer: finger strokes drawn into a bitmap of the view's size. */
public class CustomPaintView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Created lazily in ensureBitmap and then kept, so its size stays the view's size at the first
     * touch.
     */
    private Bitmap paintBit;
    private Canvas paintCanvas;
    private final Path path = new Path();
    private float lastX, lastY;

    public CustomPaintView(Context context) {
        this(context, null);
    }

    public CustomPaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(20);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setWidth(float width) {
        paint.setStrokeWidth(width);
    }

    /** Erasing clears the layer where the finger goes instead of painting. */
    public void setEraser(boolean eraser) {
        // CLEAR writes transparent pixels under the stroke; null goes back to normal painting with
        // the same colour and width.
        paint.setXfermode(eraser ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
    }

    /** The strokes so far, in view coordinates (null before the first one). */
    public Bitmap getPaintBit() {
        return paintBit;
    }

    /** Drops every stroke. */
    public void reset() {
        // The bitmap is erased rather than freed, so the next stroke reuses it.
        if (paintBit != null && !paintBit.isRecycled()) {
            paintBit.eraseColor(Color.TRANSPARENT);
        }
        invalidate();
    }

    private void ensureBitmap() {
        // Before layout the width or height is 0, so no bitmap can be made and onTouchEvent
        // refuses the touch.
        if (paintBit == null && getWidth() > 0 && getHeight() > 0) {
            paintBit = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            paintCanvas = new Canvas(paintBit);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (paintBit != null) {
            canvas.drawBitmap(paintBit, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ensureBitmap();
        if (paintCanvas == null) {
            // Returning false declines the gesture, so its later moves do not reach this view.
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                path.reset();
                path.moveTo(x, y);
                lastX = x;
                lastY = y;
                // A dot makes a tap that never moves still leave a mark.
                paintCanvas.drawPoint(x, y, paint);
                break;
            case MotionEvent.ACTION_MOVE:
                // Each segment curves through the previous point to the midpoint of the previous
                // and new points, which smooths the stroke; for example, last (10,10) and new
                // (20,30) end the curve at (15,20).
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                // The whole path since the down is drawn again on every move, not just the new
                // segment.
                paintCanvas.drawPath(path, paint);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                path.lineTo(x, y);
                paintCanvas.drawPath(path, paint);
                // Resetting here keeps the next stroke from starting with this one's path.
                path.reset();
                break;
        }
        invalidate();
        return true;
    }
}

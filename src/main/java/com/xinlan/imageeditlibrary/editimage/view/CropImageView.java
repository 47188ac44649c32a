/*
 * Draws the crop frame over the picture with a half-transparent shade outside it, and lets the
 * user edit the frame by touch. setCropRect and setRatioCropRect give the picture's bounds in view
 * coordinates and reset the frame to those bounds, or to the largest centred box of the ratio. On
 * ACTION_DOWN, onTouchEvent decides whether the gesture resizes from a corner or moves the whole
 * frame, and each ACTION_MOVE applies the step since the last event. move clamps the step and
 * resize rejects any result outside the picture, so the frame stays inside imageRect.
 */
package com.xinlan.imageeditlibrary.editimage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The crop frame over the picture: it starts on the picture's bounds, can be set to a ratio, and is
 * moved by dragging inside it or resized by dragging near a corner. It never leaves the picture.
 */
public class CropImageView extends View {

    /**
     * Serves both as the corner hit radius and as the frame's minimum side, scaled by density: 24
     * dp is 72 px at density 3.
     */
    private static final float TOUCH_SLOP_DP = 24;

    /**
     * Picture bounds in view coordinates; the frame is kept inside them.
     */
    private final RectF imageRect = new RectF();
    private final RectF cropRect = new RectF();
    private final Paint shadePaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Width over height; -1, or any value of 0 or less, means a free frame.
     */
    private float ratio = -1;
    /**
     * Corner index grabbed on ACTION_DOWN; -1 means the gesture moves the frame.
     */
    private int dragCorner = -1;
    private float lastX, lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shadePaint.setColor(Color.argb(128, 0, 0, 0));
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    /** The picture's bounds in this view; the frame covers them (or the largest box of the ratio). */
    public void setCropRect(RectF rect) {
        if (rect == null) {
            return;
        }
        imageRect.set(rect);
        // Reapplying the stored ratio keeps a chosen ratio when the picture's bounds change.
        setRatioCropRect(rect, ratio);
    }

    /** The largest centred frame of width/height = ratio inside the picture; ratio <= 0 is free. */
    public void setRatioCropRect(RectF rect, float ratio) {
        this.ratio = ratio;
        if (rect != null) {
            imageRect.set(rect);
        }
        cropRect.set(imageRect);
        if (ratio > 0) {
            float w = imageRect.width();
            // Example: an 800x600 picture with ratio 16/9 gives w 800 and h 450, which fits. With
            // ratio 1, h would be 800, which is too tall, so h becomes 600 and w becomes 600,
            // centred.
            float h = w / ratio;
            if (h > imageRect.height()) {
                h = imageRect.height();
                w = h * ratio;
            }
            cropRect.set(imageRect.centerX() - w / 2, imageRect.centerY() - h / 2,
                    imageRect.centerX() + w / 2, imageRect.centerY() + h / 2);
        }
        invalidate();
    }

    /** The frame's ratio (width/height), -1 when free. */
    public float getRatio() {
        return ratio;
    }

    /** The frame in view coordinates. */
    public RectF getCropRect() {
        // Returns a copy, so callers cannot move the frame through it.
        return new RectF(cropRect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The four rects cover the view around the frame without overlapping, so the shade is
        // even.
        canvas.drawRect(0, 0, getWidth(), cropRect.top, shadePaint);
        canvas.drawRect(0, cropRect.bottom, getWidth(), getHeight(), shadePaint);
        canvas.drawRect(0, cropRect.top, cropRect.left, cropRect.bottom, shadePaint);
        canvas.drawRect(cropRect.right, cropRect.top, getWidth(), cropRect.bottom, shadePaint);
        canvas.drawRect(cropRect, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A down within slop of a corner starts a resize; a down anywhere else, even
                // outside the frame, starts a move.
                dragCorner = cornerAt(x, y);
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = x - lastX;
                float dy = y - lastY;
                lastX = x;
                lastY = y;
                if (dragCorner >= 0) {
                    resize(dragCorner, dx, dy);
                } else {
                    move(dx, dy);
                }
                invalidate();
                return true;
            default:
                // Up, cancel and any other action end a corner drag; returning true keeps the rest
                // of the gesture coming to this view.
                dragCorner = -1;
                return true;
        }
    }

    /** 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right, -1 none. */
    private int cornerAt(float x, float y) {
        float slop = TOUCH_SLOP_DP * getResources().getDisplayMetrics().density;
        float[][] corners = {{cropRect.left, cropRect.top}, {cropRect.right, cropRect.top},
                {cropRect.left, cropRect.bottom}, {cropRect.right, cropRect.bottom}};
        for (int i = 0; i < corners.length; i++) {
            // Corners are checked in index order, so when two corners lie within slop of the
            // touch, the lower index wins.
            if (Math.abs(corners[i][0] - x) <= slop && Math.abs(corners[i][1] - y) <= slop) {
                return i;
            }
        }
        return -1;
    }

    private void move(float dx, float dy) {
        // Clamps dx between the room to the left (0 or less) and the room to the right (0 or
        // more). Example: with 10 px left to the edge, a step of -25 becomes -10, so the frame
        // stops at the edge.
        dx = Math.max(imageRect.left - cropRect.left, Math.min(imageRect.right - cropRect.right, dx));
        dy = Math.max(imageRect.top - cropRect.top, Math.min(imageRect.bottom - cropRect.bottom, dy));
        cropRect.offset(dx, dy);
    }

    private void resize(int corner, float dx, float dy) {
        float min = TOUCH_SLOP_DP * getResources().getDisplayMetrics().density;
        RectF r = new RectF(cropRect);
        // Left corners (0 and 2) move the left edge; right corners move the right edge.
        if (corner == 0 || corner == 2) r.left += dx; else r.right += dx;
        if (ratio > 0) {
            // With a ratio, the height follows the new width and dy is ignored; the edge opposite
            // the grabbed corner stays fixed.
            float h = r.width() / ratio;
            if (corner == 0 || corner == 1) r.top = r.bottom - h; else r.bottom = r.top + h;
        } else {
            if (corner == 0 || corner == 1) r.top += dy; else r.bottom += dy;
        }
        // A step that would make the frame too small or push it out of the picture is dropped
        // whole, not clamped, so a fast drag past the edge leaves the frame where it was.
        if (r.width() >= min && r.height() >= min && imageRect.contains(r)) {
            cropRect.set(r);
        }
    }
}

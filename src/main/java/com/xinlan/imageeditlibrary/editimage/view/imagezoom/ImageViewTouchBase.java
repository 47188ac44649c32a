/*
 * Places its picture with two matrices. baseMatrix fits and centres the drawable in the padded
 * view, and suppMatrix holds the user's zoom on top of it, applied in view coordinates. Their
 * product is pushed to the image view whenever either one changes. A new bitmap or display type
 * drops the zoom and refits, while a size change refits but keeps the zoom.
 */
package com.xinlan.imageeditlibrary.editimage.view.imagezoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image view that places its picture by a matrix: fitted to the view, then scaled by the user. */
public class ImageViewTouchBase extends AppCompatImageView {

    public enum DisplayType {
        /** The picture at its own size, centred. */
        NONE,
        /** The picture scaled to fit the view. */
        FIT_TO_SCREEN,
        /** Scaled down to fit when bigger than the view. */
        FIT_IF_BIGGER
    }

    protected final Matrix baseMatrix = new Matrix();
    protected final Matrix suppMatrix = new Matrix();
    /**
     * Reused on every call to getImageViewMatrix, so a caller that keeps the returned matrix must
     * copy it.
     */
    private final Matrix displayMatrix = new Matrix();
    private DisplayType displayType = DisplayType.FIT_TO_SCREEN;

    public ImageViewTouchBase(Context context) {
        this(context, null);
    }

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The MATRIX scale type makes the widget honour setImageMatrix instead of doing its own
        // fitting.
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        suppMatrix.reset();
        updateBaseMatrix();
    }

    public void setDisplayType(DisplayType type) {
        displayType = type;
        suppMatrix.reset();
        updateBaseMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBaseMatrix();
    }

    private void updateBaseMatrix() {
        baseMatrix.reset();
        Drawable d = getDrawable();
        int vw = getWidth() - getPaddingLeft() - getPaddingRight();
        int vh = getHeight() - getPaddingTop() - getPaddingBottom();
        // With no drawable, no room or an empty picture, the base matrix stays identity.
        if (d != null && vw > 0 && vh > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            float dw = d.getIntrinsicWidth();
            float dh = d.getIntrinsicHeight();
            float scale = 1f;
            if (displayType == DisplayType.FIT_TO_SCREEN
                    || (displayType == DisplayType.FIT_IF_BIGGER && (dw > vw || dh > vh))) {
                // Example: a 1080x1920 view and a 2160x1440 picture give min(0.5, 1.33) = 0.5.
                // That makes a 1080x720 picture, which the next step moves down by (1920 - 720) /
                // 2 = 600.
                scale = Math.min(vw / dw, vh / dh);
            }
            baseMatrix.postScale(scale, scale);
            // With NONE a larger picture gets a negative offset, so it stays centred and overhangs
            // equally on both sides.
            baseMatrix.postTranslate(getPaddingLeft() + (vw - dw * scale) / 2f, getPaddingTop() + (vh - dh * scale) / 2f);
        }
        setImageMatrix(getImageViewMatrix());
    }

    /** The matrix from picture pixels to view coordinates. */
    public Matrix getImageViewMatrix() {
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(suppMatrix);
        return displayMatrix;
    }

    /** Where the picture lies in the view, or null when there is none. */
    public RectF getBitmapRect() {
        Drawable d = getDrawable();
        if (d == null) {
            return null;
        }
        // Mapping through the full matrix gives the picture's on-screen bounds, including the
        // user's zoom.
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        getImageViewMatrix().mapRect(rect);
        return rect;
    }

    /** Scales the picture about a point of the view, by a factor on the current zoom. */
    protected void postScale(float factor, float px, float py) {
        // Post-multiplying adds this step to any earlier zoom, and nothing bounds the total.
        suppMatrix.postScale(factor, factor, px, py);
        setImageMatrix(getImageViewMatrix());
    }
}

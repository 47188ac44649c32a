/*
 * Draws the picture given to addBit into its box and turns the whole canvas about the view's
 * centre by the stored angle on every draw. addBit, rotateImage and reset only store state and
 * invalidate, so onDraw does all the work. The angle is replaced each time, never added to the
 * previous one. On a quarter turn the box is shrunk so the turned picture still fits the view.
 */
package com.xinlan.imageeditlibrary.editimage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.xinlan.imageeditlibrary.editimage.utils.PaintUtil;

/** The rotate preview of EditImageFragment: the picture drawn turned by the chosen angle. */
public class RotateImageView extends View {

    private Bitmap bitmap;
    private final RectF dstRect = new RectF();
    private int rotateAngle;

    public RotateImageView(Context context) {
        super(context);
    }

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The picture and where it lies in the view. */
    public void addBit(Bitmap bit, RectF imageRect) {
        bitmap = bit;
        dstRect.set(imageRect);
        invalidate();
    }

    /** The angle in degrees, absolute. */
    public void rotateImage(int rotateAngle) {
        this.rotateAngle = rotateAngle;
        invalidate();
    }

    public void reset() {
        rotateAngle = 0;
        invalidate();
    }

    public boolean isEdit() {
        // Works for any multiple, negatives included: 360 and -720 give false, and 450 gives true.
        return rotateAngle % 360 != 0;
    }

    public int getRotateAngle() {
        return rotateAngle;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        RectF turned = new RectF(dstRect);
        float scale = 1f;
        // Java's % keeps the sign, so -90 also counts as a quarter turn. An empty box skips the
        // scaling so there is no division by zero.
        if (rotateAngle % 180 != 0 && dstRect.height() > 0 && dstRect.width() > 0) {
            // A quarter turn swaps width and height, so each view side is measured against the
            // other box side. Example: a 1080x1920 view and a 1000x1800 box give min(1080/1800,
            // 1920/1000) = 0.6.
            scale = Math.min(getWidth() / dstRect.height(), getHeight() / dstRect.width());
            // Capped at 1 so the picture is only ever shrunk, never enlarged.
            scale = Math.min(scale, 1f);
        }
        // save/restore keeps the rotate and scale from leaking into later drawing on this canvas.
        canvas.save();
        // The pivot is the view's centre, not the box's, so the box turns in place only when it is
        // centred in the view.
        canvas.rotate(rotateAngle, getWidth() / 2f, getHeight() / 2f);
        canvas.scale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        canvas.drawRect(turned, PaintUtil.newRotateBottomImagePaint2());
        canvas.drawBitmap(bitmap, null, turned, null);
        canvas.restore();
    }
}

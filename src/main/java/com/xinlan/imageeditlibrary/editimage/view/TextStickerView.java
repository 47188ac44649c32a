/*
 * Holds one string and an anti-aliased red paint sized 32 dp, and draws the string centred on a
 * point. onDraw uses the view's centre, while drawText can place the same text on any other canvas
 * with the same paint. setText and setTextColor invalidate, so changes show at once.
 */
package com.xinlan.imageeditlibrary.editimage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

/** The text layer: one line of text centred in the view. */
public class TextStickerView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";

    public TextStickerView(Context context) {
        this(context, null);
    }

    public TextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.RED);
        paint.setTextAlign(Paint.Align.CENTER);
        // 32 dp is converted to pixels with the screen density.
        paint.setTextSize(32 * getResources().getDisplayMetrics().density);
    }

    public void setText(String text) {
        // Null is stored as the empty string, which drawText skips.
        this.text = text == null ? "" : text;
        invalidate();
    }

    public String getText() {
        return text;
    }

    public void setTextColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public Paint getPaint() {
        return paint;
    }

    /** Draws the text centred on (cx, cy) of the canvas. */
    public void drawText(Canvas canvas, float cx, float cy) {
        if (!TextUtils.isEmpty(text)) {
            // ascent is negative and descent positive, so shifting the baseline by half their sum
            // centres the glyphs vertically. With ascent -30 and descent 8, the baseline sits 11
            // px below cy.
            canvas.drawText(text, cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawText(canvas, getWidth() / 2f, getHeight() / 2f);
    }
}

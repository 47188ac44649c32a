/*
 * Keeps an ordered list of stickers, each a bitmap with its own destination box, and draws all of
 * them on every onDraw in list order, so later stickers cover earlier ones. addBitImage and clear
 * change the list and invalidate. getStickers hands out the live list itself, so changes made
 * through it show only after the next redraw.
 */
package com.xinlan.imageeditlibrary.editimage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** The sticker layer: each sticker is a bitmap drawn into a box of this view. */
public class StickerView extends View {

    /** One sticker and where it lies in the view. */
    public static class Sticker {
        public final Bitmap bitmap;
        public final RectF dst;

        Sticker(Bitmap bitmap, RectF dst) {
            this.bitmap = bitmap;
            this.dst = dst;
        }
    }

    private final List<Sticker> stickers = new ArrayList<>();

    public StickerView(Context context) {
        super(context);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds a sticker centred in the view, a third of its width across. */
    public void addBitImage(Bitmap bitmap) {
        // Before layout the width is 0, so w falls back to 1 and the box sits at the origin.
        // Example: width 900 gives w 300, and a 200x100 bitmap then gets h 150, which keeps its
        // aspect.
        float w = Math.max(1, getWidth() / 3f);
        float h = w * bitmap.getHeight() / bitmap.getWidth();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        stickers.add(new Sticker(bitmap, new RectF(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2)));
        invalidate();
    }

    public List<Sticker> getStickers() {
        return stickers;
    }

    public void clear() {
        stickers.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Sticker s : stickers) {
            canvas.drawBitmap(s.bitmap, null, s.dst, null);
        }
    }
}

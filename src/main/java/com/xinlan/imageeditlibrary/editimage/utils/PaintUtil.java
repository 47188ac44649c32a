/*
 * Factory methods for Paint objects; each call returns a new solid, anti-aliased black fill, so a
 * caller can change its paint without affecting another's.
 */
package com.xinlan.imageeditlibrary.editimage.utils;

import android.graphics.Color;
import android.graphics.Paint;

/** Paints shared by the editor's views. */
public class PaintUtil {

    /** The background drawn under a rotated picture. */
    public static Paint newRotateBottomImagePaint2() {
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        return paint;
    }
}

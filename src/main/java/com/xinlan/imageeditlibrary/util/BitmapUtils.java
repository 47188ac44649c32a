/*
 * Holds two static bitmap helpers used after a shot: one writes a bitmap to a JPEG file, and the
 * other draws a mark onto a fresh copy of a photo. Neither recycles nor changes its inputs.
 * createBitmap always returns a new ARGB_8888 bitmap that the caller owns.
 */
package com.xinlan.imageeditlibrary.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The camera's picture helpers: save a shot as JPEG, stamp a watermark on it. */
public class BitmapUtils {

    /** Writes the bitmap as a JPEG of the given quality, making the folder first. */
    public static boolean saveJPGE_After(Context context, Bitmap bitmap, String path, int quality) {
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        // Any I/O error ends in false, including a folder that could not be made or a failed
        // close. compress itself also returns false on failure.
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** The photo with the mark drawn at its top-left (top) or bottom-left corner. */
    public static Bitmap createBitmap(Bitmap photo, Bitmap mark, boolean top) {
        Bitmap result = Bitmap.createBitmap(photo.getWidth(), photo.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(photo, 0, 0, null);
        if (mark != null) {
            // Bottom placement lines the mark's lower edge up with the photo's. A 1000 px photo
            // and a 120 px mark give y = 880, and a mark taller than the photo is pinned to 0.
            float y = top ? 0 : photo.getHeight() - mark.getHeight();
            canvas.drawBitmap(mark, 0, Math.max(0, y), null);
        }
        return result;
    }
}

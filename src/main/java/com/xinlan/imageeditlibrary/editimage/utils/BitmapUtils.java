/*
 * Static helpers for the editor's bitmaps: decoding a file at a reduced sample size, turning a
 * bitmap into Base64 PNG text and back, and writing a bitmap to a file. The Base64 pair
 * round-trips through PNG, which is lossless.
 */
package com.xinlan.imageeditlibrary.editimage.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Loading, saving and Base64 snapshots of the editor's bitmaps. */
public class BitmapUtils {

    /**
     * Decodes the file, sampled down by powers of two while both sides stay above the bounds (no
     * sampling when a bound is not yet known, i.e. 0).
     */
    public static Bitmap getSampledBitmap(String path, int reqWidth, int reqHeight) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only reads the size into outWidth and outHeight; it does not load
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Example: a 4000x3000 file with bounds 1000x700. Halving gives 2000x1500, which fits, so
        // sample becomes 2. Halving again gives 1000x750, which still fits, so sample becomes 4.
        // The next step, 500x375, is too small, so the loop stops and sample stays 4.
        while (reqWidth > 0 && reqHeight > 0 && options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        // Mutable, so callers can draw on the decoded bitmap.
        options.inMutable = true;
        return BitmapFactory.decodeFile(path, options);
    }

    /** PNG bytes as Base64; null for no bitmap. */
    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG ignores the quality value of 100, because PNG is lossless.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }

    public static Bitmap base64ToBitmap(String base64) {
        if (base64 == null) {
            return null;
        }
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /** Writes the bitmap as JPEG (PNG when the name ends in .png); false when it cannot. */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        if (bitmap == null || path == null) {
            return false;
        }
        File file = new File(path);
        // Creates any missing folders; a bare file name has no parent folder.
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        // The extension check ignores case, so .PNG also gives PNG; any other ending, or none,
        // gives JPEG.
        Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, 100, out);
        } catch (IOException e) {
            // An IO failure, such as an unwritable path, gives false.
            e.printStackTrace();
            return false;
        }
    }
}

/*
 * Builds single-colour JPEG pictures in memory or on disk, reads a picture file's dimensions
 * without decoding its pixels, and moves the Robolectric main looper's clock on so tasks posted
 * with delays run; jpegFile writes what jpeg returns.
 */
package com.xinlan.imageeditlibrary.editimage.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Test pictures, and a wait that lets the main looper's clock run (for the editor's delays). */
final class Pictures {

    static byte[] jpeg(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        return out.toByteArray();
    }

    static File jpegFile(File dir, String name, int width, int height, int color) throws IOException {
        // The result of mkdirs is ignored, so an existing folder is fine, and a file of the same
        // name is overwritten.
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(jpeg(width, height, color));
        }
        return file;
    }

    /** Width and height of a picture file, or null when it is not one. */
    static int[] size(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Only the bounds are decoded, so no bitmap is kept; a file that does not decode leaves
        // outWidth non-positive, which gives null.
        return options.outWidth > 0 ? new int[]{options.outWidth, options.outHeight} : null;
    }

    /** Runs the main looper 50 ms of its clock at a time until the condition holds (10 s real time at most). */
    static void until(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 50 ms of looper clock and a 20 ms sleep: a condition never met
        // costs 25 s of clock and about 10 s of wall time, and the caller must check the condition
        // again.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}

/*
 * Builds the app's picture paths on the app-specific external pictures folder, falling back to
 * internal files when that folder is unavailable, and reads whole files into memory.
 */
package com.xinlan.imageeditlibrary.editimage.utils;

import android.content.Context;
import android.os.Environment;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Where the camera and the editor keep their pictures. */
public class FileUtil {

    /** Prefix of the capture folders: the camera adds "<ms>/" for each session. */
    public static final String IMAGE_SAVE_FOLDER_NAME = picturesDir() + File.separator + "examination" + File.separator;

    private static String picturesDir() {
        Context app = Utils.getApp();
        File dir = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when shared storage is unavailable, hence the fallback
        // to getFilesDir.
        return (dir != null ? dir : app.getFilesDir()).getAbsolutePath();
    }

    /** A fresh output file name in the pictures folder, for an edited copy. */
    public static String getImageOutputPath() {
        File dir = new File(picturesDir(), "edit");
        dir.mkdirs();
        // A millisecond timestamp names the file, so two calls within the same millisecond return
        // the same path.
        return new File(dir, "IMG_OUT_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    public static byte[] readFileByBytes(String path) throws IOException {
        File file = new File(path);
        // The array is sized from the file length. The loop reads until the array is full, because
        // one read may return fewer bytes, and stops early at end of stream, leaving the remaining
        // bytes zero.
        byte[] data = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int off = 0;
            while (off < data.length) {
                int n = in.read(data, off, data.length - off);
                if (n < 0) {
                    break;
                }
                off += n;
            }
        }
        return data;
    }
}

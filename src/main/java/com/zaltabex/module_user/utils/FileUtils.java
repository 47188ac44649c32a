/*
 * Writes UTF-8 text to storage in two ways. saveTxt2Public inserts a Downloads row through the
 * ContentResolver and streams the bytes into the Uri it returns. writeTxtToFile creates the parent
 * folders and overwrites a file found by path, and getFilepath builds the fixed Download-folder
 * path that can be passed to it. Both writers log failures with LogUtils and report them through
 * their return value instead of throwing.
 */
package com.zaltabex.module_user.utils;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.blankj.utilcode.util.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/** Writes the user's text files: to a shared folder through MediaStore (Android 10+), or to a plain file. */
public class FileUtils {
    private static final String FILE_NAME = "个人信息副本.txt";

    /** Saves txt as name in the shared folder dir (e.g. "Download"); the file's Uri, or null if it failed. */
    public static Uri saveTxt2Public(Context context, String name, String txt, String dir) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "text/plain");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, dir);
        // insert returns null when the row cannot be created; the caller then gets null and
        // nothing is written.
        Uri uri = context.getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return null;
        }
        // try-with-resources closes the stream even when write fails. An IOException, or a
        // RuntimeException such as the one from a null stream, is logged and becomes a null
        // result.
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            out.write(txt.getBytes(StandardCharsets.UTF_8));
            return uri;
        } catch (IOException | RuntimeException e) {
            LogUtils.e("保存文件失败", e);
            return null;
        }
    }

    /** Writes txt to the file at path, making its folder. */
    public static boolean writeTxtToFile(String txt, String path) {
        File file = new File(path);
        // The result of mkdirs is ignored: it returns false when the folder already exists, and a
        // real failure shows up as the IOException from FileOutputStream below.
        file.getParentFile().mkdirs();
        // FileOutputStream truncates an existing file, so each call replaces the whole content
        // rather than appending to it.
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(txt.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            LogUtils.e("保存文件失败", e);
            return false;
        }
    }

    /** Where the user's information is written before Android 10: the Download folder. */
    public static String getFilepath() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), FILE_NAME).getPath();
    }
}

/*
 * Drives FileDemoActivity's buttons in order and checks each one's toast and side effect: the
 * directory lookup before and after initialisation, saving a text file under that directory,
 * picking a picture through an ACTION_GET_CONTENT intent whose result is handed to the fragment
 * directly, revealing the gallery panel, and saving a bitmap, an image path and a video into the
 * gallery. The click helper reads the newest toast right after each click, so each assertion sees
 * the toast that click produced.
 */
package com.norrora.tookit.file.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.norrora.tookit.R;
import com.norrora.tookit.file.IFileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FileUtilsFragmentTest {

    private FileDemoActivity activity;

    private String click(int id) {
        // Each click comes a simulated second after the previous one rather than at the same
        // instant.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
        return toast();
    }

    /** The text of the last toast (ToastUtils shows its text in a toast view of its own). */
    private static String toast() {
        // Runs queued main-looper work first so a toast posted by the click is already recorded.
        ShadowLooper.idleMainLooper();
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        return ((android.widget.TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void eachButtonDoesItsActionOnceInitialised() throws Exception {
        activity = Robolectric.buildActivity(FileDemoActivity.class).setup().get();
        assertEquals("未初始化", click(R.id.tvDirPath));
        assertEquals("初始化成功", click(R.id.tvInit));
        String dir = IFileUtils.Companion.getInstance().getDirPath();
        assertEquals(dir, click(R.id.tvDirPath));

        // The toast shows the saved file's path after the prefix, so stripping the prefix yields
        // the path, which must be a file under the initialised directory.
        String txt = click(R.id.tvSaveTxt).replace("save txt :", "");
        assertTrue(new File(txt).isFile());
        assertTrue(txt.startsWith(dir));

        click(R.id.tvSavePic);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File picture = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker result goes straight to the activity's first fragment with request code 1 and
        // a file URI to the 4 by 4 PNG written just above.
        FileUtilsFragment fragment = (FileUtilsFragment) activity.getSupportFragmentManager().getFragments().get(0);
        fragment.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        String saved = toast().replace("save pic :", "");
        assertTrue(saved, new File(saved).isFile());

        // The gallery buttons sit in a panel that starts hidden and is shown by the
        // tvSavePic2Gallery click.
        assertEquals(View.GONE, activity.findViewById(R.id.llSave2Gallery).getVisibility());
        click(R.id.tvSavePic2Gallery);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llSave2Gallery).getVisibility());
        assertTrue(click(R.id.saveBitmap2Gallery).startsWith("save to gallery :content://"));
        assertTrue(click(R.id.saveImage2GalleryByPath).startsWith("save to gallery :content://"));
        // The first video save finds no video in the directory; creating an empty clip.mp4 there
        // makes the second save succeed with a content URI.
        assertTrue(click(R.id.tvSaveVideo2Gallery).startsWith("文件夹中没有视频"));
        new File(dir, "clip.mp4").createNewFile();
        assertTrue(click(R.id.tvSaveVideo2Gallery).startsWith("save video :content://"));
    }
}

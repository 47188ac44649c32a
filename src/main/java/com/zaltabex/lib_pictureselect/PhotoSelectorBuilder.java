/*
 * Opens the system picker and turns its result into PhotoResults. listener registers a one-shot
 * result callback under a fresh key and launches the picker. copyPicked then reads the returned
 * content Uris and copies each one into the cache folder "picked". Each call to listener registers
 * its own callback, and maxCount is read both at launch and again when the result is copied.
 */
package com.zaltabex.lib_pictureselect;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.zaltabex.lib_pictureselect.config.PhotoConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Album picking: listener() opens the system picker for pictures (ACTION_GET_CONTENT, several when
 * maxCount > 1) and hands back the chosen pictures, each copied to a file of the cache folder, at
 * most maxCount of them. A cancelled pick, or fewer than minCount pictures, calls nothing.
 */
public class PhotoSelectorBuilder {

    public interface OnSelectListener {
        void onSelected(List<PhotoResult> photos);
    }

    /**
     * A shared counter, so every pick registers under a key no other pending pick uses.
     */
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final Activity activity;
    private PhotoConfig.Mode mode = PhotoConfig.Mode.PHOTO;
    private int minCount = 1;
    private int maxCount = 1;

    private PhotoSelectorBuilder(Activity activity) {
        this.activity = activity;
    }

    public static PhotoSelectorBuilder builder(Activity activity) {
        return new PhotoSelectorBuilder(activity);
    }

    public PhotoSelectorBuilder mode(PhotoConfig.Mode mode) {
        this.mode = mode;
        return this;
    }

    public PhotoSelectorBuilder minCount(int minCount) {
        this.minCount = minCount;
        return this;
    }

    public PhotoSelectorBuilder maxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    /** Starts the pick; the listener gets the pictures on the main thread. */
    public void listener(OnSelectListener listener) {
        // The activity must be a ComponentActivity, or this cast throws.
        ComponentActivity host = (ComponentActivity) activity;
        String key = "photo_selector_" + NEXT_KEY.incrementAndGet();
        // A one-slot array lets the callback reach the launcher, which register only returns
        // afterwards.
        ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        // Registering on the registry directly, with no lifecycle owner, works at any point in the
        // activity's life; the callback unregisters, so each key is used only once.
        launcher[0] = host.getActivityResultRegistry().register(key,
                new ActivityResultContracts.StartActivityForResult(), (ActivityResult result) -> {
                    launcher[0].unregister();
                    if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) {
                        return;
                    }
                    List<PhotoResult> photos = copyPicked(result.getData());
                    if (photos.size() >= minCount && listener != null) {
                        listener.onSelected(photos);
                    }
                });
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Allowing several pictures is only a request to the picker; copyPicked still stops at
        // maxCount.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        launcher[0].launch(intent);
    }

    private List<PhotoResult> copyPicked(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        // Several pictures come back as ClipData, and a single one as the intent's data.
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        List<PhotoResult> photos = new ArrayList<>();
        File dir = new File(activity.getCacheDir(), "picked");
        dir.mkdirs();
        for (Uri uri : uris) {
            if (photos.size() >= maxCount) {
                break;
            }
            // Names come from the time plus the count copied so far, for example
            // IMG_<millis>_0.jpg then _1, so the files of one pick differ; the extension is .jpg
            // whatever the picture's type.
            File target = new File(dir, "IMG_" + System.currentTimeMillis() + "_" + photos.size() + ".jpg");
            try (InputStream in = activity.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(target)) {
                // A provider may return no stream, and then that picture is skipped.
                if (in == null) {
                    continue;
                }
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                photos.add(new PhotoResult(uri, target.getAbsolutePath()));
            } catch (IOException | SecurityException e) {
                target.delete();
            }
        }
        return photos;
    }
}

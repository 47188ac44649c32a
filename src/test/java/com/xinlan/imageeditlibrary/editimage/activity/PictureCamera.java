/*
 * Stands in for android.hardware.Camera under Robolectric: a test stores JPEG bytes in the static
 * nextPicture, and each takePicture call later hands them to the JPEG callback once the main
 * looper runs.
 */
package com.xinlan.imageeditlibrary.editimage.activity;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

/**
 * Robolectric's camera, whose shutter hands the test's JPEG bytes to the picture callback, later on
 * the main looper (the thread that opened the camera), as a device does.
 */
@Implements(Camera.class)
public class PictureCamera extends ShadowCamera {

    /** The bytes the next shot delivers. */
    public static byte[] nextPicture;

    @Implementation
    @Override
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        if (jpeg != null) {
            // The array is read at the call, so changing nextPicture before the looper runs does
            // not change this shot; the shutter and raw callbacks are never called.
            byte[] picture = nextPicture;
            new Handler(Looper.getMainLooper()).post(() -> jpeg.onPictureTaken(picture, null));
        }
    }
}

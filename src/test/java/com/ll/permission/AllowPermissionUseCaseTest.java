/*
 * Checks that AllowPermissionUseCase.useGalleryImages runs the supplied action exactly once when
 * the image-reading permission is already granted to the application.
 */
package com.ll.permission;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The gallery permission gate the customer-service page saves pictures through. */
@RunWith(RobolectricTestRunner.class)
public class AllowPermissionUseCaseTest {

    @Test
    public void grantedGalleryPermissionRunsTheAction() {
        // The permission is granted before the activity exists, so no permission request has to be
        // answered for the action to run.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A one-element array lets the lambda count runs, since a Java lambda can only capture
        // effectively final locals.
        int[] runs = {0};
        AllowPermissionUseCase.useGalleryImages(activity, "feedback", "请开启权限", () -> {
            runs[0]++;
            return kotlin.Unit.INSTANCE;
        });
        // Runs anything the use case posted to the main looper before the count is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(1, runs[0]);
    }
}

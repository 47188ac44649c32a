/*
 * Returns the newest toast's text, read from the standard message TextView inside the toast's own
 * view when it has one, otherwise from Robolectric's recorded toast text.
 */
package com.green.pepper;

import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.shadows.ShadowToast;

/** Reads the toasts the app shows. */
public final class Toasts {

    /** The latest toast's text (ToastUtils shows its text in its own view). */
    public static String latest() {
        Toast latest = ShadowToast.getLatestToast();
        if (latest == null || latest.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        TextView message = latest.getView().findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }
}

/*
 * Walks the app's first screens under Robolectric and prints them instead of asserting. It logs
 * the app's config, opens the manifest's launcher activity and answers the privacy dialog if one
 * is showing. Once that screen finishes, it opens whatever activity the screen started. Because
 * Robolectric only records started activities, each screen is built from its recorded intent, and
 * its visible texts are printed depth first.
 */
package com.zaltabex.moduledev;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.green.pepper.Waits;
import com.zaltabex.libbasecoreui.BaseApplication;
import com.zaltabex.libbasecoreui.R;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Starts the app under Robolectric from its manifest's launcher (README: Start) and prints each screen
 * it reaches; with -Dstart.consent=accept it accepts the privacy dialog. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        System.out.println("Started " + BaseApplication.getApplication().getClass().getName() + " ("
                + AppConfigInfo.APP_NAME + " " + AppConfigInfo.VERSION_CODE + ", channel " + AppConfigInfo.CHANNEL
                + "), back end at " + AppConfigInfo.BASE_RELEASE_URL);
        // The launcher intent comes from the manifest, the same one a device launcher uses.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = open(intent);
        // getLatestDialog returns the last dialog created, whichever screen made it, so it is only
        // acted on while it is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  dialog: " + texts(dialog.getWindow().getDecorView()));
            // Any value other than exactly "accept", including none, refuses.
            boolean accept = "accept".equals(System.getProperty("start.consent"));
            System.out.println("  tapping " + (accept ? "accept" : "refuse (-Dstart.consent=accept accepts)"));
            dialog.findViewById(accept ? R.id.btnPrivacyConfirm : R.id.btnPrivacyCancel).performClick();
        }
        // Waits for the first screen to finish itself after the dialog choice; with no dialog it
        // must finish on its own.
        Waits.until(screen::isFinishing);
        Intent next = shadowOf(screen).getNextStartedActivity();
        // The screen finished without starting another, as a refusal may do.
        if (next == null) {
            System.out.println("Closed.");
            return;
        }
        open(next);
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // The class is loaded by the name in the intent's component; asSubclass throws
        // ClassCastException if it is not an Activity.
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        System.out.println("Screen " + activity.getClass().getName() + ": " + texts(activity.getWindow().getDecorView()));
        return activity;
    }

    private static Set<String> texts(View view) {
        Set<String> texts = new LinkedHashSet<>();
        // Only shown TextViews with text count, and a TextView is treated as a leaf; the
        // LinkedHashSet keeps first-seen order and drops repeated texts.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}

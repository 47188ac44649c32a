/*
 * Walks the feedback flow through its two screens. The kind picker starts the form with the kind
 * as an extra, and the form validates before it sends. submit moves the clock and clicks the
 * submit view; toasts are read from ShadowToast, and sent reads back what the test back end stored
 * for the feedback path. The empty-content toast is checked right after the click, while the
 * contact check and the send answer later, so the test waits for those.
 */
package com.zaltabex.libbasecoreui.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.widget.EditText;

import com.green.pepper.Waits;
import com.zaltabex.libbasecoreui.R;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** A feedback picked by kind, written and sent reaches the back end; an empty one or a bad contact does not. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    /**
     * Moves SystemClock 2 s forward before each click, so the three clicks in the test never share
     * one clock time.
     */
    private static void submit(ReportFeedbackActivity form) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        form.findViewById(R.id.tvSubmit).performClick();
    }

    /**
     * Body the back end holds at the feedback path, decoded as UTF-8.
     */
    private static String sent() throws Exception {
        try (InputStream in = new URL(AppConfigInfo.BASE_RELEASE_URL + "feedback").openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void feedbackOfAKindIsSentToTheBackEnd() throws Exception {
        FeedbackPrevActivity prev = Robolectric.buildActivity(FeedbackPrevActivity.class).setup().get();
        prev.findViewById(R.id.tvTypeFunction).performClick();
        // The picker opens the form by an intent, which is read from the shadow application and
        // then used to build the form.
        Intent form = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ReportFeedbackActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("功能建议", form.getStringExtra(ReportFeedbackActivity.EXTRA_TYPE));

        ReportFeedbackActivity activity = Robolectric.buildActivity(ReportFeedbackActivity.class, form).setup().get();
        submit(activity);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        // The elapsedRealtime suffix tells this run's content apart from earlier feedback in the
        // stored body.
        String content = "希望增加夜间模式 " + SystemClock.elapsedRealtime();
        ((EditText) activity.findViewById(R.id.etContent)).setText(content);
        ((EditText) activity.findViewById(R.id.etContact)).setText("not a contact");
        submit(activity);
        Waits.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("反馈失败"));
        assertEquals("反馈失败：联系方式格式不正确", ShadowToast.getTextOfLatestToast());
        // A rejected contact keeps the form open, so the next submit retries on the same screen
        // with the same content.
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.etContact)).setText("13800138000");
        submit(activity);
        // Success finishes the activity, and the stored body then holds the content, the kind and
        // the contact.
        Waits.until(activity::isFinishing);
        assertEquals("反馈成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        String stored = sent();
        assertTrue(stored, stored.contains(content) && stored.contains("功能建议") && stored.contains("13800138000"));
    }
}

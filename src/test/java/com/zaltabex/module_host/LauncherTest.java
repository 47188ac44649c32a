/*
 * Runs LauncherActivity from the package's launch intent. It checks the privacy consent dialog and
 * its policy link, and that refusing finishes the launcher while accepting stores consent and the
 * default subjects. It checks the path from config to home, with or without the splash ad: a log
 * line shows whether the splash was asked for, and the stored consent flag decides whether the
 * dialog appears. The served config is changed per test and reset to its default after each one. A
 * host that cannot be reached shows that a failed config still leads home.
 */
package com.zaltabex.module_host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.green.pepper.StandInListener;
import com.green.pepper.Waits;
import com.xinlan.imageeditlibrary.editimage.widget.SubjectEntity;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.constants.ConfigConstants;
import com.zaltabex.libbasecoreui.constants.PrivacyConstantsUtils;
import com.zaltabex.libbasecoreui.myconstant.KVConstants;
import com.zaltabex.libbasecoreui.ui.PrivacyWebActivity;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;
import com.zaltabex.libbasecoreui.widget.PrivacyAgreementDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** The launcher's consent, config and splash flow, ending on the home screen. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    private static LauncherActivity launch() {
        // The launch intent comes from the package manager, so the launcher starts as it would
        // from the home screen.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return Robolectric.buildActivity(LauncherActivity.class, intent).setup().get();
    }

    /** Waits until the launcher has handed over, and names the screen it opened. */
    private static String nextScreen(LauncherActivity launcher) throws InterruptedException {
        // Handing over means finishing; the started intent is read only after that, and the result
        // is null when the launcher finished without starting anything.
        Waits.until(launcher::isFinishing);
        Intent next = shadowOf(launcher).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static boolean splashAsked() {
        // The splash request is detected by its log line, so ShadowLog.clear must run before each
        // later launch.
        return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("加载topOn开屏广告"));
    }

    private static boolean consented() {
        // False until consent is stored.
        return MmkvUtils.get(ConfigConstants.MMKVKEY.privacyDialogIsShow.name(), false);
    }

    @After
    public void serveDefaultConfig() {
        // Passing null restores the default config for the next test.
        StandInListener.serveConfig(null);
    }

    @Test
    public void firstStartAsksConsentAndRefusingCloses() {
        LauncherActivity launcher = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyAgreementDialog);
        assertTrue(dialog.isShowing());
        assertEquals("温馨提示", ((TextView) dialog.findViewById(com.zaltabex.libbasecoreui.R.id.tvPrivacyTitle)).getText().toString());
        TextView content = dialog.findViewById(com.zaltabex.libbasecoreui.R.id.tvPrivacyContent);
        String text = content.getText().toString();
        assertTrue(text, text.contains(AppConfigInfo.APP_NAME) && text.contains(AppConfigInfo.APP_COMPANY));
        // The content text holds two clickable spans; the second one covers 《隐私政策》.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        assertEquals("《隐私政策》", text.substring(((Spanned) content.getText()).getSpanStart(links[1]),
                ((Spanned) content.getText()).getSpanEnd(links[1])));
        links[1].onClick(content);
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PrivacyWebActivity.class.getName(), page.getComponent().getClassName());
        // The policy page is told which protocol to show through the "protocol_type" extra.
        assertEquals(PrivacyConstantsUtils.ProtocolType.PRIVACY, page.getSerializableExtra("protocol_type"));

        // Cancelling finishes the launcher at once, stores no consent and starts no other screen.
        dialog.findViewById(com.zaltabex.libbasecoreui.R.id.btnPrivacyCancel).performClick();
        assertTrue(launcher.isFinishing());
        assertFalse(consented());
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void acceptingStoresConsentAndSubjectsThenGoesThroughConfigAndSplashToHomeAndLaterStartsSkipTheDialog() throws Exception {
        LauncherActivity launcher = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming stores consent and also seeds the nine default subjects, 语文 first.
        dialog.findViewById(com.zaltabex.libbasecoreui.R.id.btnPrivacyConfirm).performClick();
        assertTrue(consented());
        List<SubjectEntity> subjects = MmkvUtils.getList(KVConstants.KEY_SUBJECT_NAME, SubjectEntity.class);
        assertEquals(9, subjects.size());
        assertEquals("语文", subjects.get(0).getName());
        assertEquals(MyHomeActivity.class.getName(), nextScreen(launcher));
        assertTrue(splashAsked());

        ShadowLog.clear();
        LauncherActivity later = launch();
        // The newest dialog is still the one from the first launch, so the second launch showed no
        // dialog.
        assertEquals(dialog, ShadowDialog.getLatestDialog());
        assertEquals(MyHomeActivity.class.getName(), nextScreen(later));
    }

    @Test
    public void configServerDownOpensHomeDirectly() throws Exception {
        // Storing consent first skips the dialog.
        MmkvUtils.save(ConfigConstants.MMKVKEY.privacyDialogIsShow.name(), true);
        String host = AppConfigInfo.HTTP_HOST;
        // Port 1 on the loopback address refuses the connection, so the config request fails; the
        // finally block restores the static host, which outlives this test.
        AppConfigInfo.HTTP_HOST = "127.0.0.1:1";
        try {
            assertEquals(MyHomeActivity.class.getName(), nextScreen(launch()));
            assertFalse(splashAsked());
        } finally {
            AppConfigInfo.HTTP_HOST = host;
        }
    }

    @Test
    public void v4FailingOrEmptyFallsBackToV3WhoseSwitchDecidesTheSplash() throws Exception {
        MmkvUtils.save(ConfigConstants.MMKVKEY.privacyDialogIsShow.name(), true);
        // Without v4 in the config the launcher falls back to v3, and the splash is still asked
        // for.
        StandInListener.serveConfig(c -> c.remove("v4"));
        assertEquals(MyHomeActivity.class.getName(), nextScreen(launch()));
        assertTrue(splashAsked());

        ShadowLog.clear();
        StandInListener.serveConfig(c -> {
            // An empty v4 ad_list also falls back to v3, and v3's ad_switch of 0 means no splash
            // request.
            c.getAsJsonObject("v4").add("ad_list", new JsonArray());
            c.getAsJsonObject("v3").addProperty("ad_switch", 0);
        });
        long started = System.currentTimeMillis();
        assertEquals(MyHomeActivity.class.getName(), nextScreen(launch()));
        assertFalse(splashAsked());
        JsonObject v3 = StandInListener.lastRequest("/api/ad-config-v3");
        // The v3 request's timestamp is no earlier than the launch, so the request was made during
        // this launch.
        assertTrue(Long.parseLong(v3.get("timestamp").getAsString()) >= started);
    }
}

/*
 * Follows the about page to the agreement list, and from there into PrivacyWebActivity, whose
 * WebView shows either a loaded URL or inline HTML. next takes the intent each click started, open
 * builds the web page from it and returns its WebView, and the shadow WebView tells which kind of
 * load was used. The buy and subscribe entries depend on two static flags in AppConfigInfo, which
 * the after hook resets.
 */
package com.zaltabex.libbasecoreui.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.zaltabex.libbasecoreui.R;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The about page leads to the agreement list; each agreement opens its own page. */
@RunWith(RobolectricTestRunner.class)
public class AgreementPagesTest {

    /**
     * The flags are static, so one test setting them would change the agreement list of the next.
     */
    @After
    public void defaultFlags() {
        AppConfigInfo.isShowBuyAgreement = false;
        AppConfigInfo.isShowSubscribeAgreement = false;
    }

    /**
     * Each call takes one started intent off the queue, so it is called once per click.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Fails at once if the click started anything but PrivacyWebActivity.
     */
    private static WebView open(Intent intent) {
        assertEquals(PrivacyWebActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PrivacyWebActivity.class, intent).setup().get().findViewById(R.id.webView);
    }

    @Test
    public void aboutPageLeadsToTheAgreementsAndEachOpensItsPage() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals(AppConfigInfo.APP_NAME, ((TextView) about.findViewById(R.id.tvAppName)).getText().toString());
        assertEquals("版本 1.2.0", ((TextView) about.findViewById(R.id.tvVersion)).getText().toString());
        about.findViewById(R.id.tvAgreement).performClick();
        Intent list = next();
        assertEquals(AgreementActivity.class.getName(), list.getComponent().getClassName());

        AgreementActivity agreements = Robolectric.buildActivity(AgreementActivity.class, list).setup().get();
        // Both flags are false by default, so these entries are hidden.
        assertEquals(View.GONE, agreements.findViewById(R.id.stBuyAgreement).getVisibility());
        assertEquals(View.GONE, agreements.findViewById(R.id.stSubscribeAgreement).getVisibility());

        agreements.findViewById(R.id.stPrivacy).performClick();
        // The privacy policy is loaded from its URL.
        assertEquals(AppConfigInfo.PRIVACY_URL, shadowOf(open(next())).getLastLoadedUrl());

        agreements.findViewById(R.id.stUserAgreement).performClick();
        // The user agreement is inline HTML, not a URL, and names the app.
        String text = shadowOf(open(next())).getLastLoadDataWithBaseURL().data;
        assertTrue(text, text.contains("用户协议") && text.contains(AppConfigInfo.APP_NAME));
    }

    @Test
    public void buyAndSubscribeEntriesShowWhenTheirFlagsAreSet() {
        // Set before the activity is built, so the list is created with them on.
        AppConfigInfo.isShowBuyAgreement = true;
        AppConfigInfo.isShowSubscribeAgreement = true;
        AgreementActivity agreements = Robolectric.buildActivity(AgreementActivity.class).setup().get();
        assertEquals(View.VISIBLE, agreements.findViewById(R.id.stBuyAgreement).getVisibility());
        assertEquals(View.VISIBLE, agreements.findViewById(R.id.stSubscribeAgreement).getVisibility());
        agreements.findViewById(R.id.stBuyAgreement).performClick();
        // The buy agreement also opens as inline HTML.
        String text = shadowOf(open(next())).getLastLoadDataWithBaseURL().data;
        assertTrue(text, text.contains("购买须知"));
    }
}

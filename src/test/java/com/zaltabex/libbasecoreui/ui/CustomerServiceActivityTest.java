/*
 * Checks the WebView page that CustomerServiceActivity opens. With the switches fetched, it loads
 * the chat URL they configure, with the logged-in user in a metadata query parameter; otherwise it
 * loads a default link. The chat page is then fetched over HTTP to see that the local server
 * serves it for that user. The last test drives the WebChromeClient's progress callback by hand
 * and watches the ProgressView inside the WebView, and the after hook logs out so each test starts
 * without a user.
 */
package com.zaltabex.libbasecoreui.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zaltabex.libbasecoreui.widget.ProgressView;

import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils;
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtilsTest;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.R;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.libbasecoreui.data.entity.user.UserInfoEntity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The customer-service page that the app switches name loads, with the user's id in its metadata. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceActivityTest {

    @After
    public void logOut() {
        // Clears the static user set by the first test.
        UserInfoUtils.getInstance().setUserInfoEntity(null);
    }

    /**
     * Reads the page at url as UTF-8, the same URL the WebView got.
     */
    private static String page(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void loadsTheConfiguredChatPageWithTheUserMetadata() throws Exception {
        SwitchKeyUtilsTest.Result switches = new SwitchKeyUtilsTest.Result();
        // The switch fetch supplies the chat URL; the nonce here is a fixed 32 characters.
        SwitchKeyUtils.getSwitchKey(System.currentTimeMillis(), "0123456789abcdef0123456789abcdef", AppConfigInfo.APPLICATION_ID, AppConfigInfo.CHANNEL, switches);
        assertEquals("ok", switches.await());
        // A logged-in user with id 42 and share id s1.
        UserInfoUtils.getInstance().setUserInfoEntity(new Gson().fromJson("{\"token\":\"t\",\"user_info\":{\"user_id\":42,\"share_id\":\"s1\"}}", UserInfoEntity.class));
        CustomerServiceActivity activity = Robolectric.buildActivity(CustomerServiceActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        assertEquals(View.VISIBLE, webView.getVisibility());
        // With a URL present, the WebView shows and the server description is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.tvServerDesc).getVisibility());
        String url = shadowOf(webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://127.0.0.1:") && url.contains("/service/chat?channel=app&metadata="));
        // metadata is JSON with the user id as a string under name and the share id under address;
        // Uri decodes the query parameter.
        assertEquals("{\"name\":\"42\",\"address\":\"s1\"}", Uri.parse(url).getQueryParameter("metadata"));
        String html = page(url);
        // The served page greets the same user, 42.
        assertTrue(html, html.contains("在线客服") && html.contains("您好，用户42"));
    }

    @Test
    public void withoutAConfiguredUrlTheDefaultLinkLoads() {
        // No switch fetch runs in this test before the page opens.
        CustomerServiceActivity activity = Robolectric.buildActivity(CustomerServiceActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith("https://www.service.example/chatlink.html"));
    }

    @Test
    public void progressBarShowsAgainOnTheNextLoad() {
        CustomerServiceActivity activity = Robolectric.buildActivity(CustomerServiceActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        // The ProgressView is the WebView's first child.
        ProgressView progress = (ProgressView) webView.getChildAt(0);
        WebChromeClient client = shadowOf(webView).getWebChromeClient();
        // At 100 the bar hides; a new load starting at 30 shows it again with that value.
        client.onProgressChanged(webView, 100);
        assertEquals(View.GONE, progress.getVisibility());
        client.onProgressChanged(webView, 30);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(30, progress.getProgress());
    }
}

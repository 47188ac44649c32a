/*
 * Checks the state the application object leaves once Robolectric has started it: the base
 * application reference, the config constants, and the privacy JSON and logout flag stored in
 * MMKV. It then calls onCreate again on a subclass that counts initThirdSdk calls. This shows that
 * third-party SDKs start only after the privacy-consent flag is stored.
 */
package com.zaltabex.moduledev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zaltabex.libbasecoreui.BaseApplication;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.constants.ConfigConstants;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void startFillsConfigAndRunsThirdSdksOnlyAfterConsent() {
        assertSame(RuntimeEnvironment.getApplication(), BaseApplication.getApplication());
        assertEquals("com.green.pepper", AppConfigInfo.APPLICATION_ID);
        assertEquals("vivo", AppConfigInfo.CHANNEL);
        assertEquals(3, AppConfigInfo.VERSION_CODE);
        assertEquals("https://" + BuildConfig.HTTP_HOST + "/api/v1/", AppConfigInfo.BASE_RELEASE_URL);
        // The privacy data is stored as a JSON string under WEB_PRIVACY_DATA with nine permission
        // descriptions and an empty policy list.
        JsonObject privacy = JsonParser.parseString(MmkvUtils.get("WEB_PRIVACY_DATA", "")).getAsJsonObject();
        assertEquals(9, privacy.getAsJsonArray("permissionDescription").size());
        assertEquals(0, privacy.getAsJsonArray("policyList").size());
        assertTrue(MmkvUtils.get("LOGIN_OUT", false));

        // A one-element array, because the anonymous class can only capture effectively final
        // locals yet must count.
        int[] thirdSdkStarts = {0};
        MyApplication laterStart = new MyApplication() {
            {
                // This instance is not created by the system, so the initializer attaches the
                // running application as its base context before onCreate uses it.
                attachBaseContext(RuntimeEnvironment.getApplication());
            }

            @Override
            public void initThirdSdk() {
                thirdSdkStarts[0]++;
            }
        };
        laterStart.onCreate();
        // The consent flag is not stored yet, so onCreate skips initThirdSdk.
        assertEquals(0, thirdSdkStarts[0]);
        // Storing privacyDialogIsShow as true plays the user's consent; the next onCreate starts
        // the SDKs once.
        MmkvUtils.save(ConfigConstants.MMKVKEY.privacyDialogIsShow.name(), true);
        laterStart.onCreate();
        assertEquals(1, thirdSdkStarts[0]);
    }
}

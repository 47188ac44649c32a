package com.zaltabex.moduledev;

import com.zaltabex.libbasecoreui.BaseApplication;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric from its manifest (README: Start); not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        System.out.println("Started " + BaseApplication.getApplication().getClass().getName() + " ("
                + AppConfigInfo.APP_NAME + " " + AppConfigInfo.VERSION_CODE + ", channel " + AppConfigInfo.CHANNEL
                + "), back end at " + AppConfigInfo.BASE_RELEASE_URL);
    }
}

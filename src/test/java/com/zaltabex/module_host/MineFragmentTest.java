/*
 * Hosts MineFragment in a plain FragmentActivity and clicks its rows, reading each started intent
 * from the application. It checks that about, feedback and customer-service rows open their pages,
 * that the privacy row opens the privacy centre through a route, and that clearing the cache waits
 * for confirmation, then deletes the files and reports the size freed. After each test ARouter's
 * static debuggable flag is reset.
 */
package com.zaltabex.module_host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.green.pepper.Routes;
import com.zaltabex.libbasecoreui.feedback.FeedbackPrevActivity;
import com.zaltabex.libbasecoreui.ui.AboutUsActivity;
import com.zaltabex.libbasecoreui.ui.CustomerServiceActivity;
import com.zaltabex.module_host.fragment.MineFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

/** The mine tab's five rows, its fragment in a plain FragmentActivity. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    private FragmentActivity host() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its row views can be found right away.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
        return host;
    }

    private static String clickAndNext(FragmentActivity host, int id) {
        host.findViewById(id).performClick();
        // Removes the intent the click started from the application's queue; the result is null if
        // nothing started.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @After
    public void closeArouterDebug() throws Exception {
        // Sets the private static debuggable field of ARouter's internal class back to false by
        // reflection, since static state outlives a single test.
        Field debuggable = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("debuggable");
        debuggable.setAccessible(true);
        debuggable.set(null, false);
    }

    @Test
    public void rowsLeadToAboutFeedbackAndCustomerService() {
        FragmentActivity host = host();
        assertEquals(AboutUsActivity.class.getName(), clickAndNext(host, R.id.tv_about));
        assertEquals(FeedbackPrevActivity.class.getName(), clickAndNext(host, R.id.tv_feedback));
        assertEquals(CustomerServiceActivity.class.getName(), clickAndNext(host, R.id.tv_kf));
    }

    @Test
    public void clearCacheEmptiesTheCacheAfterConfirming() throws Exception {
        FragmentActivity host = host();
        // A 4096-byte file in a subfolder of the cache; 4096 / 1024 gives the "4KB" in the toast
        // below.
        File cached = new File(host.getCacheDir(), "pictures/one.jpg");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[4096]);
        host.findViewById(R.id.tv_clean).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Nothing is deleted while the dialog is only showing.
        assertTrue(cached.exists());
        dialog.findViewById(com.zaltabex.libbasecoreui.R.id.tvTipsConfirm).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(cached.exists());
        // The subfolder goes too, so the whole cache tree is cleared, not only the file.
        assertFalse(cached.getParentFile().exists());
        // The toast is posted, so the looper must run before it can be read.
        ShadowLooper.idleMainLooper();
        assertEquals("清理成功，释放4KB", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void privacyRowOpensThePrivacyCentre() {
        // The privacy row opens its page by route, so the routes are set up first; the class is
        // compared by name.
        Routes.useThisApplication();
        FragmentActivity host = host();
        assertEquals("com.sy.module_permission_center_hmy.PrivacySettingActivity", clickAndNext(host, R.id.tv_ys));
    }
}

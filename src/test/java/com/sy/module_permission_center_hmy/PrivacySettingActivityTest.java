/*
 * Checks the privacy-settings page against the remote switch configuration and the stored privacy
 * consent. Switches are fetched through SwitchKeyUtils while StandInListener serves a changed
 * config, and pages built afterwards read the result. The pay_status flag decides whether one
 * extra agreement row and the user-info section appear. Revoking consent through the permission
 * list must clear the stored privacyDialogIsShow flag.
 */
package com.sy.module_permission_center_hmy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.green.pepper.Routes;
import com.green.pepper.StandInListener;
import com.green.pepper.Waits;
import com.zaltabex.libbasecoreui.baseswitch.GeneratorUtil;
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils;
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtilsTest;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.constants.ConfigConstants;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PrivacySettingActivityTest {

    @After
    public void defaultConfig() {
        // Puts the served config back to its default after each test, so a changed pay_status does
        // not leak into later tests.
        StandInListener.serveConfig(null);
    }

    private static void fetchSwitches(boolean payOn) throws Exception {
        // Rewrites pay_status inside the served config's app_switch object: 1 when on, 0 when off.
        StandInListener.serveConfig(c -> c.getAsJsonObject("app_switch").addProperty("pay_status", payOn ? 1 : 0));
        SwitchKeyUtilsTest.Result result = new SwitchKeyUtilsTest.Result();
        // Runs a real switch fetch with the current time and a 32-character random sequence, then
        // blocks until the result callback reports "ok".
        SwitchKeyUtils.getSwitchKey(System.currentTimeMillis(), GeneratorUtil.randomSequence(32), AppConfigInfo.APPLICATION_ID,
                AppConfigInfo.CHANNEL, result);
        assertEquals("ok", result.await());
    }

    private static int rows(RecyclerView list) {
        // Idles the main looper first so posted adapter updates are applied; a list with no
        // adapter yet counts as 0 rows.
        ShadowLooper.idleMainLooper();
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void payStatusDecidesTheVipAgreementsAndTheUserSection() throws Exception {
        Routes.useThisApplication();
        // Agreements about purchases are only listed when this flag is on; it is reset at the end
        // of the test.
        AppConfigInfo.isShowBuyAgreement = true;
        fetchSwitches(false);
        PrivacySettingActivity off = Robolectric.buildActivity(PrivacySettingActivity.class).setup().get();
        Waits.until(() -> rows(off.findViewById(R.id.rclAgreement)) > 0);
        int agreementsOff = rows(off.findViewById(R.id.rclAgreement));
        assertEquals(View.GONE, off.findViewById(R.id.groupUserInfo).getVisibility());

        fetchSwitches(true);
        PrivacySettingActivity on = Robolectric.buildActivity(PrivacySettingActivity.class).setup().get();
        // With pay on, the agreement list must grow by exactly one row over the pay-off count.
        Waits.until(() -> rows(on.findViewById(R.id.rclAgreement)) > agreementsOff);
        assertEquals(agreementsOff + 1, rows(on.findViewById(R.id.rclAgreement)));
        assertEquals(View.VISIBLE, on.findViewById(R.id.groupUserInfo).getVisibility());
        AppConfigInfo.isShowBuyAgreement = false;
    }

    @Test
    public void revokingConsentClearsIt() throws Exception {
        MmkvUtils.save(ConfigConstants.MMKVKEY.privacyDialogIsShow.name(), true);
        PrivacySettingActivity page = Robolectric.buildActivity(PrivacySettingActivity.class).setup().get();
        RecyclerView manager = page.findViewById(R.id.rclPermissionManager);
        Waits.until(() -> rows(manager) > 0);
        // Exact width and at-most height let the list lay out its rows so the first view holder
        // exists.
        manager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        manager.layout(0, 0, 1080, 1920);
        manager.findViewHolderForAdapterPosition(0).itemView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tvConfirm).performClick();
        // The default of true means the check only passes when consent was written as false.
        assertFalse(MmkvUtils.get(ConfigConstants.MMKVKEY.privacyDialogIsShow.name(), true));
    }
}

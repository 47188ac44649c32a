/*
 * Drives the permission-centre pages through routing and checks what they show and store. Each
 * page is reached by its route path, and the started intent is then built into an activity by
 * Robolectric. The first test lists permission groups as allowed or denied and opens the
 * app-details settings screen. The second checks that the personalised-ads switch is written to
 * MMKV and read back by a new page. The third checks that the stored switch reaches TTAdSdk each
 * time the ad SDK is initialised.
 */
package com.sy.module_permission_center_hmy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.content.pm.PermissionGroupInfo;
import android.content.res.Resources;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.sy.module_ad_switch_manager.AdConfig;
import com.sy.module_ad_switch_manager.AdSwitchManger;
import com.green.pepper.Routes;
import com.green.pepper.Waits;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;

import org.junit.Test;

import java.lang.reflect.Field;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The permission list (allowed / denied from the manifest's permissions, the settings link) and the personalised-ads switch. */
@RunWith(RobolectricTestRunner.class)
public class PermissionCentreTest {

    /** ARouter runs its interceptors on a worker before it starts the page. */
    private static Intent route(String path) throws InterruptedException {
        // Called on every navigation, before ARouter builds the route.
        Routes.useThisApplication();
        ARouter.getInstance().build(path).navigation();
        // A one-element array, because the lambda can only write through an effectively final
        // reference.
        Intent[] started = new Intent[1];
        // Polls until the started activity appears, because the navigation finishes on another
        // thread; the found intent is kept in the same step.
        Waits.until(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    private static String text(RecyclerView.ViewHolder row, int id) {
        return ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    /** The device's permission groups (Robolectric's package manager knows none of the platform's). */
    private static void addGroup(Application app, String name, String label) {
        PermissionGroupInfo info = new PermissionGroupInfo();
        info.name = name;
        // Looks up the platform's label string by name; getIdentifier returns 0 when no such
        // resource exists.
        int labelRes = Resources.getSystem().getIdentifier(label, "string", "android");
        // Falls back to a platform string that exists, so the group always has a resolvable label.
        info.labelRes = labelRes != 0 ? labelRes : android.R.string.untitled;
        // The label resource also serves as the description, so both resolve to a real string.
        info.descriptionRes = info.labelRes;
        shadowOf(app.getPackageManager()).addPermissionGroupInfo(info);
    }

    @Test
    public void permissionListShowsAllowedAndDeniedAndLeadsToSettings() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        addGroup(app, "android.permission-group.CAMERA", "permgrouplab_camera");
        addGroup(app, "android.permission-group.READ_MEDIA_VISUAL", "permgrouplab_readMediaVisual");
        addGroup(app, "android.permission-group.READ_MEDIA_AURAL", "permgrouplab_readMediaAural");
        addGroup(app, "android.permission-group.STORAGE", "permgrouplab_storage");
        // Only READ_MEDIA_IMAGES is granted, so the media-visual group should read as allowed
        // while the camera group stays denied.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Intent intent = route("/PermissionCenter/route/PERMISSION_MANAGER_ACTIVITY");
        assertEquals(PermissionManagerActivity.class.getName(), intent.getComponent().getClassName());
        PermissionManagerActivity activity = Robolectric.buildActivity(PermissionManagerActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rclPrivacyManager);
        // The list is filled asynchronously, so the test waits for rows before reading them.
        Waits.until(() -> list.getAdapter().getItemCount() > 0);
        ShadowLooper.idleMainLooper();
        // Measure and layout make the RecyclerView create its rows; before that,
        // findViewHolderForAdapterPosition returns null. 1080 by 1920 leaves room for every row.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Collects rows as "name=state;", for example "Camera=不允许;", and the whole string is the
        // failure message so a mismatch shows every row.
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            rows.append(text(row, R.id.tvName)).append('=').append(text(row, R.id.tvIsAllow)).append(';');
        }
        assertTrue(rows.toString(), rows.toString().contains("Photos and videos=允许;") && rows.toString().contains("Camera=不允许;"));

        // Tapping a row opens a dialog whose title must be that same row's name.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(text(list.findViewHolderForAdapterPosition(0), R.id.tvName),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvName)).getText().toString());

        // the device's Settings app answers the app-details screen
        ResolveInfo settingsApp = new ResolveInfo();
        settingsApp.activityInfo = new ActivityInfo();
        settingsApp.activityInfo.packageName = "com.android.settings";
        settingsApp.activityInfo.name = "com.android.settings.InstalledAppDetails";
        // Registers an activity for the app-details intent of this package, so the intent the
        // settings link starts has something that answers it.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + app.getPackageName())), settingsApp);
        activity.findViewById(R.id.tvGoSetting).performClick();
        // The next started activity must be the settings screen, with the package URI of this app
        // as its data.
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertNotNull(settings);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    @Test
    public void personalisedAdsSwitchIsStoredAndShownAsStored() throws Exception {
        Intent intent = route("/PermissionCenter/route/PERSONAL_AD_MANAGER_ACTIVITY");
        assertEquals(PersonalAdManagerActivity.class.getName(), intent.getComponent().getClassName());
        PersonalAdManagerActivity activity = Robolectric.buildActivity(PersonalAdManagerActivity.class, intent).setup().get();
        SwitchCompat recommend = activity.findViewById(R.id.stRecommend);
        // The switch starts on when nothing has been stored.
        assertTrue(recommend.isChecked());
        recommend.performClick();
        // The default passed is the opposite of the expected value, so a missing key also fails
        // the check.
        assertFalse(MmkvUtils.get("recommend_switch", true));
        assertEquals("已关闭！", ShadowToast.getTextOfLatestToast());

        // A second page built without the route intent must show the stored value, not the
        // default.
        PersonalAdManagerActivity again = Robolectric.buildActivity(PersonalAdManagerActivity.class).setup().get();
        SwitchCompat shown = again.findViewById(R.id.stRecommend);
        assertFalse(shown.isChecked());
        shown.performClick();
        // Turning it back on stores true; the false default again makes a missing write fail.
        assertTrue(MmkvUtils.get("recommend_switch", false));
    }

    /**
     * Reads TTAdSdk's private static personalAds field by reflection; getBoolean takes null
     * because the field is static.
     */
    private static boolean csjPersonalAds() throws Exception {
        Field personalAds = TTAdSdk.class.getDeclaredField("personalAds");
        personalAds.setAccessible(true);
        return personalAds.getBoolean(null);
    }

    @Test
    public void switchedOffPersonalisedAdsReachTheAdSdkAtItsStart() throws Exception {
        // Only the ad app id is set, which is enough for initAdSdkV4Ad.
        AdConfig config = new AdConfig.Builder().setAdAppId("standin-csj-app").build();
        MmkvUtils.save("recommend_switch", false);
        // Initialisation is run once per stored value, so the field must follow the switch each
        // time it runs, not just the first time.
        AdSwitchManger.initAdSdkV4Ad(RuntimeEnvironment.getApplication(), false, 0, config);
        assertFalse(csjPersonalAds());
        MmkvUtils.save("recommend_switch", true);
        AdSwitchManger.initAdSdkV4Ad(RuntimeEnvironment.getApplication(), false, 0, config);
        assertTrue(csjPersonalAds());
    }
}

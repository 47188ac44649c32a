/*
 * Checks that the user's information is exported as a text file into Download after the user
 * confirms. A user entity is put into UserInfoUtils from JSON, the page is opened, and the save
 * button and the dialog's confirm button are pressed in turn. The export is then detected among
 * the insert statements recorded by the shadow content resolver.
 */
package com.sy.module_permission_center_hmy;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.provider.MediaStore;

import com.google.gson.Gson;
import com.green.pepper.Waits;
import com.zaltabex.libbasecoreui.data.entity.user.UserInfoEntity;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

/** The "my information" page: the user's data shown and exported to a text file in Download. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    private static String exported(Application app) {
        // Scans every insert recorded by the shadow resolver and returns the first display name
        // starting with "个人信息", or null when there is none yet.
        for (ShadowContentResolver.InsertStatement insert : shadowOf(app.getContentResolver()).getInsertStatements()) {
            ContentValues values = insert.getContentValues();
            String name = values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
            if (name != null && name.startsWith("个人信息")) {
                return name;
            }
        }
        return null;
    }

    @Test
    public void myInformationIsExportedAfterConfirming() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Grants the media permission the export is checked against, so no permission request
        // interrupts the flow.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        UserInfoUtils.getInstance().setUserInfoEntity(new Gson().fromJson(
                "{\"token\":\"\",\"user_info\":{\"user_id\":5,\"user_name\":\"小红\",\"phone\":\"13800000000\"}}", UserInfoEntity.class));
        UserInfoActivity page = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        page.findViewById(R.id.tvSaveInfo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        // The file is written off the main thread, so the test polls until the insert has been
        // recorded.
        Waits.until(() -> exported(app) != null);
        // The found name is also the failure message, so a wrong extension shows the full name.
        assertTrue(exported(app), exported(app).endsWith(".txt"));
    }
}

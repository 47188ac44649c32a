package com.zaltabex.libbasecoreui.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.green.pepper.Waits;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.data.entity.user.UserInfoEntity;
import com.zaltabex.libbasecoreui.upload.oppo.OppoUploadUtils;
import com.zaltabex.libbasecoreui.upload.pangrowth.PangrowthUtils;
import com.zaltabex.libbasecoreui.upload.vivo.VivoUploadUtils;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The attribution uploads post their events, with the fields the code builds, to the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UploadsTest {
    private FragmentActivity activity;
    private Application app;

    @Before
    public void device() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        app = activity.getApplication();
        System.setProperty("umeng.oaid", "oaid-1234");
    }

    @After
    public void noOaid() {
        System.clearProperty("umeng.oaid");
    }

    /** The uploads the stand-in received at paths starting with prefix, bodies parsed. */
    private static List<JsonObject> received(String prefix) throws Exception {
        JsonArray all = JsonParser.parseReader(new InputStreamReader(
                new URL("https://" + AppConfigInfo.HTTP_HOST + "/stub/uploads").openStream(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonArray("data");
        List<JsonObject> found = new ArrayList<>();
        for (int i = 0; i < all.size(); i++) {
            JsonObject upload = all.get(i).getAsJsonObject();
            if (upload.get("path").getAsString().startsWith(prefix)) {
                JsonObject body = JsonParser.parseString(upload.get("body").getAsString()).getAsJsonObject();
                body.add("query", upload.get("query"));
                found.add(body);
            }
        }
        return found;
    }

    private static int count(String prefix) {
        try {
            return received(prefix).size();
        } catch (Exception e) {
            return -1;
        }
    }

    private static void loggedInJustNow() {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        UserInfoUtils.getInstance().setUserInfoEntity(new Gson().fromJson(
                "{\"token\":\"t\",\"user_info\":{\"user_id\":7,\"create_time\":\"" + now + "\"}}", UserInfoEntity.class));
    }

    @Test
    public void oppoPostsActivationAndRoundedPay() throws Exception {
        ShadowBuild.setBrand("OPPO");
        int before = count("/api/v1/public/convert_data");
        OppoUploadUtils.getInstance().openAction(activity, app);
        loggedInJustNow();
        OppoUploadUtils.getInstance().payAction(activity, app, 0.29);
        Waits.until(() -> count("/api/v1/public/convert_data") >= before + 2);
        List<JsonObject> sent = received("/api/v1/public/convert_data").subList(before, before + 2);
        JsonObject active = sent.get(0).get("dataType").getAsInt() == 1 ? sent.get(0) : sent.get(1);
        JsonObject pay = active == sent.get(0) ? sent.get(1) : sent.get(0);
        assertEquals("oaid-1234", active.get("ouId").getAsString());
        assertEquals("com.green.pepper", active.get("pkg").getAsString());
        assertEquals(3, pay.get("dataType").getAsInt());
        assertEquals(29, pay.get("payAmount").getAsInt());
    }

    @Test
    public void vivoSendsActivationOnceAndRegisterOnlyForANewAccount() throws Exception {
        ShadowBuild.setBrand("vivo");
        int before = count("/api/v1/public/vivo_convert_data");
        VivoUploadUtils.getInstance().openAction(activity, app);
        Waits.until(() -> count("/api/v1/public/vivo_convert_data") == before + 1 && !MmkvUtils.get("FIRST_LAUNCH", true));
        VivoUploadUtils.getInstance().openAction(activity, app);
        VivoUploadUtils.getInstance().registerAction(activity, app, true);
        loggedInJustNow();
        VivoUploadUtils.getInstance().registerAction(activity, app, true);
        Waits.until(() -> count("/api/v1/public/vivo_convert_data") >= before + 2);
        List<JsonObject> sent = received("/api/v1/public/vivo_convert_data");
        assertEquals(before + 2, sent.size());
        assertEquals("ACTIVATION", sent.get(before).get("cvType").getAsString());
        assertEquals("oaid-1234", sent.get(before).get("userId").getAsString());
        assertEquals("REGISTER", sent.get(before + 1).get("cvType").getAsString());
    }

    @Test
    public void pangrowthPostsSignedActivationToItsCallbackAddress() throws Exception {
        int before = count("/pangrowth/");
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.firstInstallTime = info.lastUpdateTime = System.currentTimeMillis();
        PangrowthUtils.getInstance().initConfig("https://" + AppConfigInfo.HTTP_HOST + "/pangrowth/", "site-9", "secret",
                "acc", "camp", "活动");
        PangrowthUtils.getInstance().openAction(activity, app);
        Waits.until(() -> count("/pangrowth/") == before + 1);
        JsonObject sent = received("/pangrowth/").get(before);
        assertEquals("oaid-1234", sent.get("oaid").getAsString());
        assertEquals("com.green.pepper", sent.get("package").getAsString());
        String query = sent.get("query").getAsString();
        assertTrue(query, query.contains("pg_site_id=site-9") && query.contains("signature="));
    }

    @Test
    public void withoutAnOaidNothingIsSent() throws Exception {
        System.clearProperty("umeng.oaid");
        ShadowBuild.setBrand("OPPO");
        int before = count("/api/v1/public/");
        OppoUploadUtils.getInstance().openAction(activity, app);
        Thread.sleep(1500);
        assertEquals(before, count("/api/v1/public/"));
    }
}

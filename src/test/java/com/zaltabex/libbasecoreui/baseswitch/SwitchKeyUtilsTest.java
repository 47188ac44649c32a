/*
 * Drives SwitchKeyUtils' fetches of the app's remote switches against the test back end, and
 * checks what lands in the static getters of SwitchKeyV4Helper, SwitchKeyV3Helper, SwitchKeyUtils
 * and PublicFunction. Each fetch reports through a Result, and the test blocks on it before
 * reading any getter. Tests change the served config through StandInListener.serveConfig by
 * editing its v4 and v3 sections; the after hook returns it to the default, so every test starts
 * from the same answers. The v4 test also reads back the request the back end recorded.
 */
package com.zaltabex.libbasecoreui.baseswitch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.green.pepper.StandInListener;
import com.green.pepper.Waits;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.data.adv4.AdV4Type;
import com.zaltabex.libbasecoreui.data.entity.ad.AdModeConfig;
import com.zaltabex.libbasecoreui.data.entity.ad.AdTypeConfig;
import com.zaltabex.libbasecoreui.listener.BaseCallBackListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SwitchKeyUtilsTest {

    /** What one fetch answered: "ok" or "failed: msg", once it has answered. */
    public static class Result implements BaseCallBackListener<String> {
        /**
         * Null until a callback fires; await polls on that.
         */
        String outcome;

        @Override
        public void onHandlerStart() {
        }

        @Override
        public void onSuccess(String data) {
            outcome = "ok";
        }

        @Override
        public void onFailed(String error) {
            outcome = "failed: " + error;
        }

        /**
         * Blocks through Waits.until until onSuccess or onFailed has set outcome, then returns it;
         * onHandlerStart leaves it null.
         */
        public String await() throws InterruptedException {
            Waits.until(() -> outcome != null);
            return outcome;
        }
    }

    /**
     * Fixed per test instance, so the values sent and the values checked in the v4 test are the
     * same; the nonce is 32 characters.
     */
    private final long timestamp = System.currentTimeMillis();
    private final String nonce = GeneratorUtil.randomSequence(32);

    @After
    public void defaultConfig() {
        // Passing null goes back to the default config after each test, so a removed v4 or v3
        // section does not reach the next test.
        StandInListener.serveConfig(null);
    }

    /**
     * Fetches with this instance's timestamp and nonce and the app's version code, id and channel;
     * returns "ok" or "failed: " plus the error.
     */
    private String v4() throws InterruptedException {
        Result result = new Result();
        SwitchKeyUtils.getV4SwitchKey(AppConfigInfo.VERSION_CODE, timestamp, nonce, AppConfigInfo.APPLICATION_ID, AppConfigInfo.CHANNEL, result);
        return result.await();
    }

    private String v3() throws InterruptedException {
        Result result = new Result();
        SwitchKeyUtils.getV3SwitchKey(AppConfigInfo.VERSION_CODE, timestamp, nonce, AppConfigInfo.APPLICATION_ID, AppConfigInfo.CHANNEL, result);
        return result.await();
    }

    @Test
    public void v4FillsAdTypeConfigsAndModeConfigWithTheRequestParameters() throws Exception {
        assertEquals("ok", v4());
        // The default config gives one ad type config of type 5, with its splash and native ids,
        // and the open screen type id becomes 5 too.
        List<AdTypeConfig> configs = SwitchKeyV4Helper.getCalculateAdTypeConfigs();
        assertEquals(1, configs.size());
        assertEquals(5, configs.get(0).getType());
        assertEquals("topon-splash", configs.get(0).getOpenScreenId());
        assertEquals("topon-native", configs.get(0).getImformationID());
        assertEquals(5, AdV4Type.getAdOpenScreenIdType());
        assertTrue(SwitchKeyV4Helper.getAdSwitch());
        AdModeConfig mode = SwitchKeyV4Helper.getAdModeConfig();
        assertEquals(1, mode.type);
        assertEquals(1, mode.pay_model.getPay_switch());
        assertEquals(1, mode.click_model_function1.get_switch());
        assertEquals(60, mode.insert_screen_half.time_interval);
        // Under the default v4 mode config, function position 1 is not free to use.
        assertFalse(PublicFunction.checkIsCanFreeUseByFunPosition(1));

        // lastRequest returns the body the back end recorded for that path; every value arrives as
        // a string, versionCode included.
        JsonObject sent = StandInListener.lastRequest("/api/ad-config-v4");
        assertEquals("com.green.pepper", sent.get("app_id").getAsString());
        assertEquals("vivo", sent.get("channel").getAsString());
        assertEquals(String.valueOf(timestamp), sent.get("timestamp").getAsString());
        assertEquals(nonce, sent.get("nonce").getAsString());
        assertEquals("3", sent.get("versionCode").getAsString());
    }

    @Test
    public void emptyOrFailingV4LeavesTheV3PathWhichFillsTheV3Getters() throws Exception {
        // An empty ad_list still counts as success but leaves no ad type configs.
        StandInListener.serveConfig(c -> c.getAsJsonObject("v4").add("ad_list", new JsonArray()));
        assertEquals("ok", v4());
        assertTrue(SwitchKeyV4Helper.getCalculateAdTypeConfigs().isEmpty());
        // Without a v4 section the v4 fetch fails, and the v3 fetch then fills its own getters on
        // its own.
        StandInListener.serveConfig(c -> c.remove("v4"));
        assertTrue(v4().startsWith("failed"));

        assertEquals("ok", v3());
        assertTrue(SwitchKeyV3Helper.getAdSwitch());
        assertEquals(5, SwitchKeyV3Helper.getAdType());
        assertEquals("topon-splash", SwitchKeyV3Helper.getSplashIdV3());
        assertEquals("topon-banner", SwitchKeyV3Helper.getBannerIdV3());
        AdModeConfig mode = SwitchKeyV3Helper.getV3ModeConfig();
        assertNotNull(mode);
        assertEquals(1, mode.open_screen.get_switch());
        // Unlike position 1 under v4, position 2 is free under the v3 mode config.
        assertTrue(PublicFunction.checkIsCanFreeUseByFunPosition(2));
    }

    @Test
    public void bothFailingReachOnFailed() throws Exception {
        // With neither section served both fetches fail, and the v3 getters read their off values,
        // false and -1.
        StandInListener.serveConfig(c -> {
            c.remove("v4");
            c.remove("v3");
        });
        assertTrue(v4().startsWith("failed"));
        assertTrue(v3().startsWith("failed"));
        assertFalse(SwitchKeyV3Helper.getAdSwitch());
        assertEquals(-1, SwitchKeyV3Helper.getAdType());
    }

    @Test
    public void topOnKeyAndAppSwitchesAreStoredForTheGetters() throws Exception {
        Result key = new Result();
        SwitchKeyUtils.getV4TopOnKey(timestamp, nonce, AppConfigInfo.APPLICATION_ID, key);
        // The key fetch stores the TopOn app key. Pay status is still false before the switch
        // fetch, so the order of these two fetches matters to the asserts.
        assertEquals("ok", key.await());
        assertEquals("standin-topon-app-key", SwitchKeyV4Helper.getLocalToponAppkey());
        assertFalse(SwitchKeyUtils.getPayStatus());
        Result switches = new Result();
        SwitchKeyUtils.getSwitchKey(timestamp, nonce, AppConfigInfo.APPLICATION_ID, AppConfigInfo.CHANNEL, switches);
        assertEquals("ok", switches.await());
        // getSwitchKey fills pay status, pay channel type, personal switch and company email.
        assertTrue(SwitchKeyUtils.getPayStatus());
        assertEquals(1, SwitchKeyUtils.getPayChannelType());
        assertTrue(SwitchKeyUtils.getPersonalSwitch());
        assertEquals("service@example.com", SwitchKeyUtils.getCompanyEmail());
    }
}

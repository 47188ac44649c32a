/*
 * Exercises AdShowHelper and AdUtil the way screens call them, after fetching the switch keys
 * served through StandInListener and initialising each configured ad type. Before each test the
 * activity gets an attached container and the keys are fetched and applied; after each, the shared
 * ad intervals are settled and the served config is reset. Calls records listener callbacks in
 * order, so tests can tell which callback a call ends in and whether it came at once or only after
 * Waits. Cases cover splash intervals, interstitial, banner and flow, reward and full-screen,
 * click counting, the pay-or-ad dialog, switched-off positions and VIP users, per-tag intervals,
 * platform choice per kind and the native express adapter.
 */
package com.sy.module_ad_switch_manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.green.pepper.AdIntervals;
import com.green.pepper.StandInListener;
import com.green.pepper.Waits;
import com.sy.module_ad_switch_manager.listener.AdStatusListener;
import com.sy.module_ad_switch_manager.listener.IPayEventCallback;
import com.zaltabex.lib_ad.ext.NativeExpressAdapter;
import com.zaltabex.libbasecoreui.baseswitch.GeneratorUtil;
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils;
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtilsTest;
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyV4Helper;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.data.entity.ad.AdTypeConfig;
import com.zaltabex.libbasecoreui.data.entity.user.UserInfoEntity;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.libbasecoreui.utils.AdUtil;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The ad jobs as the screens call them, with the config the stand-in server serves (TopOn, type 5). */
@RunWith(RobolectricTestRunner.class)
public class AdShowHelperTest {

    /** Records the callbacks an ad call made, in order. */
    static class Calls extends AdStatusListener {
        /**
         * Each overridden callback appends a fixed word; AdStatusListener methods not overridden
         * here record nothing.
         */
        final List<String> seen = new ArrayList<>();

        @Override
        public void onAdLoadError() {
            seen.add("loadError");
        }

        @Override
        public void onAdClose() {
            seen.add("close");
        }

        @Override
        public void onVideoError() {
            seen.add("videoError");
        }

        @Override
        public void onRewardVerify() {
            seen.add("reward");
        }
    }

    /**
     * Both are rebuilt before every test.
     */
    private FragmentActivity activity;
    private FrameLayout container;

    @Before
    public void startAdsAsTheLauncherDoes() throws Exception {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        container = new FrameLayout(activity);
        // Setting the container as content view attaches it to the window, so banner and flow
        // views get an attached parent.
        activity.setContentView(container);
        fetchAndInitAds();
    }

    @After
    public void defaultConfig() throws Exception {
        // Runs after every test, so the next one starts with settled intervals, and
        // serveConfig(null) undoes a config change such as the one
        // eachAdKindUsesThePlatformItsConfigNames makes.
        AdIntervals.settleAdIntervals(activity);
        StandInListener.serveConfig(null);
    }

    private void fetchAndInitAds() throws Exception {
        // One timestamp and nonce are shared by the TopOn key request and both switch-key
        // requests.
        long timestamp = System.currentTimeMillis();
        String nonce = GeneratorUtil.randomSequence(32);
        SwitchKeyUtilsTest.Result key = new SwitchKeyUtilsTest.Result();
        // The TopOn key must come back ok before the switch keys are requested.
        SwitchKeyUtils.getV4TopOnKey(timestamp, nonce, AppConfigInfo.APPLICATION_ID, key);
        assertEquals("ok", key.await());
        initAdsFromSwitchKeys(activity.getApplication(), timestamp, nonce);
    }

    /** Fetches the v3 and v4 switch keys from the stand-in and initialises each ad type they configure. */
    public static void initAdsFromSwitchKeys(Application application, long timestamp, String nonce) throws Exception {
        // Both switch-key requests start before either is awaited, so they run side by side; each
        // Result must report ok.
        SwitchKeyUtilsTest.Result v3 = new SwitchKeyUtilsTest.Result();
        SwitchKeyUtils.getV3SwitchKey(AppConfigInfo.VERSION_CODE, timestamp, nonce, AppConfigInfo.APPLICATION_ID, AppConfigInfo.CHANNEL, v3);
        SwitchKeyUtilsTest.Result v4 = new SwitchKeyUtilsTest.Result();
        SwitchKeyUtils.getV4SwitchKey(AppConfigInfo.VERSION_CODE, timestamp, nonce, AppConfigInfo.APPLICATION_ID, AppConfigInfo.CHANNEL, v4);
        assertEquals("ok", v3.await());
        assertEquals("ok", v4.await());
        // The ad mode config goes in before any ad type is initialised; each type then gets an
        // AdConfig built from its own ids plus the shared local TopOn app key.
        AdSwitchManger.initAdSdkV4Mode(SwitchKeyV4Helper.getAdModeConfig());
        for (AdTypeConfig config : SwitchKeyV4Helper.getCalculateAdTypeConfigs()) {
            AdSwitchManger.initAdSdkV4Ad(application, AppConfigInfo.APP_DEBUG, config.getType(), new AdConfig.Builder()
                    .setAdAppId(config.getAppId()).setSplashId(config.getOpenScreenId()).setBannerId(config.getBannerId())
                    .setInteractionExpressId(config.getNewInsertHalfScreenId()).setRewardVideoId(config.getIncentiveVideoId())
                    .setFullScreenVideoId(config.getNewInsertFullScreenId()).setInformationFlowId(config.getImformationID())
                    .setToponAppKey(SwitchKeyV4Helper.getLocalToponAppkey()).build());
        }
    }

    @Test
    public void splashEndsInOnAdCloseSoTheCallerGoesOn() throws Exception {
        boolean[] closed = {false};
        // The first splash uses the served switch value and must end in the close callback with no
        // ad shown, leaving ad type 5 selected.
        AdShowHelper.showSplashAd(SwitchKeyV4Helper.getAdSwitch(), activity, container, () -> closed[0] = true);
        Waits.until(() -> closed[0]);
        assertTrue(closed[0]);
        assertEquals(5, AdSwitchManger.getAdType());

        // A 180 s interval and a cleared last-splash time make the first of the next two splashes
        // eligible and the second one fall inside the interval.
        AdShowHelper.INSTANCE.getAdModeConfig().open_screen.time_interval = 180;
        MmkvUtils.save("key_v3_splash_showed", 0L);
        // Splash requests are counted from the line the loader logs, so this count is the
        // baseline; both splashes still close, but only asked + 1 requests may be logged.
        long asked = splashRequests();
        for (int i = 0; i < 2; i++) {
            closed[0] = false;
            AdShowHelper.showSplashAd(true, activity, container, () -> closed[0] = true);
            Waits.until(() -> closed[0]);
        }
        assertEquals("within the configured 180 s only the first splash is asked for", asked + 1, splashRequests());
    }

    private static long splashRequests() {
        // Counts every log entry containing the splash-load message, whatever the tag.
        return ShadowLog.getLogs().stream().filter(log -> log.msg.contains("加载topOn开屏广告")).count();
    }

    @Test
    public void interstitialBannerAndInfoFlowAskTheConfiguredPlatformAndLeaveTheContainerUsable() throws Exception {
        Calls insert = new Calls();
        // With the switch on, the interstitial ends in videoError after an asynchronous answer and
        // ad type stays 5.
        AdShowHelper.showInsertAd(false, true, activity, "NewInteractionAdTag", insert);
        Waits.until(() -> !insert.seen.isEmpty());
        assertEquals(Arrays.asList("videoError"), insert.seen);
        assertEquals(5, AdSwitchManger.getAdType());

        // Banner and flow are only checked to leave the container attached and usable for ordinary
        // rows afterwards.
        AdUtil.showBannerAd(activity, container, "homeBannerAd");
        AdUtil.showInformationAd(activity, container, "PlaySubFragment0");
        ShadowLooper.idleMainLooper();
        assertNotNull(container.getParent());
        TextView row = new TextView(activity);
        container.removeAllViews();
        container.addView(row);
        assertEquals(row, container.getChildAt(0));
    }

    @Test
    public void rewardAndFullScreenReportThroughOnVideoAdListener() throws Exception {
        Calls reward = new Calls();
        // Both calls start before the wait, so they load together; the reward ends in loadError
        // while the full-screen one ends in videoError.
        AdShowHelper.showRewardAd(false, true, activity, reward);
        Calls full = new Calls();
        AdShowHelper.showFullAd(false, true, activity, full);
        Waits.until(() -> !reward.seen.isEmpty() && !full.seen.isEmpty());
        assertEquals(Arrays.asList("loadError"), reward.seen);
        assertEquals(Arrays.asList("videoError"), full.seen);
    }

    @Test
    public void clickCountAdRunsTheCallersBlockAfterTheAd() throws Exception {
        boolean[] ran = {false};
        // At position 1 the block is held back until the ad path finishes, so it has not run when
        // countClick returns.
        AdUtil.countClick(activity, 1, () -> {
            ran[0] = true;
            return kotlin.Unit.INSTANCE;
        });
        assertTrue("the first click of position 1 shows an ad first", !ran[0]);
        Waits.until(() -> ran[0]);
        assertTrue(ran[0]);
    }

    @Test
    public void payOrAdPopupAnswersCancelWatchAdAndVip() throws Exception {
        List<String> events = new ArrayList<>();
        IPayEventCallback callback = new IPayEventCallback() {
            @Override
            public void onNormalExecute() {
                events.add("normal");
            }

            @Override
            public void onCloseDialog() {
                events.add("closed");
            }

            @Override
            public void onGotoBuyVip() {
                events.add("vip");
            }
        };
        Calls ad = new Calls();
        // The dialog is opened three times and each button clicked once, cancel, VIP, then
        // watch-ad; each click must close it.
        for (int button : new int[]{R.id.tvCancel, R.id.tvVip, R.id.tvAd}) {
            AdShowHelper.payEvent(true, false, activity, ad, callback);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById(button).performClick();
            assertTrue(!dialog.isShowing());
        }
        Waits.until(() -> !ad.seen.isEmpty());
        // Cancel reports closed and VIP reports vip; the watch-ad button answers through the ad
        // listener, which ends in loadError.
        assertEquals(Arrays.asList("closed", "vip"), events);
        assertEquals(Arrays.asList("loadError"), ad.seen);

        // With the pay switch off, the callback's normal method runs as the third event.
        AdShowHelper.payEvent(false, false, activity, ad, callback);
        assertEquals("pay switch off: the action runs", "normal", events.get(2));
    }

    @Test
    public void vipUsersAndSwitchedOffPositionsGetNoAd() throws Exception {
        Calls off = new Calls();
        // Turning off click position 3's switch makes adEvent answer loadError at once, with no
        // wait.
        AdShowHelper.INSTANCE.getAdModeConfig().click_model_function3._switch = 0;
        AdShowHelper.adEvent(false, true, 3, activity, off);
        assertEquals(Arrays.asList("loadError"), off.seen);
        Calls masterOff = new Calls();
        // With the second flag false the interstitial is likewise answered with loadError at once.
        AdShowHelper.showInsertAd(false, false, activity, "masterOff", masterOff);
        assertEquals(Arrays.asList("loadError"), masterOff.seen);

        // A user entity with vip_type 1 and an empty end time makes countClick run the block
        // synchronously, and no dialog is shown in the whole test.
        JsonObject vip = new Gson().fromJson("{\"token\":\"t\",\"user_info\":{\"user_id\":1,\"vip_info\":{\"vip_type\":1,\"vip_end_time\":\"\"}}}", JsonObject.class);
        UserInfoUtils.getInstance().setUserInfoEntity(new Gson().fromJson(vip, UserInfoEntity.class));
        boolean[] ran = {false};
        AdUtil.countClick(activity, 2, () -> {
            ran[0] = true;
            return kotlin.Unit.INSTANCE;
        });
        assertTrue("a VIP's click runs the block at once, with no ad", ran[0]);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void intervalIsKeptPerTag() throws Exception {
        Calls first = new Calls();
        // tagA is shown once and a second tagA request right after is refused at once, while tagB
        // keeps its own interval and goes through to videoError.
        AdShowHelper.showInsertAd(false, true, activity, "tagA", first);
        Calls again = new Calls();
        AdShowHelper.showInsertAd(false, true, activity, "tagA", again);
        Calls other = new Calls();
        AdShowHelper.showInsertAd(false, true, activity, "tagB", other);
        assertEquals("within 60 s the same tag is refused at once", Arrays.asList("loadError"), again.seen);
        Waits.until(() -> !first.seen.isEmpty() && !other.seen.isEmpty());
        assertEquals(Arrays.asList("videoError"), first.seen);
        assertEquals(Arrays.asList("videoError"), other.seen);
    }

    @Test
    public void clickCountShowsTheAdAfterClickTimesClicks() throws Exception {
        List<Calls> clicks = new ArrayList<>();
        // Four adEvent calls at position 4: the first three only count and are refused
        // synchronously, and the fourth reaches the full-screen ad, answering videoError after a
        // wait.
        for (int i = 0; i < 4; i++) {
            Calls click = new Calls();
            AdShowHelper.adEvent(false, true, 4, activity, click);
            clicks.add(click);
        }
        for (int i = 0; i < 3; i++) {
            assertEquals("click " + (i + 1) + " of 3 is refused", Arrays.asList("loadError"), clicks.get(i).seen);
        }
        Waits.until(() -> !clicks.get(3).seen.isEmpty());
        assertEquals("the 4th click shows a full-screen ad", Arrays.asList("videoError"), clicks.get(3).seen);
    }

    @Test
    public void eachAdKindUsesThePlatformItsConfigNames() throws Exception {
        // banner and interstitial on CSJ, each with its own slot id
        StandInListener.serveConfig(c -> {
            // Entries 1 and 2 of v4.ad_list get platform 0 and slot ids csj-1 and csj-2, which the
            // log checks below look for.
            for (int i : new int[]{1, 2}) {
                com.google.gson.JsonObject ad = c.getAsJsonObject("v4").getAsJsonArray("ad_list").get(i).getAsJsonObject();
                ad.addProperty("platform", 0);
                ad.addProperty("val", "csj-" + i);
            }
        });
        // Refetching applies the changed config; clearing the log afterwards keeps earlier no-fill
        // lines out of the check.
        fetchAndInitAds();
        ShadowLog.clear();
        AdShowHelper.showBannerAd(false, true, activity, container, "bannerTag", 360f, 0f, null);
        // The banner switches the active ad type to 0.
        assertEquals(0, AdSwitchManger.getAdType());
        AdShowHelper.showInsertAd(false, true, activity, "NewInteractionAdTag", new Calls());
        // the SDK is asked with the configured slot ids, not the screens' tags
        Waits.until(() -> logged("no fill: csj-1") && logged("no fill: csj-2"));
        assertTrue(logged("no fill: csj-1"));
        assertTrue(logged("no fill: csj-2"));
        // A splash afterwards selects type 5 again, so the type follows each kind's config rather
        // than staying on the last one used.
        AdShowHelper.showSplashAd(true, activity, container, () -> { });
        assertEquals(5, AdSwitchManger.getAdType());
    }

    private static boolean logged(String text) {
        return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains(text));
    }

    /** A row binding for the adapter: one TextView. */
    public static class RowBinding implements ViewBinding {
        final TextView text;

        RowBinding(TextView text) {
            this.text = text;
        }

        /**
         * The adapter builds rows through this static inflate; parent supplies the context and
         * attach is ignored.
         */
        public static RowBinding inflate(android.view.LayoutInflater inflater, ViewGroup parent, boolean attach) {
            return new RowBinding(new TextView(parent.getContext()));
        }

        @Override
        public View getRoot() {
            return text;
        }
    }

    @Test
    public void nativeExpressAdapterShowsEveryDataRow() throws Exception {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // The list gets a fixed 720 by 4000 size so all nine rows are laid out and
        // findViewByPosition finds each one.
        container.addView(list, new FrameLayout.LayoutParams(720, 4000));
        NativeExpressAdapter<String, RowBinding> adapter = new NativeExpressAdapter<>(false, true, activity, list,
                RowBinding.class, 4, "topon-native", new ArrayList<>(), (holder, binding, item) -> {
                    binding.text.setText(item);
                    return kotlin.Unit.INSTANCE;
                });
        list.setAdapter(adapter);
        List<String> rows = Arrays.asList("a", "b", "c", "d", "e", "f", "g", "h", "i");
        // The item count must equal the nine data rows and each position must show its own item,
        // so no ad row sits among them.
        adapter.refreshDatas(rows);
        ShadowLooper.idleMainLooper();
        // Measuring and laying out by hand makes the RecyclerView create its row views without a
        // real frame.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        assertEquals(rows.size(), adapter.getItemCount());
        for (int i = 0; i < rows.size(); i++) {
            assertEquals(rows.get(i), ((TextView) list.getLayoutManager().findViewByPosition(i)).getText().toString());
        }
    }
}

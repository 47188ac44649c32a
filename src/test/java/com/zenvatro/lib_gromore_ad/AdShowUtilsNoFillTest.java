/*
 * Loads every ad kind through AdShowUtils and records each callback as a string in one shared
 * list, so the order of failure paths is checked in a single comparison. No callback runs during
 * the load calls themselves. They arrive only when the main looper is advanced two seconds. The
 * two listener classes turn full-screen, interstitial and reward callbacks into list entries, and
 * the callbacks that record nothing must never fire for the final list to match.
 */
package com.zenvatro.lib_gromore_ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.msdk.api.reward.RewardItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The GroMore stand-in answers every load with "no fill": each of AdShowUtils' failure paths runs. */
@RunWith(RobolectricTestRunner.class)
public class AdShowUtilsNoFillTest {

    @Test
    public void everyLoadEndsInItsFailurePath() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        AdShowUtils ads = AdShowUtils.getInstance();
        // Initializes with the builder's test config; every load below needs isInitSuccess to be
        // true.
        ads.initAdConfig(RuntimeEnvironment.getApplication(), false, new AdShowUtils.AdConfigBuilder().builderTestConfig().builder());
        assertTrue(ads.isInitSuccess());
        List<String> events = new ArrayList<>();

        ads.loadSplashAd(activity, container, () -> events.add("splash done"));
        ads.loadRewardVideoAd(activity, new RewardEvents(events));
        // The full-screen and interaction loads both use FullEvents, so "full load error" appears
        // twice in the result, once for each.
        ads.loadFullScreenVideoAd(false, false, false, activity, "full", new FullEvents(events));
        ads.loadInteractionAd(false, false, false, activity, "insert", "tag", new FullEvents(events));
        // The banner load has no listener, so it adds no entry; its only trace is the container
        // staying empty.
        ads.loadBannerAd(activity, "tag", container);
        ads.loadInformationAd(false, false, false, activity, "tag", container, "feed", 360, 0, new AdShowUtils.AdCloseListener() {
            @Override
            public void onAdError() {
                events.add("feed error");
            }

            @Override
            public void onAdClose() {
                events.add("feed close");
            }
        });
        // Failures are posted to the main looper rather than called inside the loads, so the list
        // is still empty here.
        assertEquals(List.of(), events);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // Entries come in load order: splash, reward, full screen, interaction, then feed, with
        // nothing from the banner.
        assertEquals(List.of("splash done", "reward load error", "full load error", "full load error", "feed error"), events);
        // The splash, banner and feed loads all got this container, and none of them added a view.
        assertEquals(0, container.getChildCount());

        // Inflates the native express row into nothing, since attachToRoot is false, and checks
        // that its slot is a FrameLayout.
        View row = LayoutInflater.from(activity).inflate(R.layout.listitem_ad_native_express, container, false);
        assertTrue(row.findViewById(R.id.iv_listitem_express) instanceof FrameLayout);
    }

    /**
     * Records only load error, show and close for full-screen and interaction ads; clicks, video
     * end, video error and skip add nothing.
     */
    private static class FullEvents implements AdShowUtils.FullScreenVideoAdInteractionListener {
        final List<String> events;

        FullEvents(List<String> events) {
            this.events = events;
        }

        public void onAdLoadError() {
            events.add("full load error");
        }

        public void onAdShow() {
            events.add("full show");
        }

        public void onAdClose() {
            events.add("full close");
        }

        public void onAdVideoClick() {
        }

        public void onVideoComplete() {
        }

        public void onVideoError() {
        }

        public void onSkippedVideo() {
        }
    }

    /**
     * Records load error, show, close and reward verification for reward ads; the other callbacks
     * add nothing.
     */
    private static class RewardEvents implements AdShowUtils.RewardAdInteractionListener {
        final List<String> events;

        RewardEvents(List<String> events) {
            this.events = events;
        }

        public void onAdLoadError() {
            events.add("reward load error");
        }

        public void onAdShow() {
            events.add("reward show");
        }

        public void onAdClose() {
            events.add("reward close");
        }

        public void onAdVideoClick() {
        }

        public void onVideoComplete() {
        }

        public void onVideoError() {
        }

        public void onSkippedVideo() {
        }

        public void onRewardVerify(RewardItem rewardItem) {
            events.add("reward");
        }
    }
}

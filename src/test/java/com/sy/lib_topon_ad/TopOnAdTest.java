/*
 * Initialises the TopOn wrapper with every ad id set, then checks that each load reaches exactly
 * one failure callback on its own listener: splash calls its jump callback, and interstitial,
 * reward, full-screen, banner and flow loads each report one message error, twice over so repeated
 * loads with fresh listeners are covered. A second test checks that the download-confirm dialog
 * answers confirm and cancel once each and closes, and that the flow render layout inflates with
 * the ad logo.
 */
package com.sy.lib_topon_ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.sy.lib_base_ad.AdConfig;
import com.sy.lib_base_ad.AdErrorEnum;
import com.sy.lib_base_ad.IAdListener;
import com.sy.lib_base_ad.RewardAdListener;
import com.sy.lib_topon_ad.databinding.FlowRenderViewBinding;
import com.sy.lib_topon_ad.gdt.DownloadApkConfirmDialogWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The TopOn wrapper over the no-fill stand-ins: every load ends in one answer to its own caller. */
@RunWith(RobolectricTestRunner.class)
public class TopOnAdTest {

    /** Records the message answers: every failure path calls that overload (full-screen only that one). */
    static class Errors implements RewardAdListener {
        /**
         * Only the message overload records, and waitFor asserts exactly one entry, so a load that
         * answered twice through that overload fails.
         */
        final List<String> errors = new ArrayList<>();

        @Override public void onAdLoadError(String errorMessage) { errors.add(errorMessage); }
        @Override public void onAdLoadError(AdErrorEnum errorCode, String errorMessage) {}
        @Override public void onAdShow() {}
        @Override public void onAdClose() {}
        @Override public void onAdReward(String rewardValue) {}
        @Override public void onAdRewardAgain(String rewardValue) {}
        @Override public void onAdVideoEnd() {}
    }

    /**
     * Pumps the main looper in 10 ms steps, at most 500 rounds or about 5 s, until the listener
     * hears back, then asserts exactly one answer.
     */
    private static void waitFor(Errors listener) throws InterruptedException {
        // checkCanLoadAdByTag writes the show time through DataStore off the main thread.
        for (int i = 0; i < 500 && listener.errors.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, listener.errors.size());
    }

    @Test
    public void everyLoadAnswersItsOwnCallerWithNoFill() throws InterruptedException {
        AdshowUtils.initTopOnSdk(RuntimeEnvironment.getApplication(), AdConfig.builder().setAdAppId("app")
                .setAdAppKey("key").setSplashId("splash").setInteractionId("insert").setBannerId("banner")
                .setFullScreenVideoId("full").setRewardVideoId("reward").setInformationFlowId("flow").build(), false);
        // Initialisation must leave the SDK reporting ready before any load is made.
        assertTrue(AdshowUtils.checkATSdkInit());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);

        int[] jumps = {0};
        // Splash has no error listener; its outcome is the jump callback, which one idle must have
        // called exactly once.
        AdshowUtils.loadSplashAd(activity, container, () -> jumps[0]++);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, jumps[0]);

        // Two rounds load every kind again with new listeners, so the second load must answer its
        // new listener and not one from the first round.
        for (int round = 0; round < 2; round++) {
            Errors insert = new Errors();
            // Each load is awaited before the next starts, so a late answer from one kind cannot
            // be counted for the next.
            AdshowUtils.loadInterstitialAd(activity, false, false, false, "insertTag", insert);
            waitFor(insert);
            Errors reward = new Errors();
            AdshowUtils.loadRewardAd(activity, false, false, false, "rewardTag", reward);
            waitFor(reward);
            Errors full = new Errors();
            AdshowUtils.loadFullAd(activity, false, false, false, "full", "fullTag", full);
            waitFor(full);
            Errors banner = new Errors();
            // A banner manager keeps its first listener: AdSwitchManger passes none.
            AdshowUtils.loadBannerAd(activity, false, false, false, container, "bannerTag" + round, banner);
            waitFor(banner);
            Errors flow = new Errors();
            // The flow tag stays the same across rounds, so the flow load must answer a new
            // listener even when its tag is reused.
            AdshowUtils.loadFlowAd(activity, false, false, false, container, "flowTag", flow);
            waitFor(flow);
        }
    }

    @Test
    public void downloadConfirmDialogAnswersOnceAndFlowViewInflates() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> answers = new ArrayList<>();
        DownloadConfirmCallBack callBack = new DownloadConfirmCallBack() {
            @Override public void onConfirm() { answers.add("confirm"); }
            @Override public void onCancel() { answers.add("cancel"); }
        };
        // Both dialogs share one callback, which records answers in order.
        DownloadApkConfirmDialogWebView dialog = new DownloadApkConfirmDialogWebView(activity, "about:blank", callBack);
        dialog.show();
        // Confirm must close the dialog at once, checked before any looper idle.
        dialog.findViewById(R.id.download_confirm_confirm).performClick();
        assertFalse(dialog.isShowing());
        dialog = new DownloadApkConfirmDialogWebView(activity, "about:blank", callBack);
        dialog.show();
        dialog.findViewById(R.id.download_confirm_close).performClick();
        // The close button is checked only after an idle, allowing for work it posts to the main
        // looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Exactly one confirm then one cancel: neither button may answer twice or call the other's
        // method.
        assertEquals(List.of("confirm", "cancel"), answers);

        FlowRenderViewBinding binding = FlowRenderViewBinding.inflate(LayoutInflater.from(activity));
        // The logo ImageView's drawable must come from R.drawable.ad_logo, read through the
        // shadow's resource id.
        assertEquals(R.drawable.ad_logo, shadowOf(binding.nativeSelfAdlogo.getDrawable()).getCreatedFromResId());
    }
}

/*
 * Adapts the ad SDK's GdtAds.Listener callbacks to the caller-facing listeners. initAdConfig
 * passes the app id to the SDK. Each load method normalises its slot id through id() and gives the
 * SDK an anonymous Outcome subclass, whose shared behaviour puts a presented view into a container
 * and ignores rewards unless overridden. Each subclass decides what a missing ad and a close mean
 * for its kind: the splash turns both into onAdClose, the banner only logs or clears, and the
 * interstitial and reward ads forward to their listeners.
 */
package com.zenvatro.libgdtad;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.LogUtils;
import com.qq.e.ads.GdtAds;
import com.qq.e.comm.managers.GDTAdSdk;

import java.util.Map;

/** The GDT (Youlianghui) ads: each load asks the SDK and reports the outcome to the caller's listener. */
public class AdShowUtils {
    private static final String TAG = "GdtAd";
    /**
     * One shared instance, returned by getInstance; it keeps no state.
     */
    private static final AdShowUtils INSTANCE = new AdShowUtils();

    public interface SplashAdCloseListener {
        void onAdClose();
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdLoadError();

        void onAdShow();

        void onAdVideoClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onSkippedVideo();
    }

    /**
     * Unlike the other ad library, reward ads here use their own callback set, not an extension of
     * the video listener; loadRewardVideoAd drives onError, onADShow, onReward and onADClose.
     */
    public interface RewardAdInteractionListener {
        void onADLoad();

        void onVideoCached();

        void onADShow();

        void onReward(Map<String, Object> map);

        void onADExpose();

        void onADClick();

        void onVideoComplete();

        void onADClose();

        void onError(int code, String msg);
    }

    public static AdShowUtils getInstance() {
        return INSTANCE;
    }

    public void initAdConfig(Application application, Boolean isDebug, AdConfig config) {
        // Only the app id is read from config; slot ids come with each load call.
        GDTAdSdk.init(application, config.getAdAppId());
    }

    /** The slot id; empty when none is configured. */
    private static String id(String id) {
        // A null id becomes "", so the SDK never receives null; any other value, such as
        // "test-splashId", passes through unchanged.
        return id == null ? "" : id;
    }

    /** Answers only the no-ad and the close outcome; a shown view goes into the container, if any. */
    private abstract static class Outcome implements GdtAds.Listener {
        /**
         * Null for ads that show no view inline, and then onADPresent does nothing.
         */
        private final FrameLayout container;

        Outcome(FrameLayout container) {
            this.container = container;
        }

        @Override
        public void onADPresent(View view) {
            if (container != null) {
                // Clearing first keeps a single ad view in the container when a load repeats.
                container.removeAllViews();
                container.addView(view);
            }
        }

        @Override
        public void onReward(Map<String, Object> reward) {
        }
    }

    public void loadSplashAd(FragmentActivity activity, FrameLayout container, String adId, SplashAdCloseListener listener) {
        // Both a missing ad and a closed one end in onAdClose, so the caller continues past the
        // splash either way.
        GdtAds.loadSplash(activity, id(adId), new Outcome(container) {
            @Override
            public void onNoAD(int code, String msg) {
                LogUtils.d(TAG, "splash " + code + " " + msg);
                listener.onAdClose();
            }

            @Override
            public void onADClose() {
                listener.onAdClose();
            }
        });
    }

    public void loadInteractionAd(boolean isHalfScreenAd, boolean isVertical, boolean isMuted, FragmentActivity activity,
                                  String topId, String adId, FullScreenVideoAdInteractionListener listener) {
        // There is no container: the override below reports onAdShow instead of placing the view.
        // The slot id comes from topId.
        GdtAds.loadInterstitial(activity, id(topId), new Outcome(null) {
            @Override
            public void onNoAD(int code, String msg) {
                LogUtils.d(TAG, "interstitial " + code + " " + msg);
                listener.onAdLoadError();
            }

            @Override
            public void onADPresent(View view) {
                listener.onAdShow();
            }

            @Override
            public void onADClose() {
                listener.onAdClose();
            }
        });
    }

    public void loadBannerAd(boolean isFullAd, boolean isMuted, boolean isList, FragmentActivity activity, String adId,
                             String topId, FrameLayout container) {
        // The banner takes no listener: a missing ad is only logged, and a close empties the
        // container the view was placed into.
        GdtAds.loadBanner(activity, id(topId), new Outcome(container) {
            @Override
            public void onNoAD(int code, String msg) {
                LogUtils.d(TAG, "banner " + code + " " + msg);
            }

            @Override
            public void onADClose() {
                // The same container was passed to Outcome, so the view that onADPresent added is
                // the one removed here.
                container.removeAllViews();
            }
        });
    }

    public void loadRewardVideoAd(boolean isFullAd, boolean isMuted, boolean isList, FragmentActivity activity,
                                  String adId, RewardAdInteractionListener listener) {
        // Reward ads hand the SDK's code and message straight to onError, without logging.
        GdtAds.loadRewardVideo(activity, id(adId), new Outcome(null) {
            @Override
            public void onNoAD(int code, String msg) {
                listener.onError(code, msg);
            }

            @Override
            public void onADPresent(View view) {
                listener.onADShow();
            }

            @Override
            public void onReward(Map<String, Object> reward) {
                // The reward map is passed on as received.
                listener.onReward(reward);
            }

            @Override
            public void onADClose() {
                listener.onADClose();
            }
        });
    }

    /** Builds the AdConfig; builderTestConfig fills placeholder ids for trials. */
    public static class AdConfigBuilder {
        /**
         * Fields are package-private so AdConfig's constructor reads them directly; an unset id
         * reaches the SDK as "".
         */
        String adAppId = "";
        String splashId = "";
        String interactionExpressId = "";
        String bannerId = "";
        String rewardVideoId = "";

        public AdConfigBuilder setAdAppId(String adAppId) {
            this.adAppId = adAppId;
            return this;
        }

        public AdConfigBuilder setSplashId(String splashId) {
            this.splashId = splashId;
            return this;
        }

        public AdConfigBuilder setInteractionExpressId(String interactionExpressId) {
            this.interactionExpressId = interactionExpressId;
            return this;
        }

        public AdConfigBuilder setBannerId(String bannerId) {
            this.bannerId = bannerId;
            return this;
        }

        public AdConfigBuilder setRewardVideoId(String rewardVideoId) {
            this.rewardVideoId = rewardVideoId;
            return this;
        }

        public AdConfigBuilder builderTestConfig() {
            // The chained setters fill all five ids on this builder, which is then returned.
            return setAdAppId("test-adAppId")
                .setSplashId("test-splashId")
                .setInteractionExpressId("test-interactionExpressId")
                .setBannerId("test-bannerId")
                .setRewardVideoId("test-rewardVideoId");
        }

        public AdConfig builder() {
            // Each call makes a new AdConfig from the current ids, so later setter calls do not
            // alter it.
            return new AdConfig(this);
        }
    }
}

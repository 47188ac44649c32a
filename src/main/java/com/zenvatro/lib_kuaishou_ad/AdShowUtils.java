/*
 * Wraps the ad SDK's load manager behind one shared instance. initAdConfig hands the SDK the app
 * id. Each load method turns its string slot id into the SDK's numeric one through posId, then
 * adapts the SDK's load callback to one of the caller-facing listener interfaces. Splash and feed
 * ads put the first loaded view into the caller's container, while the three video kinds share
 * videoListener, which calls show on the first ad with the activity. Every load failure is logged
 * under TAG and reported to the caller as a close or an error.
 */
package com.zenvatro.lib_kuaishou_ad;

import android.app.Application;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.LogUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

/** The Kuaishou ads: each load asks the SDK and reports the outcome to the caller's listener. */
public class AdShowUtils {
    private static final String TAG = "KsAd";
    /**
     * Created eagerly, so getInstance always returns this same object; the class keeps no instance
     * state.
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
     * Reward ads report through every video callback plus onRewardVerify, which loadRewardVideoAd
     * hands to the SDK as the reward action.
     */
    public interface RewardAdInteractionListener extends FullScreenVideoAdInteractionListener {
        void onRewardVerify();
    }

    public interface AdCloseListener {
        void onAdClose();

        void onAdError();
    }

    public static AdShowUtils getInstance() {
        return INSTANCE;
    }

    public void initAdConfig(Application application, Boolean isDebug, AdConfig config) {
        // Only the app id is read from config; slot ids come with each load call.
        KsAdSDK.init(application, config.getAdAppId());
    }

    /** The SDK's numeric slot id; 0 for an id that is not a number. */
    private static long posId(String id) {
        try {
            // For example "945012" gives 945012L, while the builder's "test-splashId", an empty id
            // or a null id all give 0.
            return Long.parseLong(id);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void loadSplashAd(FragmentActivity activity, FrameLayout container, String adId, SplashAdCloseListener listener) {
        KsAdSDK.getLoadManager().loadSplashScreenAd(posId(adId), new KsLoadManager.Listener<KsLoadManager.KsViewAd>() {
            @Override
            public void onError(int code, String msg) {
                LogUtils.d(TAG, "splash " + code + " " + msg);
                // A failed splash is reported as a close, so the caller moves on as if the splash
                // had ended.
                listener.onAdClose();
            }

            @Override
            public void onLoad(List<KsLoadManager.KsViewAd> ads) {
                // Clearing first keeps a single ad in the container when a load repeats; only the
                // first ad of the list is used.
                container.removeAllViews();
                container.addView(ads.get(0).getView(activity));
                // On success, a tap anywhere on the container is the only close signal.
                container.setOnClickListener(v -> listener.onAdClose());
            }
        });
    }

    public void loadInteractionAd(boolean isHalfScreenAd, boolean isVertical, boolean isMuted, FragmentActivity activity,
                                  String topId, String adId, FullScreenVideoAdInteractionListener listener) {
        // The slot id comes from topId, and no reward action is given.
        KsAdSDK.getLoadManager().loadInterstitialAd(posId(topId), videoListener(activity, listener, null));
    }

    public void loadFullScreenVideoAd(boolean isFullAd, boolean isMuted, boolean isList, FragmentActivity activity,
                                      String adId, FullScreenVideoAdInteractionListener listener) {
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(posId(adId), videoListener(activity, listener, null));
    }

    public void loadRewardVideoAd(boolean isFullAd, boolean isMuted, boolean isList, FragmentActivity activity,
                                  String adId, RewardAdInteractionListener listener) {
        // The method reference binds this listener's onRewardVerify, so the SDK's reward action
        // reaches the caller.
        KsAdSDK.getLoadManager().loadRewardVideoAd(posId(adId), videoListener(activity, listener, listener::onRewardVerify));
    }

    /**
     * Shared by the interstitial, full-screen and reward loads; onReward is null except for reward
     * ads.
     */
    private static KsLoadManager.Listener<KsLoadManager.KsVideoAd> videoListener(FragmentActivity activity,
            FullScreenVideoAdInteractionListener listener, Runnable onReward) {
        return new KsLoadManager.Listener<KsLoadManager.KsVideoAd>() {
            @Override
            public void onError(int code, String msg) {
                LogUtils.d(TAG, "video " + code + " " + msg);
                listener.onAdLoadError();
            }

            @Override
            public void onLoad(List<KsLoadManager.KsVideoAd> ads) {
                // onAdShow fires as soon as the ad has loaded, before show is called.
                listener.onAdShow();
                // The completion action reports onVideoComplete and then onAdClose, in that order.
                ads.get(0).show(activity, onReward, () -> {
                    listener.onVideoComplete();
                    listener.onAdClose();
                });
            }
        };
    }

    public void loadFeedAd(boolean isFullAd, boolean isMuted, boolean isList, FragmentActivity activity, String adId,
                           String topId, FrameLayout container, AdCloseListener listener) {
        // Feed ads take their slot from topId. Failures go to onAdError, and a loaded ad replaces
        // the container's contents with no close signal.
        KsAdSDK.getLoadManager().loadConfigFeedAd(posId(topId), new KsLoadManager.Listener<KsLoadManager.KsViewAd>() {
            @Override
            public void onError(int code, String msg) {
                LogUtils.d(TAG, "feed " + code + " " + msg);
                listener.onAdError();
            }

            @Override
            public void onLoad(List<KsLoadManager.KsViewAd> ads) {
                container.removeAllViews();
                container.addView(ads.get(0).getView(activity));
            }
        });
    }

    /** Builds the AdConfig; builderTestConfig fills placeholder ids for trials. */
    public static class AdConfigBuilder {
        /**
         * Fields are package-private so AdConfig's constructor reads them directly. An unset slot
         * stays "", which posId turns into 0.
         */
        String adAppId = "";
        String splashId = "";
        String interactionExpressId = "";
        String bannerId = "";
        String fullScreenVideoId = "";
        String rewardVideoId = "";
        String informationFlowId = "";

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

        public AdConfigBuilder setFullScreenVideoId(String fullScreenVideoId) {
            this.fullScreenVideoId = fullScreenVideoId;
            return this;
        }

        public AdConfigBuilder setRewardVideoId(String rewardVideoId) {
            this.rewardVideoId = rewardVideoId;
            return this;
        }

        public AdConfigBuilder setInformationFlowId(String informationFlowId) {
            this.informationFlowId = informationFlowId;
            return this;
        }

        public AdConfigBuilder builderTestConfig() {
            // Each setter returns this, so the chain fills all seven ids on this same builder and
            // returns it.
            return setAdAppId("test-adAppId")
                .setSplashId("test-splashId")
                .setInteractionExpressId("test-interactionExpressId")
                .setBannerId("test-bannerId")
                .setFullScreenVideoId("test-fullScreenVideoId")
                .setRewardVideoId("test-rewardVideoId")
                .setInformationFlowId("test-informationFlowId");
        }

        public AdConfig builder() {
            // Each call makes a new AdConfig from the current ids, so later setter calls leave
            // configs already built unchanged.
            return new AdConfig(this);
        }
    }
}

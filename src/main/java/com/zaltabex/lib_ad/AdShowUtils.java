/*
 * Wraps the ad SDK behind one shared instance. initAdConfig must run first: it keeps the config
 * and starts the SDK with the app id. Every load method then creates a fresh TTAdNative for the
 * given activity and builds a slot from a code id. It turns the SDK's load, error and close
 * callbacks into the caller's listener interfaces and puts ad views into the caller's FrameLayout,
 * replacing whatever it held. Load errors are logged under one tag and then reported, except for
 * banners, which have no listener.
 */
package com.zaltabex.lib_ad;

import android.app.Application;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.LogUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/** The Pangle (CSJ) ads: each load asks the SDK and reports the outcome to the caller's listener. */
public class AdShowUtils {
    private static final String TAG = "CsjAd";
    private static final AdShowUtils INSTANCE = new AdShowUtils();
    /**
     * Set by initAdConfig and null until then. The splash close handler checks for null before
     * reading it.
     */
    private AdConfig adConfig;

    /**
     * Called once the splash has closed or has failed to load.
     */
    public interface SplashAdCloseListener {
        void onAdClose();
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdLoadError();

        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    public interface RewardAdInteractionListener {
        void onAdLoadError();

        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();
    }

    /**
     * Used by feed ads; load failures arrive as onAdError.
     */
    public interface AdCloseListener {
        void onAdClose();

        void onAdError();
    }

    public static AdShowUtils getInstance() {
        return INSTANCE;
    }

    public void initAdConfig(Application application, Boolean isDebug, AdConfig config) {
        adConfig = config;
        // The SDK is started with only the app id and the debug switch. The slot ids stay in
        // adConfig for callers to read.
        TTAdSdk.init(application, new TTAdConfig.Builder().appId(config.getAdAppId()).debug(isDebug).build());
    }

    /**
     * Forwards the switch straight to the SDK; no state is kept here.
     */
    public void setDownloadAndClickConfig(boolean enabled) {
        TTAdSdk.setDownloadConfirm(enabled);
    }

    public void setPersonalAdsTypeConfig(boolean enabled) {
        TTAdSdk.setPersonalAds(enabled);
    }

    private static TTAdNative adNative(FragmentActivity activity) {
        // A new TTAdNative on each call, tied to the activity passed in.
        return TTAdSdk.getAdManager().createAdNative(activity);
    }

    private static AdSlot slot(String id) {
        // A slot with only the code id set, used by the splash, full-screen and reward loads.
        return new AdSlot.Builder().setCodeId(id).build();
    }

    public void loadSplashAd(FragmentActivity activity, FrameLayout container, String adId, SplashAdCloseListener listener) {
        adNative(activity).loadSplashAd(slot(adId), new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.d(TAG, "splash " + code + " " + message);
                // A failed splash is reported as closed, so the caller moves on the same way
                // whether or not an ad was shown.
                listener.onAdClose();
            }

            @Override
            public void onSplashAdLoad(TTAdNative.CSJSplashAd ad) {
                // Clears the container first so only this splash view is shown.
                container.removeAllViews();
                container.addView(ad.getSplashView());
                ad.setOnClose(() -> {
                    // If initAdConfig never ran, adConfig is null and the view is not handed to
                    // SplashCardManager.
                    if (adConfig != null && adConfig.enableSplashClickButton) {
                        SplashCardManager.getInstance().setCardView(ad.getSplashView());
                    }
                    listener.onAdClose();
                });
            }
        });
    }

    public void loadInteractionAd(boolean isHalfScreenAd, boolean isVertical, boolean isMuted, String adId, String topId,
                                  FragmentActivity activity, FullScreenVideoAdInteractionListener listener) {
        // Delegates to loadFullScreenVideoAd with topId as the slot id, handing over its own three
        // flags in order.
        loadFullScreenVideoAd(isHalfScreenAd, isVertical, isMuted, activity, topId, listener);
    }

    public void loadFullScreenVideoAd(boolean isFullAd, boolean isMuted, boolean isList, FragmentActivity activity,
                                      String adId, FullScreenVideoAdInteractionListener listener) {
        adNative(activity).loadFullScreenVideoAd(slot(adId), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.d(TAG, "full screen " + code + " " + message);
                listener.onAdLoadError();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTAdNative.TTFullScreenVideoAd ad) {
                // onAdShow fires as soon as the ad has loaded, just before showFullScreenVideoAd
                // is asked to show it.
                listener.onAdShow();
                ad.showFullScreenVideoAd(activity, () -> {
                    // On closure the listener hears completion first and then close, so the two
                    // always arrive together.
                    listener.onVideoComplete();
                    listener.onAdClose();
                });
            }
        });
    }

    public void loadRewardVideoAd(boolean isFullAd, boolean isMuted, boolean isList, FragmentActivity activity,
                                  String adId, RewardAdInteractionListener listener) {
        adNative(activity).loadRewardVideoAd(slot(adId), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.d(TAG, "reward " + code + " " + message);
                listener.onAdLoadError();
            }

            @Override
            public void onRewardVideoAdLoad(TTAdNative.TTRewardVideoAd ad) {
                listener.onAdShow();
                // The first callback reports a fixed reward: amount 1, an empty name, error code 0
                // and an empty message. The second forwards to onAdClose.
                ad.showRewardVideoAd(activity, () -> listener.onRewardVerify(true, 1, "", 0, ""), listener::onAdClose);
            }
        });
    }

    public void loadInformationFlowAd(boolean isFullAd, boolean isMuted, boolean isList, FragmentActivity activity, String adId,
                                      String topId, float widthDp, float heightDp, FrameLayout container, AdCloseListener listener) {
        // Loads a feed ad into the container using topId as the slot and the given size in dp.
        // Errors reach listener.onAdError.
        loadExpress(activity, topId, widthDp, heightDp, container, listener, false);
    }

    public void loadBannerAd(boolean isFullAd, boolean isMuted, boolean isList, FragmentActivity activity, String adId,
                             String topId, float widthDp, float heightDp, FrameLayout container) {
        // The banner path passes no listener, so its failures are only logged.
        loadExpress(activity, topId, widthDp, heightDp, container, null, true);
    }

    private void loadExpress(FragmentActivity activity, String id, float widthDp, float heightDp, FrameLayout container,
                             AdCloseListener listener, boolean banner) {
        TTAdNative.NativeExpressAdListener expressListener = new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.d(TAG, (banner ? "banner " : "feed ") + code + " " + message);
                if (listener != null) {
                    listener.onAdError();
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    // An empty result is treated as an error with code 0.
                    onError(0, "empty");
                    return;
                }
                container.removeAllViews();
                // Only the first ad is used, and its view is added before render is called.
                container.addView(ads.get(0).getExpressAdView());
                ads.get(0).render();
            }
        };
        // Express slots carry the accepted size in dp and ask for a single ad.
        AdSlot sized = new AdSlot.Builder().setCodeId(id).setExpressViewAcceptedSize(widthDp, heightDp).setAdCount(1).build();
        if (banner) {
            adNative(activity).loadBannerExpressAd(sized, expressListener);
        } else {
            adNative(activity).loadNativeExpressAd(sized, expressListener);
        }
    }

    /** Builds the AdConfig; builderTestConfig fills placeholder ids for trials. */
    public static class AdConfigBuilder {
        /**
         * Ids start as empty strings and switches as false, so an unset id reaches AdConfig as an
         * empty string rather than null.
         */
        String adAppId = "";
        String splashId = "";
        String interactionExpressId = "";
        String bannerId = "";
        String fullScreenVideoId = "";
        String rewardVideoId = "";
        String informationFlowId = "";
        String drawFlowId = "";
        boolean enablePopDialogWithAd;
        boolean enableSplashClickButton;
        boolean enableDownloadPopupDialog;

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

        public AdConfigBuilder setEnablePopDialogWithAd(boolean enable) {
            this.enablePopDialogWithAd = enable;
            return this;
        }

        public AdConfigBuilder setEnableSplashClickButton(boolean enable) {
            this.enableSplashClickButton = enable;
            return this;
        }

        public AdConfigBuilder setEnableDownloadPopupDialog(boolean enable) {
            this.enableDownloadPopupDialog = enable;
            return this;
        }

        public AdConfigBuilder builderTestConfig() {
            // Fills the app id and six slot ids with fixed test values, leaving drawFlowId and the
            // switches as they are. It returns this so more setters can follow.
            return setAdAppId("test-app").setSplashId("test-splash").setInteractionExpressId("test-interaction")
                    .setBannerId("test-banner").setFullScreenVideoId("test-full-screen").setRewardVideoId("test-reward")
                    .setInformationFlowId("test-feed");
        }

        public AdConfig builder() {
            // Each call makes a new AdConfig from the builder's current values.
            return new AdConfig(this);
        }
    }
}

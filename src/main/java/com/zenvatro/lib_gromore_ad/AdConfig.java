/*
 * Immutable holder of ad settings. The constructor copies every value from an
 * AdShowUtils.AdConfigBuilder once, and the getters only return those copies, so later changes to
 * the builder never reach an existing AdConfig. It carries the app id, one unit id per ad format,
 * banner and interstitial sizes, interval times, the splash timeout and a custom local config
 * string. AdSplashManager reads getSplashAdTimeOut for its load timeout. Nothing is checked here:
 * null ids and zero sizes pass through unchanged.
 */
package com.zenvatro.lib_gromore_ad;

/**
 * 广告配置，由 {@link AdShowUtils.AdConfigBuilder#builder()} 创建
 */
public class AdConfig {
    private final String adAppId;
    private final String splashId;
    private final String interactionExpressId;
    private final String bannerId;
    private final String fullScreenVideoId;
    private final String rewardVideoId;
    private final String drawId;
    /**
     * Sizes are kept as floats, but the managers' load methods cast width and height to int, so a
     * value of 320.9 ends up as 320.
     */
    private final float bannerWidth;
    private final float bannerHeight;
    private final float interactionAdWidth;
    private final float interactionAdHeight;
    private final int interactionIntervalTime;
    private final int bannerIntervalTime;
    /**
     * AdSplashManager passes this value unchanged to GMAdSlotSplash.Builder.setTimeOut.
     */
    private final int splashAdTimeOut;
    private final String customLocalConfig;

    /**
     * Reads each builder getter exactly once. A null builder throws NullPointerException on the
     * first read.
     */
    public AdConfig(AdShowUtils.AdConfigBuilder builder) {
        adAppId = builder.getAdAppId();
        splashId = builder.getSplashId();
        interactionExpressId = builder.getInteractionExpressId();
        bannerId = builder.getBannerId();
        fullScreenVideoId = builder.getFullScreenVideoId();
        rewardVideoId = builder.getRewardVideoId();
        drawId = builder.getDrawId();
        bannerWidth = builder.getBannerWidth();
        bannerHeight = builder.getBannerHeight();
        interactionAdWidth = builder.getInteractionAdWidth();
        interactionAdHeight = builder.getInteractionAdHeight();
        interactionIntervalTime = builder.getInteractionIntervalTime();
        bannerIntervalTime = builder.getBannerIntervalTime();
        splashAdTimeOut = builder.getSplashAdTimeOut();
        customLocalConfig = builder.getCustomLocalConfig();
    }

    public String getAdAppId() {
        return adAppId;
    }

    public String getSplashId() {
        return splashId;
    }

    public String getInteractionExpressId() {
        return interactionExpressId;
    }

    public String getBannerId() {
        return bannerId;
    }

    public String getFullScreenVideoId() {
        return fullScreenVideoId;
    }

    public String getRewardVideoId() {
        return rewardVideoId;
    }

    public String getDrawId() {
        return drawId;
    }

    public float getBannerWidth() {
        return bannerWidth;
    }

    public float getBannerHeight() {
        return bannerHeight;
    }

    public float getInteractionAdWidth() {
        return interactionAdWidth;
    }

    public float getInteractionAdHeight() {
        return interactionAdHeight;
    }

    public int getInteractionIntervalTime() {
        return interactionIntervalTime;
    }

    public int getBannerIntervalTime() {
        return bannerIntervalTime;
    }

    public int getSplashAdTimeOut() {
        return splashAdTimeOut;
    }

    public String getCustomLocalConfig() {
        return customLocalConfig;
    }
}

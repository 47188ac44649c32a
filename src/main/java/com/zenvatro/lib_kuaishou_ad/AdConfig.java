/*
 * Holds the app id and the six slot ids as immutable strings, copied once from an
 * AdShowUtils.AdConfigBuilder. Because the constructor is package-private, the builder's builder()
 * method is the only way to make one outside the package. Ids left unset on the builder arrive
 * here as empty strings.
 */
package com.zenvatro.lib_kuaishou_ad;

/** The Kuaishou app id and slot ids, built with AdShowUtils.AdConfigBuilder. */
public class AdConfig {
    private final String adAppId;
    private final String splashId;
    private final String interactionExpressId;
    private final String bannerId;
    private final String fullScreenVideoId;
    private final String rewardVideoId;
    private final String informationFlowId;

    AdConfig(AdShowUtils.AdConfigBuilder builder) {
        adAppId = builder.adAppId;
        splashId = builder.splashId;
        interactionExpressId = builder.interactionExpressId;
        bannerId = builder.bannerId;
        fullScreenVideoId = builder.fullScreenVideoId;
        rewardVideoId = builder.rewardVideoId;
        informationFlowId = builder.informationFlowId;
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

    public String getInformationFlowId() {
        return informationFlowId;
    }
}

/*
 * Holds the app id and four slot ids, copied once from AdShowUtils.AdConfigBuilder; the
 * package-private constructor leaves builder() as the way to make one outside the package. Unlike
 * the other ad config, it has no full-screen video or information-flow id.
 */
package com.zenvatro.libgdtad;

/** The GDT (Youlianghui) app id and slot ids, built with AdShowUtils.AdConfigBuilder. */
public class AdConfig {
    private final String adAppId;
    private final String splashId;
    private final String interactionExpressId;
    private final String bannerId;
    private final String rewardVideoId;

    AdConfig(AdShowUtils.AdConfigBuilder builder) {
        adAppId = builder.adAppId;
        splashId = builder.splashId;
        interactionExpressId = builder.interactionExpressId;
        bannerId = builder.bannerId;
        rewardVideoId = builder.rewardVideoId;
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

    public String getRewardVideoId() {
        return rewardVideoId;
    }
}

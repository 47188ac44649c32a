/*
 * An immutable snapshot of the ad ids and switches, copied from an AdShowUtils.AdConfigBuilder at
 * build time so later builder changes do not reach it. The ids are read through getters. The three
 * switches are package-private fields read directly by AdShowUtils, which checks
 * enableSplashClickButton when a splash closes.
 */
package com.zaltabex.lib_ad;

/** The Pangle (CSJ) app id and slot ids, built with AdShowUtils.AdConfigBuilder. */
public class AdConfig {
    private final String adAppId;
    private final String splashId;
    private final String interactionExpressId;
    private final String bannerId;
    private final String fullScreenVideoId;
    private final String rewardVideoId;
    private final String informationFlowId;
    private final String drawFlowId;
    final boolean enablePopDialogWithAd;
    final boolean enableSplashClickButton;
    final boolean enableDownloadPopupDialog;

    /**
     * Package-private, so code outside this package can only make one through the builder.
     */
    AdConfig(AdShowUtils.AdConfigBuilder builder) {
        adAppId = builder.adAppId;
        splashId = builder.splashId;
        interactionExpressId = builder.interactionExpressId;
        bannerId = builder.bannerId;
        fullScreenVideoId = builder.fullScreenVideoId;
        rewardVideoId = builder.rewardVideoId;
        informationFlowId = builder.informationFlowId;
        drawFlowId = builder.drawFlowId;
        enablePopDialogWithAd = builder.enablePopDialogWithAd;
        enableSplashClickButton = builder.enableSplashClickButton;
        enableDownloadPopupDialog = builder.enableDownloadPopupDialog;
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

    public String getDrawFlowId() {
        return drawFlowId;
    }
}

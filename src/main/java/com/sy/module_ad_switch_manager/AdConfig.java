/*
 * Holds an ad platform app id and key, the placement ids for seven ad kinds, a banner width and
 * height, and a free-form local config string. Instances are made only through the nested Builder,
 * whose build passes itself to the private constructor, which copies every Builder field. After
 * that, only the app key can change, through setAdAppKey. Any value not set on the Builder takes
 * the Builder's own default rather than the initial value written on these fields.
 */
package com.sy.module_ad_switch_manager;

public class AdConfig {
    /**
     * The constructor always overwrites these empty strings. A string never set on the Builder
     * therefore comes out null, because the Builder's fields default to null.
     */
    private String adAppId = "";
    private String splashId = "";
    private String bannerId = "";
    /**
     * The -1 initial values never survive construction. A Builder that never calls setBannerWidth
     * or setBannerHeight yields 0 for that value.
     */
    private int bannerWidth = -1;
    private int bannerHeight = -1;
    private String interactionId = "";
    private String fullScreenVideoId = "";
    private String rewardVideoId = "";
    private String informationFlowId = "";
    private String drawFlowId = "";

    private String adAppKey = "";
    /**
     * customLocalConfig is the only field whose Builder default is also an empty string, so it is
     * non-null unless explicitly set to null.
     */
    private String customLocalConfig = "";

    private AdConfig(Builder builder) {
        this.adAppId = builder.adAppId;
        this.splashId = builder.splashId;
        this.bannerId = builder.bannerId;
        this.bannerWidth = builder.bannerWidth;
        this.bannerHeight = builder.bannerHeight;
        this.interactionId = builder.interactionId;
        this.fullScreenVideoId = builder.fullScreenVideoId;
        this.rewardVideoId = builder.rewardVideoId;
        this.informationFlowId = builder.informationFlowId;
        this.drawFlowId = builder.drawFlowId;
        this.adAppKey = builder.adAppKey;
        this.customLocalConfig = builder.customLocalConfig;
    }

    public String getAdAppKey() {
        return adAppKey;
    }

    /**
     * The only setter on AdConfig, so the app key can be replaced after build while every other
     * value stays as built.
     */
    public void setAdAppKey(String adAppKey) {
        this.adAppKey = adAppKey;
    }

    public String getAdAppId() {
        return adAppId;
    }

    public String getSplashId() {
        return splashId;
    }

    public String getBannerId() {
        return bannerId;
    }

    public int getBannerWidth() {
        return bannerWidth;
    }

    public int getBannerHeight() {
        return bannerHeight;
    }

    public String getInteractionId() {
        return interactionId;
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

    public String getCustomLocalConfig() {
        return customLocalConfig;
    }

    /**
     * Prints every field, including adAppKey. Null fields appear as the text null, for example
     * splashId='null' when no splash id was set.
     */
    @Override
    public String toString() {
        return "AdConfig{" +
                "adAppId='" + adAppId + '\'' +
                ", splashId='" + splashId + '\'' +
                ", bannerId='" + bannerId + '\'' +
                ", bannerWidth=" + bannerWidth +
                ", bannerHeight=" + bannerHeight +
                ", interactionId='" + interactionId + '\'' +
                ", fullScreenVideoId='" + fullScreenVideoId + '\'' +
                ", rewardVideoId='" + rewardVideoId + '\'' +
                ", informationFlowId='" + informationFlowId + '\'' +
                ", drawFlowId='" + drawFlowId + '\'' +
                ", adAppKey='" + adAppKey + '\'' +
                ", customLocalConfig='" + customLocalConfig + '\'' +
                '}';
    }

    public static final class Builder {
        private String adAppId;
        private String splashId;
        private String bannerId;
        private int bannerWidth;
        private int bannerHeight;
        private String interactionId;
        private String fullScreenVideoId;
        private String rewardVideoId;
        private String informationFlowId;
        private String drawFlowId;
        private String adAppKey;
        private String customLocalConfig = "";

        public Builder setAdAppId(String adAppId) {
            this.adAppId = adAppId;
            return this;
        }

        public Builder setSplashId(String splashId) {
            this.splashId = splashId;
            return this;
        }

        public Builder setBannerId(String bannerId) {
            this.bannerId = bannerId;
            return this;
        }

        /**
         * Stores into interactionId, which is read back through getInteractionId.
         */
        public Builder setInteractionExpressId(String interactionId) {
            this.interactionId = interactionId;
            return this;
        }

        public Builder setFullScreenVideoId(String fullScreenVideoId) {
            this.fullScreenVideoId = fullScreenVideoId;
            return this;
        }

        public Builder setRewardVideoId(String rewardVideoId) {
            this.rewardVideoId = rewardVideoId;
            return this;
        }

        public Builder setInformationFlowId(String informationFlowId) {
            this.informationFlowId = informationFlowId;
            return this;
        }

        public Builder setDrawFlowId(String drawFlowId) {
            this.drawFlowId = drawFlowId;
            return this;
        }

        /**
         * Stores into adAppKey, which is read back through getAdAppKey.
         */
        public Builder setToponAppKey(String adAppKey) {
            this.adAppKey = adAppKey;
            return this;
        }

        public Builder setCustomLocalConfig(String customLocalConfig) {
            this.customLocalConfig = customLocalConfig;
            return this;
        }

        /**
         * No range check is made. Any int, including 0 or a negative value, reaches getBannerWidth
         * unchanged; setBannerHeight behaves the same way.
         */
        public Builder setBannerWidth(int bannerWidth) {
            this.bannerWidth = bannerWidth;
            return this;
        }

        public Builder setBannerHeight(int bannerHeight) {
            this.bannerHeight = bannerHeight;
            return this;
        }

        /**
         * Each call builds a new AdConfig from the Builder's current values. One Builder can
         * therefore produce several configs that differ only in the fields changed between calls.
         */
        public AdConfig build() {
            return new AdConfig(this);
        }
    }
}

/*
 * Holds ad SDK settings: the app id and key, the channel, the personalised-ads switch, an id per
 * ad format, the banner size and an interval. Values can only be set through an AdConfigBuilder
 * obtained from builder(), because the constructor and every setter are private to the class. Each
 * builder wraps one AdConfig, and build() returns that same object, so calling a setter after
 * build() still changes the returned config.
 */
package com.sy.lib_base_ad

/**
 * 广告配置
 */
class AdConfig private constructor() {

    /**
     * 应用ID。
     * 示例：123456
     */
    var adAppId: String = ""
        private set

    /**
     * An empty string means unset; nothing here checks that the key or any id is filled in before
     * build().
     */
    var adAppKey: String = ""
        private set

    var channelName: String = ""
        private set


    /**
     * 广告个性化开关
     * 作用：设置是否允许SDK使用个性化广告。不设置默认为允许使用。
     * 示例：true(开) false(关)
     */
    var personalizedAdStatus: Boolean = true
        private set


    /**
     * 开屏广告位id。
     * 示例：1234567
     */
    var splashId: String = ""
        private set

    /**
     * banner广告使用
     */
    var bannerId: String = ""
        private set

    /**
     * banner广告使用，宽高非必填
     */
    var bannerWidth: Int? = null
        /**
         * This stays null unless setBannerWidth is called; no default size is supplied here, and
         * the same holds for the height below.
         */
        private set

    var bannerHeight: Int? = null
        private set

    /**
     * 插屏广告
     */
    var interactionId: String = ""
        private set

    /**
     * 全屏视频广告
     */
    var fullScreenVideoId: String = ""
        private set

    /**
     * 激励视频广告
     */
    var rewardVideoId: String = ""
        private set

    /**
     * 信息流
     */
    var informationFlowId: String = ""
        private set

    /**
     * Defaults to 180 (3 * 60) when setIntervalTime is never called.
     */
    var intervalTime: Int = 3 * 60
        private set


    companion object {
        @JvmStatic
        fun builder(): AdConfigBuilder {
            return AdConfigBuilder()
        }
    }



    class AdConfigBuilder {
        /**
         * Created eagerly, one per builder; the private constructor is reachable because this
         * class is nested inside AdConfig.
         */
        private val adConfig = AdConfig()

        fun setAdAppId(adAppId: String): AdConfigBuilder {
            adConfig.adAppId = adAppId
            return this
        }

        fun setAdAppKey(adAppKey: String): AdConfigBuilder {
            adConfig.adAppKey = adAppKey
            return this
        }

        fun setChannelName(channelName: String): AdConfigBuilder {
            adConfig.channelName = channelName
            return this
        }

        fun setPersonalizedAdStatus(personalizedAdStatus: Boolean): AdConfigBuilder {
            adConfig.personalizedAdStatus = personalizedAdStatus
            return this
        }

        fun setSplashId(splashId: String): AdConfigBuilder {
            adConfig.splashId = splashId
            return this
        }

        fun setBannerId(bannerId: String): AdConfigBuilder {
            adConfig.bannerId = bannerId
            return this
        }

        fun setInteractionId(interactionId: String): AdConfigBuilder {
            adConfig.interactionId = interactionId
            return this
        }

        fun setFullScreenVideoId(fullScreenVideoId: String): AdConfigBuilder {
            adConfig.fullScreenVideoId = fullScreenVideoId
            return this
        }

        fun setRewardVideoId(rewardVideoId: String): AdConfigBuilder {
            adConfig.rewardVideoId = rewardVideoId
            return this
        }

        fun setInformationFlowId(informationFlowId: String): AdConfigBuilder {
            adConfig.informationFlowId = informationFlowId
            return this
        }

        /**
         * Stored as given; zero or negative values are not rejected.
         */
        fun setIntervalTime(intervalTime: Int): AdConfigBuilder {
            adConfig.intervalTime = intervalTime
            return this
        }

        fun setBannerWidth(width: Int): AdConfigBuilder {
            adConfig.bannerWidth = width
            return this
        }

        fun setBannerHeight(height: Int): AdConfigBuilder {
            adConfig.bannerHeight = height
            return this
        }

        /**
         * Returns the builder's own instance rather than a copy, so calling build() twice on one
         * builder yields the same object.
         */
        fun build(): AdConfig {
            return adConfig
        }

    }


    /**
     * Covers the ids and flags, but not intervalTime, bannerWidth or bannerHeight.
     */
    override fun toString(): String {
        return "AdConfig(adAppId='$adAppId', adAppKey='$adAppKey', channelName='$channelName', personalizedAdStatus=$personalizedAdStatus, splashId='$splashId', bannerId='$bannerId', interactionId='$interactionId', fullScreenVideoId='$fullScreenVideoId', rewardVideoId='$rewardVideoId', informationFlowId='$informationFlowId')"
    }
}

// Stand-in for GroMore's (com.bytedance.msdk, not served by the registries) GMAdSlotRewardVideo: the
// settings of a rewarded video request. The stand-in sends no request, so it keeps none of them.
package com.bytedance.msdk.api.v2.slot;

import java.util.Map;

public class GMAdSlotRewardVideo {

    private GMAdSlotRewardVideo() {
    }

    public static class Builder {

        public Builder setCustomData(Map<String, String> customData) {
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setMediaExtra(String mediaExtra) {
            return this;
        }

        public Builder setRewardType(int rewardType) {
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            return this;
        }

        public GMAdSlotRewardVideo build() {
            return new GMAdSlotRewardVideo();
        }
    }
}

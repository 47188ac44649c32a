// Stand-in for GroMore's (com.bytedance.msdk, not served by the registries) GMAdConfig: the settings that
// GMMediationAdSdk.initialize takes. The stand-in SDK serves no ads, so it reads none of them.
package com.bytedance.msdk.api.v2;

import org.json.JSONObject;

public class GMAdConfig {

    private GMAdConfig() {
    }

    public static class Builder {

        public Builder setAppId(String appId) {
            return this;
        }

        public Builder setAppName(String appName) {
            return this;
        }

        public Builder setDebug(boolean debug) {
            return this;
        }

        public Builder setPrivacyConfig(GMPrivacyConfig privacyConfig) {
            return this;
        }

        public Builder setCustomLocalConfig(JSONObject customLocalConfig) {
            return this;
        }

        public GMAdConfig build() {
            return new GMAdConfig();
        }
    }
}

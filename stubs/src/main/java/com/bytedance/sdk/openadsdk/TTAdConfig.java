// Stand-in for the Pangle (CSJ) ad SDK's configuration (not served): the app id and debug flag.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    final String appId;
    final boolean debug;

    private TTAdConfig(Builder builder) {
        appId = builder.appId;
        debug = builder.debug;
    }

    public static class Builder {
        private String appId = "";
        private boolean debug;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}

// Stand-in for the TopOn SDK's ATDebuggerConfig (not served by the registries): built from a network
// firm id, read by nobody here.
package com.anythink.core.api;

public final class ATDebuggerConfig {
    private ATDebuggerConfig() {
    }

    public static final class Builder {
        /**
         * The firm id is dropped.
         */
        public Builder(int networkFirmId) {
        }

        public ATDebuggerConfig build() {
            return new ATDebuggerConfig();
        }
    }
}

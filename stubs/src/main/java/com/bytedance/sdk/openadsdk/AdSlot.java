// Stand-in for the Pangle (CSJ) ad SDK's ad request (not served): the slot id and the express size.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    final String codeId;

    private AdSlot(Builder builder) {
        codeId = builder.codeId;
    }

    public static class Builder {
        private String codeId = "";

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        /**
         * Ignores the size, which the Pangle SDK uses to size express ads.
         */
        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) {
            return this;
        }

        public Builder setAdCount(int count) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}

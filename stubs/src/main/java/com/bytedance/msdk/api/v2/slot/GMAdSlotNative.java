// Stand-in for GroMore's (com.bytedance.msdk, not served by the registries) GMAdSlotNative: the settings of
// a feed ad request. The stand-in sends no request, so it keeps none of them.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotNative {

    private GMAdSlotNative() {
    }

    public static class Builder {

        public Builder setImageAdSize(int width, int height) {
            return this;
        }

        public Builder setAdStyleType(int adStyleType) {
            return this;
        }

        public Builder setAdCount(int adCount) {
            return this;
        }

        public GMAdSlotNative build() {
            return new GMAdSlotNative();
        }
    }
}

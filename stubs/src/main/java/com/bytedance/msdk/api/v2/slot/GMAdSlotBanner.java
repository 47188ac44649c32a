// Stand-in for GroMore's (com.bytedance.msdk, not served by the registries) GMAdSlotBanner: the settings of
// a banner ad request. The stand-in sends no request, so it keeps none of them.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotBanner {

    private GMAdSlotBanner() {
    }

    public static class Builder {

        public Builder setImageAdSize(int width, int height) {
            return this;
        }

        public GMAdSlotBanner build() {
            return new GMAdSlotBanner();
        }
    }
}

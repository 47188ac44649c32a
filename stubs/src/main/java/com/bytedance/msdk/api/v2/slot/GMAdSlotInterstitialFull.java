// Stand-in for GroMore's (com.bytedance.msdk, not served by the registries) GMAdSlotInterstitialFull: the
// settings of an interstitial or full-screen ad request. The stand-in sends no request, so it keeps none of
// them.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotInterstitialFull {

    private GMAdSlotInterstitialFull() {
    }

    public static class Builder {

        public Builder setImageAdSize(int width, int height) {
            return this;
        }

        public Builder setAdStyleType(int adStyleType) {
            return this;
        }

        public GMAdSlotInterstitialFull build() {
            return new GMAdSlotInterstitialFull();
        }
    }
}

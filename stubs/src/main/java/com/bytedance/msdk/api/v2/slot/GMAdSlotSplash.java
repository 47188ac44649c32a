// Stand-in for GroMore's (com.bytedance.msdk, not served by the registries) GMAdSlotSplash: the settings of
// a splash ad request. The stand-in sends no request, so it keeps none of them.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotSplash {

    private GMAdSlotSplash() {
    }

    public static class Builder {

        public Builder setImageAdSize(int width, int height) {
            return this;
        }

        public Builder setTimeOut(int timeOut) {
            return this;
        }

        public GMAdSlotSplash build() {
            return new GMAdSlotSplash();
        }
    }
}

// Stand-in for the TopOn SDK's ATInterstitialAutoLoadListener (not served by the registries): the
// result of each auto-load.
package com.anythink.interstitial.api;

import com.anythink.core.api.AdError;

public interface ATInterstitialAutoLoadListener {
    void onInterstitialAutoLoaded(String placementId);

    void onInterstitialAutoLoadFail(String placementId, AdError adError);
}

// Stand-in for the TopOn SDK's ATNativeNetworkListener (not served by the registries): the result of
// a native ad request.
package com.anythink.nativead.api;

import com.anythink.core.api.AdError;

public interface ATNativeNetworkListener {
    void onNativeAdLoaded();

    void onNativeAdLoadFail(AdError adError);
}

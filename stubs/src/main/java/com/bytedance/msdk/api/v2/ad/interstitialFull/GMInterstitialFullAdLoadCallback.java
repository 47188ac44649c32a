// Stand-in for GroMore's (com.bytedance.msdk, not served by the registries)
// GMInterstitialFullAdLoadCallback: the outcome of an interstitial or full-screen ad load.
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import com.bytedance.msdk.api.AdError;

public interface GMInterstitialFullAdLoadCallback {

    void onInterstitialFullLoadFail(AdError adError);

    void onInterstitialFullAdLoad();
}

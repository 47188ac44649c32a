// Stand-in for GroMore's (com.bytedance.msdk, not served by the registries) GMBannerAdLoadCallback: the
// outcome of a banner ad load.
package com.bytedance.msdk.api.v2.ad.banner;

import com.bytedance.msdk.api.AdError;

public interface GMBannerAdLoadCallback {

    void onAdFailedToLoad(AdError adError);

    void onAdLoaded();
}

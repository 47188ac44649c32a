// Stand-in for GroMore's (com.bytedance.msdk, not served by the registries) GMNativeAdLoadCallback: the
// outcome of a feed ad load.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import com.bytedance.msdk.api.AdError;

import java.util.List;

public interface GMNativeAdLoadCallback {

    void onAdLoaded(List<GMNativeAd> ads);

    void onAdLoadedFail(AdError adError);
}

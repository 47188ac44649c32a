// Stand-in for GroMore's (com.bytedance.msdk, not served by the registries) GMRewardedAdLoadCallback: the
// outcome of a rewarded video load.
package com.bytedance.msdk.api.v2.ad.reward;

import com.bytedance.msdk.api.AdError;

public interface GMRewardedAdLoadCallback {

    void onRewardVideoLoadFail(AdError adError);

    void onRewardVideoAdLoad();
}

// Stand-in for the TopOn SDK's ATRewardVideoAutoLoadListener (not served by the registries): the
// result of each auto-load.
package com.anythink.rewardvideo.api;

import com.anythink.core.api.AdError;

public interface ATRewardVideoAutoLoadListener {
    void onRewardVideoAutoLoaded(String placementId);

    void onRewardVideoAutoLoadFail(String placementId, AdError adError);
}

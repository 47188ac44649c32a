// Stand-in for the TopOn SDK's ATRewardVideoAd (not served by the registries): never ready; every
// load answers "no fill" through onRewardedVideoAdFailed, on the main thread.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.AdError;

import java.util.Map;

public class ATRewardVideoAd {
    private ATRewardVideoExListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
    }

    public void setAdListener(ATRewardVideoExListener listener) {
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public boolean isAdReady() {
        return false;
    }

    /**
     * Plays nothing; onReward and the play events never fire.
     */
    public void show(Activity activity) {
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onRewardedVideoAdFailed(new AdError("no fill"));
            }
        });
    }
}

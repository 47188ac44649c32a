// Stand-in for the TopOn SDK's ATInterstitial (not served by the registries): never ready; every load
// answers "no fill" through onInterstitialAdLoadFail, on the main thread.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.AdError;

public class ATInterstitial {
    private ATInterstitialExListener listener;

    public ATInterstitial(Context context, String placementId) {
    }

    public void setAdListener(ATInterstitialExListener listener) {
        this.listener = listener;
    }

    public boolean isAdReady() {
        return false;
    }

    /**
     * Shows nothing, so no show or close event ever follows.
     */
    public void show(Activity activity) {
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onInterstitialAdLoadFail(new AdError("no fill"));
            }
        });
    }
}

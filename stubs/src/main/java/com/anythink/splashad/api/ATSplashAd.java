// Stand-in for the TopOn SDK's ATSplashAd (not served by the registries): never ready; every load
// answers "no fill" through onNoAdError, on the main thread.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.anythink.core.api.AdError;

import java.util.Map;

public class ATSplashAd {
    private ATSplashExListener listener;

    public ATSplashAd(Context context, String placementId, ATSplashExListener listener, String defaultConfig) {
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public boolean isAdReady() {
        return false;
    }

    /**
     * Shows nothing and never calls onAdDismiss; the no-fill answer is the only callback.
     */
    public void show(Activity activity, ViewGroup container) {
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onNoAdError(new AdError("no fill"));
            }
        });
    }

    // After onDestory no callback is made.
    public void onDestory() {
        listener = null;
    }
}

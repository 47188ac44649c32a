// Stand-in for the TopOn SDK's ATRewardVideoAutoAd (not served by the registries): auto-loaded reward
// videos that are never ready. Each placement is loaded when it is added and again whenever isAdReady
// asks for it; every load answers "no fill" through the listener given to init, on the main thread.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.AdError;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ATRewardVideoAutoAd {
    private static final Set<String> added = new HashSet<>();
    private static ATRewardVideoAutoLoadListener loadListener;

    private ATRewardVideoAutoAd() {
    }

    public static void init(Context context, String[] placementIds, ATRewardVideoAutoLoadListener listener) {
        loadListener = listener;
        addPlacementId(placementIds);
    }

    public static void addPlacementId(String[] ids) {
        for (String id : ids) {
            added.add(id);
            load(id);
        }
    }

    /**
     * Every call for an added id posts another failure to the init listener; an id never added
     * posts none.
     */
    public static boolean isAdReady(String placementId) {
        if (added.contains(placementId)) {
            load(placementId);
        }
        return false;
    }

    public static void setLocalExtra(String placementId, Map<String, Object> localExtra) {
    }

    /**
     * Plays nothing; no reward or close event follows.
     */
    public static void show(Activity activity, String placementId, ATRewardVideoAutoEventListener listener) {
    }

    private static void load(String placementId) {
        ATRewardVideoAutoLoadListener listener = loadListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(
                    () -> listener.onRewardVideoAutoLoadFail(placementId, new AdError("no fill")));
        }
    }
}

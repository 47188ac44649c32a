/*
 * Implements every OnVideoAdListener callback with an empty body. A subclass or anonymous instance
 * overrides only the events it cares about, and every other event is quietly ignored.
 */
package com.sy.module_ad_switch_manager.listener;

import com.sy.module_ad_switch_manager.OnVideoAdListener;

/** An OnVideoAdListener whose callers override only what they need. */
public class AdStatusListener implements OnVideoAdListener {
    @Override
    public void onAdLoadError() {
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdVideoClick() {
    }

    @Override
    public void onAdClose() {
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onSkippedVideo() {
    }

    @Override
    public void onVideoError() {
    }

    @Override
    public void onRewardVerify() {
    }
}

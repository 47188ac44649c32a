/*
 * Eight callbacks for one ad: load failure, show, click, close, video end, skip, video error and
 * reward verification.
 */
package com.sy.module_ad_switch_manager;

/** What a video-like ad (interstitial, full screen, reward) reports to its caller. */
public interface OnVideoAdListener {
    void onAdLoadError();

    void onAdShow();

    void onAdVideoClick();

    void onAdClose();

    void onVideoComplete();

    void onSkippedVideo();

    void onVideoError();

    void onRewardVerify();
}

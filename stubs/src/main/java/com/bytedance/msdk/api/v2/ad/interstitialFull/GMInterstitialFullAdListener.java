// Stand-in for GroMore's (com.bytedance.msdk, not served by the registries) GMInterstitialFullAdListener:
// events of an interstitial or full-screen ad being shown.
package com.bytedance.msdk.api.v2.ad.interstitialFull;

public interface GMInterstitialFullAdListener {

    void onInterstitialFullShow();

    void onInterstitialFullClick();

    void onInterstitialFullClosed();

    void onVideoComplete();

    void onVideoError();

    void onSkippedVideo();
}

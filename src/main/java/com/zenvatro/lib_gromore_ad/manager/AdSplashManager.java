/*
 * Loads a splash ad into a container and ensures the listener's jumpToMainScene runs at most once,
 * however the splash ends. Every exit funnels into the private jumpToMainScene, whose mHasJumped
 * flag swallows later calls. The exits are a null container, a load failure or timeout, a
 * finishing activity, a show failure, a skip and a dismiss. The load timeout comes from AdConfig,
 * and the requested size is the full screen in pixels. Clicks and shows are only logged.
 */
package com.zenvatro.lib_gromore_ad.manager;

import android.util.Log;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.UIUtils;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;
import com.zenvatro.lib_gromore_ad.AdConfig;
import com.zenvatro.lib_gromore_ad.AdShowUtils;

/**
 * 开屏广告：加载成功后展示在container中；加载失败、超时、展示失败、跳过或关闭时调用一次jumpToMainScene
 */
public class AdSplashManager {
    private static final String TAG = "AdSplashManager";

    private final FragmentActivity mActivity;
    private final AdConfig mAdConfig;
    private final FrameLayout mContainer;
    private final AdShowUtils.SplashAdListener mSplashAdListener;
    /**
     * Set on the first jump and never reset. A second loadSplashAd on the same instance therefore
     * cannot trigger another jump.
     */
    private boolean mHasJumped;

    public AdSplashManager(FragmentActivity activity, AdConfig adConfig, FrameLayout container, AdShowUtils.SplashAdListener splashAdListener) {
        mActivity = activity;
        mAdConfig = adConfig;
        mContainer = container;
        mSplashAdListener = splashAdListener;
    }

    /**
     * 加载开屏广告
     *
     * @param adUnitId 开屏广告代码位id
     */
    public void loadSplashAd(String adUnitId) {
        // With no container there is nowhere to show the ad, so the app moves on without loading
        // anything.
        if (mContainer == null) {
            jumpToMainScene();
            return;
        }
        GMSplashAd splashAd = new GMSplashAd(mActivity, adUnitId);
        // The listener is attached before loadAd, so show, skip and dismiss events from the later
        // showAd are already covered.
        splashAd.setAdSplashListener(new GMSplashAdListener() {
            @Override
            public void onAdClicked() {
                Log.d(TAG, "onAdClicked");
            }

            @Override
            public void onAdShow() {
                Log.d(TAG, "onAdShow");
            }

            @Override
            public void onAdShowFail(AdError adError) {
                Log.e(TAG, "onAdShowFail: " + adError.code + ", " + adError.message);
                jumpToMainScene();
            }

            @Override
            public void onAdSkip() {
                jumpToMainScene();
            }

            @Override
            public void onAdDismiss() {
                jumpToMainScene();
            }
        });
        // Requests screen width by display height in pixels, for example 1080 by 2340 on a screen
        // of that size.
        GMAdSlotSplash adSlot = new GMAdSlotSplash.Builder()
                .setImageAdSize(UIUtils.getScreenWidth(mActivity), mActivity.getResources().getDisplayMetrics().heightPixels)
                .setTimeOut(mAdConfig.getSplashAdTimeOut())
                .build();
        splashAd.loadAd(adSlot, new GMSplashAdLoadCallback() {
            @Override
            public void onSplashAdLoadFail(AdError adError) {
                Log.e(TAG, "load splash ad error : " + adError.code + ", " + adError.message);
                jumpToMainScene();
            }

            @Override
            public void onSplashAdLoadSuccess() {
                // A splash that loads after the activity has started finishing is not shown. The
                // jump still runs so the caller is not left waiting.
                if (mActivity.isFinishing()) {
                    jumpToMainScene();
                    return;
                }
                // Clears any earlier views so the splash is the container's only content.
                mContainer.removeAllViews();
                splashAd.showAd(mContainer);
            }

            @Override
            public void onAdLoadTimeout() {
                Log.e(TAG, "load splash ad timeout");
                jumpToMainScene();
            }
        });
    }

    private void jumpToMainScene() {
        // Guards against several exit events for one splash, such as a skip followed by a dismiss,
        // which would otherwise forward jumpToMainScene twice.
        if (mHasJumped) {
            return;
        }
        mHasJumped = true;
        // With a null listener, the jump is only marked as done.
        if (mSplashAdListener != null) {
            mSplashAdListener.jumpToMainScene();
        }
    }
}

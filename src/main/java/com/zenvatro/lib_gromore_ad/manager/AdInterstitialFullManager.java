/*
 * Loads one interstitial or full-screen ad and shows it in the construction activity as soon as it
 * arrives. The style type is fixed per manager and goes into every slot, while width and height
 * come with each call. A load failure is logged and reported through onAdLoadError. Once the ad
 * has loaded, every show, click, close and video event is forwarded to the matching listener
 * method. The listener may be null, in which case each forward is skipped and the ad still shows.
 */
package com.zenvatro.lib_gromore_ad.manager;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;
import com.zenvatro.lib_gromore_ad.AdShowUtils;

/**
 * 插屏/全屏视频广告：加载成功后立即展示，事件转给listener（可为null）；加载失败时调用onAdLoadError
 */
public class AdInterstitialFullManager {
    private static final String TAG = "AdInterstitialFullManager";

    private final FragmentActivity mActivity;
    private final int mAdStyleType;
    /**
     * May be null; every use below checks for that.
     */
    private final AdShowUtils.FullScreenVideoAdInteractionListener mListener;

    public AdInterstitialFullManager(FragmentActivity activity, int adStyleType, AdShowUtils.FullScreenVideoAdInteractionListener listener) {
        mActivity = activity;
        mAdStyleType = adStyleType;
        mListener = listener;
    }

    /**
     * 加载插屏/全屏视频广告
     *
     * @param adUnitId 广告代码位id
     * @param width    广告宽度
     * @param height   广告高度
     */
    public void loadAdWithCallback(String adUnitId, float width, float height) {
        GMInterstitialFullAd interstitialFullAd = new GMInterstitialFullAd(mActivity, adUnitId);
        // Width and height are cast to int, dropping fractions: 640.5 by 960.9 becomes 640 by 960.
        GMAdSlotInterstitialFull adSlot = new GMAdSlotInterstitialFull.Builder()
                .setImageAdSize((int) width, (int) height)
                .setAdStyleType(mAdStyleType)
                .build();
        interstitialFullAd.loadAd(adSlot, new GMInterstitialFullAdLoadCallback() {
            @Override
            public void onInterstitialFullLoadFail(AdError adError) {
                Log.e(TAG, "load interstitial full ad error : " + adError.code + ", " + adError.message);
                if (mListener != null) {
                    mListener.onAdLoadError();
                }
            }

            @Override
            public void onInterstitialFullAdLoad() {
                // The event listener is attached before showAd, so events raised once showing
                // starts already reach it.
                interstitialFullAd.setAdInterstitialFullListener(new GMInterstitialFullAdListener() {
                    @Override
                    public void onInterstitialFullShow() {
                        if (mListener != null) {
                            mListener.onAdShow();
                        }
                    }

                    @Override
                    public void onInterstitialFullClick() {
                        if (mListener != null) {
                            mListener.onAdVideoClick();
                        }
                    }

                    @Override
                    public void onInterstitialFullClosed() {
                        if (mListener != null) {
                            mListener.onAdClose();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        if (mListener != null) {
                            mListener.onVideoComplete();
                        }
                    }

                    @Override
                    public void onVideoError() {
                        if (mListener != null) {
                            mListener.onVideoError();
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        if (mListener != null) {
                            mListener.onSkippedVideo();
                        }
                    }
                });
                // The ad object lives only in this callback, so each successful load leads to
                // exactly one showing.
                interstitialFullAd.showAd(mActivity);
            }
        });
    }
}

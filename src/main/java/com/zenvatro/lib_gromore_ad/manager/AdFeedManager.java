/*
 * Loads native feed ads and passes the outcome to the callback given at construction. It also
 * remembers the unit id, the loaded list and the last error for the print methods. Each
 * loadAdWithCallback resets that state before requesting, so the print methods describe only the
 * latest load. If called before its callback arrives, they report zero ads or nothing at all.
 * Rendering is left to the caller.
 */
package com.zenvatro.lib_gromore_ad.manager;

import android.util.Log;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.UIUtils;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.List;

/**
 * 信息流广告：只负责加载，结果交给构造时传入的callback；展示由AdShowUtils完成
 */
public class AdFeedManager {
    private static final String TAG = "AdFeedManager";

    private final FragmentActivity mActivity;
    private final GMNativeAdLoadCallback mCallback;
    private String mAdUnitId;
    private List<GMNativeAd> mAds;
    private AdError mLoadError;

    public AdFeedManager(FragmentActivity activity, GMNativeAdLoadCallback callback) {
        mActivity = activity;
        mCallback = callback;
    }

    /**
     * 加载信息流广告
     *
     * @param adUnitId  信息流广告代码位id
     * @param adCount   请求广告的数量
     * @param styleType 广告样式类型
     * @param container 广告的容器，按它的屏幕宽度请求广告
     */
    public void loadAdWithCallback(String adUnitId, int adCount, int styleType, FrameLayout container) {
        // Reset before the request so that a stale list or error from an earlier load is never
        // printed for this one.
        mAdUnitId = adUnitId;
        mAds = null;
        mLoadError = null;
        GMUnifiedNativeAd unifiedNativeAd = new GMUnifiedNativeAd(mActivity, adUnitId);
        GMAdSlotNative adSlot = new GMAdSlotNative.Builder()
                .setImageAdSize((int) UIUtils.getScreenWidthDp(container.getContext()), 0)
                .setAdStyleType(styleType)
                .setAdCount(adCount)
                .build();
        unifiedNativeAd.loadAd(adSlot, new GMNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(List<GMNativeAd> ads) {
                // Stored before forwarding, so a printLoadAdInfo call made from inside the
                // callback already sees the new count.
                mAds = ads;
                mCallback.onAdLoaded(ads);
            }

            @Override
            public void onAdLoadedFail(AdError adError) {
                mLoadError = adError;
                mCallback.onAdLoadedFail(adError);
            }
        });
    }

    /**
     * 打印本次加载的结果
     */
    public void printLoadAdInfo() {
        // A null list, meaning no successful load yet or a failed one, prints as 0 ads.
        Log.d(TAG, "adUnitId: " + mAdUnitId + ", loaded ads: " + (mAds == null ? 0 : mAds.size()));
    }

    /**
     * 打印本次加载失败的原因
     */
    public void printLoadFailAdnInfo() {
        // Prints nothing unless the latest load failed.
        if (mLoadError != null) {
            Log.d(TAG, "adUnitId: " + mAdUnitId + ", load fail: " + mLoadError.code + ", " + mLoadError.message);
        }
    }

    /**
     * 打印要展示的广告的信息
     */
    public void printShowAdInfo(GMNativeAd ad) {
        // A null ad prints nothing.
        if (ad != null) {
            Log.d(TAG, "adUnitId: " + mAdUnitId + ", adn: " + ad.getAdNetworkPlatformId() + ", express: " + ad.isExpressAd());
        }
    }
}

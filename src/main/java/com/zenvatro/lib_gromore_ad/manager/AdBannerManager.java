/*
 * Loads one GroMore banner per loadAdWithCallback call and, on success, makes the returned view
 * the only child of the container. The activity and container are fixed at construction and shared
 * by all loads. Each call creates a new GMBannerAd, so when loads overlap, whichever finishes last
 * ends up in the container. Failures are only logged.
 */
package com.zenvatro.lib_gromore_ad.manager;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.UIUtils;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

/**
 * Banner广告：加载成功后放入container（替换其中原有的view），加载失败时只打印日志
 */
public class AdBannerManager {
    private static final String TAG = "AdBannerManager";

    private final FragmentActivity mActivity;
    private final FrameLayout mContainer;

    public AdBannerManager(FragmentActivity activity, FrameLayout container) {
        mActivity = activity;
        mContainer = container;
    }

    /**
     * 加载Banner广告
     *
     * @param adUnitId Banner广告代码位id
     * @param width    广告宽度
     * @param height   广告高度
     */
    public void loadAdWithCallback(String adUnitId, float width, float height) {
        GMBannerAd bannerAd = new GMBannerAd(mActivity, adUnitId);
        // Width and height are truncated, not rounded: 300.7 by 150.2 requests a 300 by 150 image.
        GMAdSlotBanner adSlot = new GMAdSlotBanner.Builder()
                .setImageAdSize((int) width, (int) height)
                .build();
        bannerAd.loadAd(adSlot, new GMBannerAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(AdError adError) {
                Log.e(TAG, "load banner ad error : " + adError.code + ", " + adError.message);
            }

            @Override
            public void onAdLoaded() {
                View bannerView = bannerAd.getBannerView();
                // A missing view or a finishing activity leaves the container untouched, so a
                // banner is never attached to a screen that is closing.
                if (bannerView == null || mActivity.isFinishing()) {
                    return;
                }
                // The banner view may still have a parent. Detaching it first avoids the
                // IllegalStateException that addView throws for a view that already has one.
                UIUtils.removeFromParent(bannerView);
                // Clearing first keeps at most one banner in the container across reloads.
                mContainer.removeAllViews();
                mContainer.addView(bannerView);
            }
        });
    }
}

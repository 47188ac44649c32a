/*
 * Loads a rewarded video using reward settings fixed at construction and shows it as soon as the
 * load succeeds. The extras, user id, user info, reward type and amount all go into the slot built
 * for each load, so one manager repeats the same reward request for every unit id. A load failure
 * is logged and reported through onAdLoadError. After loading, show, click, close, video and
 * reward-verify events are forwarded to the listener. A null listener is allowed, and each forward
 * checks for it.
 */
package com.zenvatro.lib_gromore_ad.manager;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.zenvatro.lib_gromore_ad.AdShowUtils;

import java.util.Map;

/**
 * 激励视频广告：加载成功后立即展示，事件转给listener（可为null）；加载失败时调用onAdLoadError
 */
public class AdRewardManager {
    private static final String TAG = "AdRewardManager";

    private final FragmentActivity mActivity;
    /**
     * Sent as the slot's custom data. The map is held by reference, so changes the caller makes
     * before a load are seen by that load.
     */
    private final Map<String, String> mExtras;
    private final int mRewardType;
    private final String mUserId;
    private final String mUserInfo;
    private final int mRewardAmount;
    /**
     * May be null; each forward below checks it.
     */
    private final AdShowUtils.RewardAdInteractionListener mListener;

    /**
     * @param extras       服务器回传参数
     * @param rewardType   激励是服务器奖励还是本地奖励
     * @param userId       激励服务器回传userId
     * @param userInfo     激励服务器回传
     * @param rewardAmount 奖励数量
     */
    public AdRewardManager(FragmentActivity activity, Map<String, String> extras, int rewardType, String userId, String userInfo, int rewardAmount, AdShowUtils.RewardAdInteractionListener listener) {
        mActivity = activity;
        mExtras = extras;
        mRewardType = rewardType;
        mUserId = userId;
        mUserInfo = userInfo;
        mRewardAmount = rewardAmount;
        mListener = listener;
    }

    /**
     * 加载激励视频广告
     *
     * @param adUnitId 激励视频广告代码位id
     */
    public void laodAdWithCallback(String adUnitId) {
        // Each call builds a fresh GMRewardAd and slot from the stored settings. The ad object is
        // held only by the callbacks below.
        GMRewardAd rewardAd = new GMRewardAd(mActivity, adUnitId);
        // userInfo goes into the slot as media extra, and userId as the user ID.
        GMAdSlotRewardVideo adSlot = new GMAdSlotRewardVideo.Builder()
                .setCustomData(mExtras)
                .setUserID(mUserId)
                .setMediaExtra(mUserInfo)
                .setRewardType(mRewardType)
                .setRewardAmount(mRewardAmount)
                .build();
        rewardAd.loadAd(adSlot, new GMRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                Log.e(TAG, "load reward ad error : " + adError.code + ", " + adError.message);
                if (mListener != null) {
                    mListener.onAdLoadError();
                }
            }

            @Override
            public void onRewardVideoAdLoad() {
                // The listener is set before showRewardAd, so events raised while the ad is
                // showing reach it.
                rewardAd.setRewardAdListener(new GMRewardedAdListener() {
                    @Override
                    public void onRewardedAdShow() {
                        if (mListener != null) {
                            mListener.onAdShow();
                        }
                    }

                    @Override
                    public void onRewardClick() {
                        if (mListener != null) {
                            mListener.onAdVideoClick();
                        }
                    }

                    @Override
                    public void onRewardedAdClosed() {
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

                    @Override
                    public void onRewardVerify(RewardItem rewardItem) {
                        if (mListener != null) {
                            mListener.onRewardVerify(rewardItem);
                        }
                    }
                });
                // Shown from inside the load callback, so each successful load gives exactly one
                // showing.
                rewardAd.showRewardAd(mActivity);
            }
        });
    }
}

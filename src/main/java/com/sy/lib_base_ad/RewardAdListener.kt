/*
 * Extends IAdListener with callbacks for a reward, a repeated reward and the end of the video.
 */
package com.sy.lib_base_ad

interface RewardAdListener : IAdListener {

    /** * 获得奖励回调 */
    fun onAdReward(rewardValue: String)

    /** * 再次获得奖励回调 */
    fun onAdRewardAgain(rewardValue: String)

    /** * 广告播放结束回调 */
    fun onAdVideoEnd()
}

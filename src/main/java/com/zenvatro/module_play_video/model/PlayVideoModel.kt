/*
 * Exposes the playlist and the playable URL as read-only LiveData that the screen observes; the
 * two load methods write them from their request callbacks. Each request builds its service from
 * the release base URL and passes through with(activity) before subscribing.
 */
package com.zenvatro.module_play_video.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zaltabex.lib_net.common.DefaultObserver
import com.zaltabex.lib_net.common.RetrofitUtils
import com.zaltabex.libbasecoreui.constants.AppConfigInfo
import com.zaltabex.libbasecoreui.mvp.BaseActivity
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel
import com.zenvatro.module_play_video.data.remote.VideoService
import com.zenvatro.module_play_video.data.remote.model.VideoInfoEntity

/**
 * Asks the video service for a playlist (first page) and for the playable URL of a video; the answers
 * come out through the two LiveData. A failed request shows its message and leaves the data as it was.
 */
class PlayVideoModel : BaseViewModel() {
    private val videoListData = MutableLiveData<List<VideoInfoEntity>>()
    private val videoUrlData = MutableLiveData<String>()

    fun getVideoListData(): LiveData<List<VideoInfoEntity>> = videoListData

    fun getVideoUrlData(): LiveData<String> = videoUrlData

    /**
     * A new Retrofit instance and service are built on every call; nothing is cached between
     * requests.
     */
    private fun service(): VideoService =
        RetrofitUtils.getRetrofitBuilder(AppConfigInfo.BASE_RELEASE_URL).build().create(VideoService::class.java)

    fun loadVideoList(activity: BaseActivity, type: Int, playListId: String, pageSize: Int) {
        // Only the playlist request shows the loading dialog. Both callbacks hide it, so it closes
        // on success and on failure.
        activity.showLoadingDialog()
        // The page is always 1, so only the first pageSize videos are fetched.
        service().getVideoList(type, playListId, 1, pageSize).with(activity)
            .subscribe(object : DefaultObserver<List<VideoInfoEntity>>() {
                override fun onSuccess(data: List<VideoInfoEntity>?) {
                    activity.hideLoadingDialog()
                    // A null body becomes an empty list, so observers never receive null.
                    videoListData.value = data ?: emptyList()
                }

                override fun onError(msg: String?) {
                    activity.hideLoadingDialog()
                    activity.showToast("播单加载失败：$msg")
                }
            })
    }

    fun getVideoRealUrl(activity: BaseActivity, type: Int, vid: String) {
        service().getVideoUrl(type, vid).with(activity).subscribe(object : DefaultObserver<String>() {
            override fun onSuccess(data: String?) {
                // A null or empty URL keeps the previous value and shows no message.
                if (!data.isNullOrEmpty()) videoUrlData.value = data
            }

            override fun onError(msg: String?) {
                activity.showToast("视频地址获取失败：$msg")
            }
        })
    }
}

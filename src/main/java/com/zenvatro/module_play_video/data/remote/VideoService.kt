/*
 * Declares the two GET requests as a Retrofit interface, with each answer wrapped in
 * AndroidObservable. Every parameter becomes a query entry, for example video/url?type=1&vid=abc
 * relative to the base URL.
 */
package com.zenvatro.module_play_video.data.remote

import com.zaltabex.lib_net.observer.AndroidObservable
import com.zenvatro.module_play_video.data.remote.model.VideoInfoEntity
import retrofit2.http.GET
import retrofit2.http.Query

/** The video service: a playlist's videos, page by page, and the playable URL of one video. */
interface VideoService {
    @GET("video/playlist")
    fun getVideoList(
        @Query("type") type: Int,
        @Query("playListId") playListId: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): AndroidObservable<List<VideoInfoEntity>>

    @GET("video/url")
    fun getVideoUrl(@Query("type") type: Int, @Query("vid") vid: String): AndroidObservable<String>
}

/*
 * Call init before any player screen. It builds the shared HttpProxyCacheServer and makes
 * IjkPlayer the player factory for VideoViewManager.
 */
package com.zenvatro.module_play_video

import android.content.Context

import com.danikula.videocache.HttpProxyCacheServer

import xyz.doikki.videoplayer.ijk.IjkPlayerFactory
import xyz.doikki.videoplayer.player.VideoViewConfig
import xyz.doikki.videoplayer.player.VideoViewManager

object PlayVideoModuleInitUtils {

    /**
     * Being lateinit, reading it before init throws, and playVideo in VideoListPlayActivity reads
     * it.
     */
    lateinit var proxy:HttpProxyCacheServer

    @JvmStatic
    fun init(context: Context){
        proxy=HttpProxyCacheServer.Builder(context).build()
        VideoViewManager.setConfig(
            VideoViewConfig.newBuilder()
                //使用IjkPlayer解码
                .setPlayerFactory(IjkPlayerFactory.create())
                .build());

    }
}

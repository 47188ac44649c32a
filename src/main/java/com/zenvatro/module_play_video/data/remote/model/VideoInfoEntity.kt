package com.zenvatro.module_play_video.data.remote.model

/** One video of a playlist: its id at the video service and its title. */
data class VideoInfoEntity(var vid: String = "", var title: String = "")

/*
 * Seeds a Random with the vid's hash code; nextInt excludes its upper bound, 100000.
 */
package com.zenvatro.module_play_video.utils

import kotlin.random.Random

object RandomUtils {
    /** A made-up "seen" count for a video, 1000 to 99999, the same each time for the same vid. */
    fun getSeeCount(vid: String): Int = Random(vid.hashCode()).nextInt(1000, 100000)
}

/*
 * The throwaway save queues behind all earlier ones, so done turns true only after they finish;
 * the test thread blocks on that flag through Waits.until.
 */
@file:JvmName("AdIntervals")

package com.green.pepper

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.sy.lib_base_ad.saveShowTime
import kotlinx.coroutines.launch

/**
 * Waits until lib_base_ad's interval store has written every pending show time: its writes run in
 * order, and each runs part of its work on the main thread, so one left pending when a test ends
 * would stall every later write in this JVM.
 */
fun settleAdIntervals(activity: FragmentActivity) {
    var done = false
    activity.lifecycleScope.launch {
        activity.saveShowTime("settle")
        done = true
    }
    Waits.until { done }
}

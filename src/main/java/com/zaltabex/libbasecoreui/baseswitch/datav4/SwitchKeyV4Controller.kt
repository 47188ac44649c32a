/*
 * Holds a controller setting: a switch value and a time interval.
 */
package com.zaltabex.libbasecoreui.baseswitch.datav4

data class SwitchKeyV4Controller(
    val switch: Int,
    val time_interval: Int
)

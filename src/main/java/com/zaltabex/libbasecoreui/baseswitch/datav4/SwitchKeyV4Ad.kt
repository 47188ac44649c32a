/*
 * Holds one ad entry: app id, name, platform number and value.
 */
package com.zaltabex.libbasecoreui.baseswitch.datav4

data class SwitchKeyV4Ad(
    val app_id: String,
    val name: String,
    val platform: Int,
    val `val`: String
)

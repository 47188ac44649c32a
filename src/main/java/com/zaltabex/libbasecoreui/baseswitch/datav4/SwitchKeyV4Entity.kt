/*
 * Wraps a response: status code, SwitchKeyV4Data payload, message and request id.
 */
package com.zaltabex.libbasecoreui.baseswitch.datav4

data class SwitchKeyV4Entity(
    val code: Int,
    val data: SwitchKeyV4Data,
    val msg: String,
    val request_id: String
)

/*
 * Holds the dialog_paper string plus the dialog and pay switch values.
 */
package com.zaltabex.libbasecoreui.baseswitch.datav4

data class SwitchKeyV4PayModel(
    val dialog_paper: String,
    val dialog_switch: Int,
    val pay_switch: Int
)

package com.zaltabex.libbasecoreui.baseswitch.datav4

/**
 * The V4 config: the mode (type 0 safe, 1 normal, 2 aggressive), the ad master switch, the pay model,
 * the click and time controllers of each ad kind, and ad_list, one entry per platform and ad kind
 * (name: open_screen, banner, new_insert_full_screen, new_insert_half_screen, incentive_video,
 * imformation).
 */
data class SwitchKeyV4Data(
    val type: Int,
    val ad_switch: Int,
    val pay_model: SwitchKeyV4PayModel?,
    val click_model_function1: ClickModelFunction?,
    val click_model_function2: ClickModelFunction?,
    val click_model_function3: ClickModelFunction?,
    val click_model_function4: ClickModelFunction?,
    val click_model_function5: ClickModelFunction?,
    val insert_screen_half: SwitchKeyV4Controller?,
    val insert_screen_full: SwitchKeyV4Controller?,
    val banner: SwitchKeyV4Controller?,
    val excitation: SwitchKeyV4Controller?,
    val open_screen: SwitchKeyV4Controller?,
    val information: SwitchKeyV4Controller?,
    val ad_list: List<SwitchKeyV4Ad>?
)

package com.zaltabex.libbasecoreui.baseswitch.datav4

/*
* 广告点击模式
* click_times 点击次数
* first_click 首次点击
* switch 开关
* */
data class ClickModelFunction(
    val ad_type: Int,
    val click_times: Int,
    val first_click: Int,
    val switch: Int
)

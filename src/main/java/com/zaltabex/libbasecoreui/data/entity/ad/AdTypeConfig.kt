package com.zaltabex.libbasecoreui.data.entity.ad

/** One ad platform's app id and slot ids, as the V4 config gives them. */
data class AdTypeConfig(
    val type: Int,
    var appId: String = "",
    var openScreenId: String = "",
    var newInsertHalfScreenId: String = "",
    var bannerId: String = "",
    var newInsertFullScreenId: String = "",
    var incentiveVideoId: String = "",
    var imformationID: String = ""
)

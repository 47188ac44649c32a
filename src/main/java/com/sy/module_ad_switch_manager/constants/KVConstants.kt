/*
 * Holds string keys named after use counts for several ad kinds; the fields are var, so their
 * values can be reassigned at runtime.
 */
package com.sy.module_ad_switch_manager.constants

@Deprecated("这些常量是广告V2模式使用")
object KVConstants {
    var ALREADY_USE_COUNT_FIRSTLOADAD = "ALREADY_USE_COUNT_FIRSTLOADAD"
    var ALREADY_USE_COUNT_COMMONAD = "ALREADY_USE_COUNT_COMMONAD"
    var ALREADY_USE_COUNT_TABALL: String = "ALREADY_USE_COUNT_TABALL"
    var ALREADY_USE_COUNT_TAB: String = "ALREADY_USE_COUNT_TAB"
    var ALREADY_USE_COUNT_BANNER:String = "ALREADY_USE_COUNT_BANNER"
    var ALREADY_USE_COUNT_FLOW = "ALREADY_USE_COUNT_FLOW"
}

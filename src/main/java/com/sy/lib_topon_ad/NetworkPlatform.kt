/*
 * Lists ad networks, each pairing an integer key with a display name; toString joins them as name,
 * colon, key.
 */
package com.sy.lib_topon_ad

enum class NetworkPlatform(val platformKey:Int,val platformName:String) {
    MINTEGRAL_NETWORK(6,"Mintegral"),
    GDT_NETWORK(8,"优量汇（腾讯广告）"),
    TT_NETWORK(15,"穿山甲"),
    BAIDU_NETWORK(22,"百度"),
    KS_NETWORK(28,"快手"),
    SIGMOB_NETWORK(29,"Sigmob"),
    KLEVIN_NETWORK(51,"游可赢 Klevin"),
    ADX_NETWORK(66,"TopOn ADX");

    override fun toString(): String {
        return "$platformName:$platformKey"
    }
}

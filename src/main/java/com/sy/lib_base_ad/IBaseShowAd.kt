package com.sy.lib_base_ad

/**
 * 广告显示基础接口
 */
interface IBaseShowAd {
}

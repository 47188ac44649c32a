package com.sy.lib_base_ad

/**
 * 广告错误类型
 */
enum class AdErrorEnum {
    /** 没有错误（允许加载时随回调一起给出） */
    AD_UNDEFINED,

    /** 不满足展示条件：开关关闭、VIP、未到间隔时间 */
    AD_UNSATISFIED_SHOW,

    /** 广告出错：SDK未初始化、ID为空、加载或播放失败 */
    AD_ERROR
}

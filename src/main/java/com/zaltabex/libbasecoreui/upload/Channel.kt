package com.zaltabex.libbasecoreui.upload

/**
 * Selects which brand check in action and which endpoint in uploadActiveData apply.
 */
enum class Channel {
    OPPO,VIVO
}

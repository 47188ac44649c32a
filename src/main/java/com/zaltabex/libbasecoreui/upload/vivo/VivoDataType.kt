/*
 * Renaming a constant changes the text that is sent.
 */
package com.zaltabex.libbasecoreui.upload.vivo

/** The vivo conversion event; its name is sent as cvType. */
enum class VivoDataType {
    ACTIVATION, REGISTER, PAY
}

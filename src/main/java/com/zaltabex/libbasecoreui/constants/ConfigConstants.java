/*
 * Gathers constant keys. MMKVKEY constants become storage keys through name(), so renaming a
 * constant loses the value stored under it.
 */
package com.zaltabex.libbasecoreui.constants;

public class ConfigConstants {

    /** Keys of values kept in MmkvUtils; a key is the constant's name(). */
    public enum MMKVKEY {
        /** true once the user has accepted the privacy dialog */
        privacyDialogIsShow
    }
}

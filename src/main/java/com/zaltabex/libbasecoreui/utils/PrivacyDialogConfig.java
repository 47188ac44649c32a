/*
 * Holds the layout used by default and the callback the dialog calls. cancel and confirm run after
 * it dismisses, and the two link methods run only when custom jump is on.
 */
package com.zaltabex.libbasecoreui.utils;

import com.zaltabex.libbasecoreui.R;

/** The privacy dialog's styles (each one its layout) and what it tells its caller. */
public class PrivacyDialogConfig {
    /** A white panel with dark text and a blue confirm button. */
    public static int DIALOG_STYLE_WHITE_1 = R.layout.dialog_privacy_agreement;

    public interface PrivacyDialogListener {
        void cancel();

        void confirm();

        /** Tapped the user agreement's link (only with custom jump). */
        void clickAgreementText();

        /** Tapped the privacy policy's link (only with custom jump). */
        void clickPrivacyText();
    }
}

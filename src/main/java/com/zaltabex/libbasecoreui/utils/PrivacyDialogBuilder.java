/*
 * Collects the dialog's settings through chained setters and passes them all to
 * PrivacyAgreementDialog in build(). Nothing is checked. An unset text reaches the dialog as null.
 * The style defaults to the white layout, and customJump defaults to false.
 */
package com.zaltabex.libbasecoreui.utils;

import android.app.Activity;

import com.zaltabex.libbasecoreui.widget.PrivacyAgreementDialog;

/** Builds the privacy consent dialog that the launcher shows on first start. */
public class PrivacyDialogBuilder {
    private final Activity activity;
    private int dialogStyle = PrivacyDialogConfig.DIALOG_STYLE_WHITE_1;
    private String cancelName;
    private String confirmName;
    private String dialogTitle;
    private String companyName;
    private String appName;
    private boolean customJump;
    /**
     * May stay null. The dialog's buttons then only dismiss it, and with customJump on the links
     * do nothing.
     */
    private PrivacyDialogConfig.PrivacyDialogListener listener;

    private PrivacyDialogBuilder(Activity activity) {
        this.activity = activity;
    }

    public static PrivacyDialogBuilder create(Activity activity) {
        return new PrivacyDialogBuilder(activity);
    }

    public PrivacyDialogBuilder setDialogStyle(int dialogStyle) {
        this.dialogStyle = dialogStyle;
        return this;
    }

    public PrivacyDialogBuilder setCancelName(String cancelName) {
        this.cancelName = cancelName;
        return this;
    }

    public PrivacyDialogBuilder setConfirmName(String confirmName) {
        this.confirmName = confirmName;
        return this;
    }

    public PrivacyDialogBuilder setDialogTitle(String dialogTitle) {
        this.dialogTitle = dialogTitle;
        return this;
    }

    public PrivacyDialogBuilder setReplayCompanyName(String companyName) {
        this.companyName = companyName;
        return this;
    }

    public PrivacyDialogBuilder setReplayAppName(String appName) {
        this.appName = appName;
        return this;
    }

    /** true: the agreement links only tell the listener; false: they open the agreement pages. */
    public PrivacyDialogBuilder setCustomJump(boolean customJump) {
        this.customJump = customJump;
        return this;
    }

    public PrivacyDialogBuilder setPrivacyDialogListener(PrivacyDialogConfig.PrivacyDialogListener listener) {
        this.listener = listener;
        return this;
    }

    public PrivacyAgreementDialog build() {
        // The constructor takes the title before the button names and appName before companyName,
        // so the argument order here matters. Each build makes a new dialog, whose views are
        // filled when it is first shown.
        return new PrivacyAgreementDialog(activity, dialogStyle, dialogTitle, cancelName, confirmName, appName,
                companyName, customJump, listener);
    }
}

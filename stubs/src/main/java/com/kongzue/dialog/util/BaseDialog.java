// Stand-in for Kongzue's DialogV3 (not served by the registries): a dialog shown over an activity.
package com.kongzue.dialog.util;

import android.app.Dialog;

public class BaseDialog {
    protected Dialog dialog;

    public void doDismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}

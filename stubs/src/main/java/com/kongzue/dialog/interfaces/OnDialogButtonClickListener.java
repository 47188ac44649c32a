// Stand-in for Kongzue's DialogV3 (not served by the registries): a dialog button's click; true when the
// listener has dealt with the dialog, false to let the button close it.
package com.kongzue.dialog.interfaces;

import android.view.View;

import com.kongzue.dialog.util.BaseDialog;

public interface OnDialogButtonClickListener {
    boolean onClick(BaseDialog baseDialog, View v);
}

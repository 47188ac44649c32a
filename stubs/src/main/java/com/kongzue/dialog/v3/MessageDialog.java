// Stand-in for Kongzue's DialogV3 (not served by the registries): a title, a message and an OK and a
// cancel button; the cancel button closes it.
package com.kongzue.dialog.v3;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;

public class MessageDialog extends BaseDialog {
    private OnDialogButtonClickListener onOkButtonClickListener;

    public static MessageDialog show(Activity activity, String title, String message, String okButton, String cancelButton) {
        MessageDialog messageDialog = new MessageDialog();
        AlertDialog alert = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okButton, null)
                .setNegativeButton(cancelButton, null)
                .create();
        messageDialog.dialog = alert;
        alert.show();
        Button ok = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        ok.setOnClickListener(v -> {
            OnDialogButtonClickListener listener = messageDialog.onOkButtonClickListener;
            if (listener == null || !listener.onClick(messageDialog, v)) {
                messageDialog.doDismiss();
            }
        });
        return messageDialog;
    }

    public MessageDialog setOnOkButtonClickListener(OnDialogButtonClickListener listener) {
        onOkButtonClickListener = listener;
        return this;
    }
}

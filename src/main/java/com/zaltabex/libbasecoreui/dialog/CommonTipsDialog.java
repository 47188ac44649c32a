/*
 * A two-button confirmation dialog: the constructor stores the texts, the setters store the
 * listeners, and onCreate puts them on the views. Each click reads its listener field at that
 * moment, so a listener can be set any time before its button is pressed.
 */
package com.zaltabex.libbasecoreui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zaltabex.libbasecoreui.R;

/**
 * A question with a cancel and a confirm button. Either button closes the dialog, then runs its
 * listener if one is set.
 */
public class CommonTipsDialog extends Dialog {
    private final String content;
    private final String cancelText;
    private final String confirmText;
    private View.OnClickListener cancelListener;
    private View.OnClickListener confirmListener;

    public CommonTipsDialog(Context context, String content) {
        // The short constructor fills in the default cancel and confirm labels.
        this(context, content, "取消", "确定");
    }

    public CommonTipsDialog(Context context, String content, String cancelText, String confirmText) {
        super(context, R.style.StyleBaseDialog);
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }

    public void setCancelListener(View.OnClickListener listener) {
        cancelListener = listener;
    }

    public void setConfirmListener(View.OnClickListener listener) {
        confirmListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views exist only after setContentView, so the lookups below must come after it.
        setContentView(R.layout.dialog_common_tips);
        ((TextView) findViewById(R.id.tvTipsContent)).setText(content);
        TextView cancel = findViewById(R.id.tvTipsCancel);
        TextView confirm = findViewById(R.id.tvTipsConfirm);
        cancel.setText(cancelText);
        confirm.setText(confirmText);
        cancel.setOnClickListener(v -> {
            // The dialog is dismissed first, so the listener runs with it already closing and can
            // open another dialog or leave the page with this one out of the way.
            dismiss();
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }
        });
        confirm.setOnClickListener(v -> {
            dismiss();
            if (confirmListener != null) {
                confirmListener.onClick(v);
            }
        });
    }
}

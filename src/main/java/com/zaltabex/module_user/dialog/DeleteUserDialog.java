/*
 * Confirmation dialog, 310dp wide, with a title, body text and two buttons whose labels can be
 * overridden through the five-argument constructor. Each button first notifies the optional
 * OnButtonClickListener (left for cancel, right for confirm) and then closes the dialog.
 */
package com.zaltabex.module_user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.zaltabex.libbasecoreui.R;
import com.zaltabex.module_user.databinding.DialogDeleteUserBinding;

public class DeleteUserDialog extends Dialog {

    private DialogDeleteUserBinding binding;
    /**
     * An empty string means the text from the layout is kept; the one-argument constructor leaves
     * all four empty.
     */
    private String title = "";
    private String content = "";
    private String leftBtnStr = "";
    private String rightBtnStr = "";


    public DeleteUserDialog(@NonNull Context context) {
        super(context, R.style.StyleBaseDialog);
    }

    /**
     * The strings must not be null, since onCreate calls isEmpty on each of them.
     */
    public DeleteUserDialog(@NonNull Context context, String title, String content, String leftBtnStr, String rightBtnStr) {
        super(context, R.style.StyleBaseDialog);
        this.title = title;
        this.content = content;
        this.leftBtnStr = leftBtnStr;
        this.rightBtnStr = rightBtnStr;
    }

    /**
     * Read at click time, so it can be set before or after the dialog is shown; when it is null,
     * the buttons only dismiss.
     */
    private OnButtonClickListener onButtonClickListener;

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogDeleteUserBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The width is written into the window's attribute object and then reapplied with
        // setAttributes so the change takes effect.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = SizeUtils.dp2px(310);
        getWindow().setAttributes(layoutParams);
        if (!title.isEmpty()) {
            binding.textView.setText(title);
        }
        if (!content.isEmpty()) {
            binding.textView2.setText(content);
        }
        if (!leftBtnStr.isEmpty()) {
            binding.btnCancel.setText(leftBtnStr);
        }
        if (!rightBtnStr.isEmpty()) {
            binding.btnConfirm.setText(rightBtnStr);
        }
        binding.btnCancel.setOnClickListener(view -> {
            if (onButtonClickListener != null)
                onButtonClickListener.onLeftButtonClick();
            dismiss();
        });
        binding.btnConfirm.setOnClickListener(view -> {
            if (onButtonClickListener != null)
                onButtonClickListener.onRightButtonClick();
            dismiss();
        });
    }

    public interface OnButtonClickListener {
        void onLeftButtonClick();

        void onRightButtonClick();
    }
}

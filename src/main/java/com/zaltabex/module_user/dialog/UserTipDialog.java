/*
 * Small 110dp-square, toast-like dialog with an optional icon and message that closes itself 1.5
 * seconds after being shown. The static show builds, shows and returns it in one call.
 */
package com.zaltabex.module_user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.zaltabex.libbasecoreui.R;
import com.zaltabex.module_user.databinding.DialogUserTipBinding;

public class UserTipDialog extends Dialog {

    private DialogUserTipBinding binding;
    /**
     * 0 means the layout's icon is kept; otherwise the value is a drawable resource id passed to
     * setImageResource.
     */
    private int tipIcon = 0;
    private String tipStr = "";


    public UserTipDialog(@NonNull Context context) {
        super(context, R.style.StyleBaseDialog);
    }

    public UserTipDialog(@NonNull Context context, int tipIcon, String tipStr) {
        super(context, R.style.StyleBaseDialog);
        this.tipIcon = tipIcon;
        this.tipStr = tipStr;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogUserTipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = SizeUtils.dp2px(110);
        layoutParams.height = SizeUtils.dp2px(110);
        getWindow().setAttributes(layoutParams);
        if (!tipStr.isEmpty()) {
            binding.tvTipStr.setText(tipStr);
        }
        if (tipIcon != 0)
            binding.ivIcon.setImageResource(tipIcon);
    }

    @Override
    public void show() {
        // super.show() runs onCreate on the first show, which creates binding, so it must come
        // before binding is used.
        super.show();
        // Posting through the message view runs the dismiss on the UI thread after 1500 ms.
        binding.tvTipStr.postDelayed(() -> {
            dismiss();
        }, 1500);
    }

    /**
     * Returns the dialog so the caller can dismiss it before the timer fires.
     */
    public static UserTipDialog show(Context context, int tipIcon, String tipStr) {
        UserTipDialog userTipDialog = new UserTipDialog(context, tipIcon, tipStr);
        userTipDialog.show();
        return userTipDialog;
    }
}

/*
 * Collects phone, new password, confirmation and code from the form and passes them to the view
 * model in two steps: the send-code button requests the code for the phone, the complete button
 * submits all four for the reset. Two eye icons switch their password fields between masked and
 * plain text through togglePassword.
 */
package com.zaltabex.module_user.activity.password;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zaltabex.libbasecoreui.utils.QuickClickUtils;
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel;
import com.zaltabex.module_user.activity.UserViewModelBaseActivity;
import com.zaltabex.module_user.databinding.ActivityForgetPasswordBinding;
import com.zaltabex.module_user.model.UserViewModel;

/**
 * 找回密码: the SMS code sent to the phone and a new password (twice) set the password; the user is
 * then logged in.
 */
@Route(path = "/usermodule/route/USER_FORGET_PASSWORD")
public class ForgetPasswordActivity extends UserViewModelBaseActivity {
    ActivityForgetPasswordBinding binding;
    /**
     * Built with the activity, so the setBaseViewModel call inside super.onCreate already gets it.
     */
    private final UserViewModel userViewModel = new UserViewModel();

    @Override
    public BaseViewModel setBaseViewModel() {
        return userViewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityForgetPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivClose.setOnClickListener(v -> finish());
        binding.btnSendCode.setOnClickListener(v -> {
            if (!QuickClickUtils.isFastClick()) {
                userViewModel.getVerificationCode(this, text(binding.etInputPhone));
            }
        });
        binding.btnComplete.setOnClickListener(v -> {
            if (!QuickClickUtils.isFastClick()) {
                // The order is phone, new password, confirmation, code, each trimmed by text.
                userViewModel.resetPassword(this, text(binding.etInputPhone), text(binding.etInputPassword),
                        text(binding.etConfirmInputPassword), text(binding.etInputCode));
            }
        });
        binding.ivChangePwdStatus.setOnClickListener(v -> togglePassword(binding.etInputPassword, binding.ivChangePwdStatus));
        binding.ivChangePwdStatus2.setOnClickListener(v -> togglePassword(binding.etConfirmInputPassword, binding.ivChangePwdStatus2));
    }

    /**
     * Package-private and static, so other classes in this package can reuse it; trimming sends "
     * abc " as "abc".
     */
    static String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    /** Shows a masked password in plain text, or masks it again. */
    static void togglePassword(EditText editText, ImageView icon) {
        // Plain text is recognised only by HideReturnsTransformationMethod; any other method, or
        // none, counts as masked, so from either state the first tap shows the text.
        boolean shown = editText.getTransformationMethod() instanceof HideReturnsTransformationMethod;
        editText.setTransformationMethod(shown ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
        // The icon changes in the same step and is chosen from the state before the switch, so it
        // follows the field.
        icon.setImageResource(shown ? com.zaltabex.lib_res.R.mipmap.aa_icon_to_view : com.zaltabex.lib_res.R.mipmap.aa_icon_close_look_at);
    }
}

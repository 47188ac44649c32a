/*
 * Runs the registration screen: four input fields, two independent show/hide toggles for the
 * password fields, and a register button. Every tap passes a fast-click guard before being
 * handled. A register tap hands the trimmed field values to UserViewModel, which does the
 * registration work. When the view model's registerSuccess LiveData emits, the page finishes. The
 * same UserViewModel instance is returned from setBaseViewModel, so the base activity and this
 * page share it.
 */
package com.zaltabex.module_user.activity.register;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.zaltabex.libbasecoreui.utils.QuickClickUtils;
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel;
import com.zaltabex.module_user.R;
import com.zaltabex.module_user.activity.UserViewModelBaseActivity;
import com.zaltabex.module_user.databinding.ActivityRegisterBinding;
import com.zaltabex.module_user.model.UserViewModel;

/**
 * 注册页面
 */
@Route(path = "/usermodule/route/USER_REGISTER")
public class RegisterActivity extends UserViewModelBaseActivity implements View.OnClickListener {

    ActivityRegisterBinding binding;
    private final UserViewModel userViewModel = new UserViewModel();
    /**
     * Each flag tracks whether its field is currently shown in plain text; both start false,
     * meaning masked.
     */
    private boolean pwdIsShow = false;
    private boolean pwdIsShow2 = false;

    @Override
    public BaseViewModel setBaseViewModel() {
        return userViewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRegisterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btnRegister.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
        binding.ivChangePwdStatus.setOnClickListener(this);
        binding.ivChangePwdStatus2.setOnClickListener(this);

        // A successful registration (the user is then logged in) closes the page.
        userViewModel.registerSuccess.observe(this, entity -> {
            LogUtils.d("注册成功了--------------》");
            finish();
        });
    }

    @Override
    public void onClick(View view) {
        // Rapid repeat taps are dropped before any branch runs, so a double tap cannot submit
        // registration twice.
        if (QuickClickUtils.isFastClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.btnRegister) {
            register();
        }else if (id == R.id.ivClose) {
            finish();
        }else if (id == R.id.ivChangePwdStatus) {
            // Same toggle as the second field's, but for etInputPassword. Each field keeps its own
            // flag, so the two can be shown or masked independently.
            if (pwdIsShow) {
                binding.etInputPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                binding.ivChangePwdStatus.setImageResource(com.zaltabex.lib_res.R.mipmap.aa_icon_to_view);
            } else {
                binding.etInputPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                binding.ivChangePwdStatus.setImageResource(com.zaltabex.lib_res.R.mipmap.aa_icon_close_look_at);
            }
            pwdIsShow = !pwdIsShow;
            binding.etInputPassword.postInvalidate();
        }else if (id == R.id.ivChangePwdStatus2) {
            if (pwdIsShow2) {
                binding.etConfirmInputPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                binding.ivChangePwdStatus2.setImageResource(com.zaltabex.lib_res.R.mipmap.aa_icon_to_view);
            } else {
                binding.etConfirmInputPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                binding.ivChangePwdStatus2.setImageResource(com.zaltabex.lib_res.R.mipmap.aa_icon_close_look_at);
            }
            pwdIsShow2 = !pwdIsShow2;
            binding.etConfirmInputPassword.postInvalidate();
        }
    }

    private void register() {
        if (userViewModel != null) {
            // Fields are passed in this order: etInputPhone, etInputPassword, etConfirmInputPhone,
            // etConfirmInputPassword, each trimmed of surrounding whitespace. Reordering them
            // changes which value the view model receives for each parameter.
            userViewModel.register(this
                    , binding.etInputPhone.getText().toString().trim()
                    , binding.etInputPassword.getText().toString().trim()
                    , binding.etConfirmInputPhone.getText().toString().trim()
                    , binding.etConfirmInputPassword.getText().toString().trim());
        }
    }

}

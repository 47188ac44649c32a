/*
 * Builds the deletion form from its binding: the send-code button asks the view model for a code
 * to the phone field's number, the complete button sends number and code for deletion, and the
 * page closes with a toast when the view model's deleteSuccess emits.
 */
package com.zaltabex.module_user.activity.delete;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.libbasecoreui.utils.QuickClickUtils;
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel;
import com.zaltabex.module_user.activity.UserViewModelBaseActivity;
import com.zaltabex.module_user.databinding.ActivityDeleteAccountBinding;
import com.zaltabex.module_user.model.UserViewModel;

/** 注销账号 of a phone account: the SMS code sent to the account's phone confirms the deletion. */
@Route(path = "/usermodule/route/USER_DELETE_ACCOUNT")
public class DeleteAccountActivity extends UserViewModelBaseActivity {
    ActivityDeleteAccountBinding binding;
    /**
     * Created with the activity, before onCreate, so setBaseViewModel never returns null when the
     * base class calls it.
     */
    private final UserViewModel userViewModel = new UserViewModel();

    @Override
    public BaseViewModel setBaseViewModel() {
        return userViewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDeleteAccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The number is filled in only for phone accounts; otherwise the field stays empty for the
        // user to type.
        if (UserInfoUtils.getInstance().isPhoneNum()) {
            binding.etInputPhone.setText(UserInfoUtils.getInstance().getUserInfoEntity().getUserInfo().getPhone());
        }
        binding.ivClose.setOnClickListener(v -> finish());
        binding.btnSendCode.setOnClickListener(v -> {
            if (!QuickClickUtils.isFastClick()) {
                // Input is trimmed first, so spaces around the number don't reach the request.
                userViewModel.getVerificationCode(this, binding.etInputPhone.getText().toString().trim());
            }
        });
        binding.btnComplete.setOnClickListener(v -> {
            if (!QuickClickUtils.isFastClick()) {
                userViewModel.deleteAccount(this, binding.etInputPhone.getText().toString().trim(),
                        binding.etInputCode.getText().toString().trim());
            }
        });
        // Any emission closes the page; the emitted value itself is not read.
        userViewModel.deleteSuccess.observe(this, deleted -> {
            showToast("注销成功");
            finish();
        });
    }
}

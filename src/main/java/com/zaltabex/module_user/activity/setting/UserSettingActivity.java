/*
 * Builds the settings screen from ActivityUserSettingBinding and wires each row to one action. The
 * VIP row routes to the VIP page and is shown only when SwitchKeyUtils reports paying as on. Clear
 * cache empties the app's cache directory, and the other rows open the about page, customer
 * service and the feedback entry. Every click handler first asks QuickClickUtils.isFastClick and
 * does nothing on a fast repeat, so a double tap starts one screen, not two.
 */
package com.zaltabex.module_user.activity.setting;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.FileUtils;
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils;
import com.zaltabex.libbasecoreui.feedback.FeedbackPrevActivity;
import com.zaltabex.libbasecoreui.ui.CustomerServiceActivity;
import com.zaltabex.libbasecoreui.utils.JumpActivityUtils;
import com.zaltabex.libbasecoreui.utils.QuickClickUtils;
import com.zaltabex.libbasecoreui.utils.RouteUtils;
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel;
import com.zaltabex.module_user.activity.UserViewModelBaseActivity;
import com.zaltabex.module_user.databinding.ActivityUserSettingBinding;
import com.zaltabex.module_user.model.UserViewModel;

/** 设置: VIP (when paying is on), clear the cache, about, contact and feedback. */
@Route(path = "/usermodule/route/USER_SETTING_ACTIVITY")
public class UserSettingActivity extends UserViewModelBaseActivity {
    ActivityUserSettingBinding binding;
    /**
     * Created with the activity and returned from setBaseViewModel, so the base class receives
     * this same instance on every call.
     */
    private final UserViewModel userViewModel = new UserViewModel();

    @Override
    public BaseViewModel setBaseViewModel() {
        return userViewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.myActionBar.setTitle("设置");
        // Visibility is decided once here; a later change of the pay switch shows only after the
        // activity is created again.
        binding.stVipContainer.setVisibility(SwitchKeyUtils.getPayStatus() ? View.VISIBLE : View.GONE);
        binding.stVipContainer.setOnClickListener(v -> {
            if (!QuickClickUtils.isFastClick()) {
                RouteUtils.routeToOpenVip();
            }
        });
        binding.stClearCache.setOnClickListener(v -> {
            if (!QuickClickUtils.isFastClick()) {
                // Removes everything inside getCacheDir() but keeps the directory itself; files
                // outside the cache directory are untouched.
                FileUtils.deleteAllInDir(getCacheDir());
                showToast("清理成功");
            }
        });
        binding.stAboutUs.setOnClickListener(v -> {
            if (!QuickClickUtils.isFastClick()) {
                JumpActivityUtils.goAboutUsActivity(this);
            }
        });
        binding.stContactServer.setOnClickListener(v -> {
            if (!QuickClickUtils.isFastClick()) {
                CustomerServiceActivity.start(this);
            }
        });
        binding.stUserFeedBack.setOnClickListener(v -> {
            if (!QuickClickUtils.isFastClick()) {
                JumpActivityUtils.goNormalActivity(this, FeedbackPrevActivity.class);
            }
        });
    }
}

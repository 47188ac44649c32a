/*
 * Gives the module's activities a shared onCreate order: the base activity is created, the
 * subclass's setBaseViewModel is called, then the status bar gets the module's default colour.
 */
package com.zaltabex.module_user.activity;

import android.os.Bundle;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zaltabex.libbasecoreui.mvp.BaseActivity;
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel;
import com.zaltabex.module_user.R;

/** The user module's pages: each names its view model, sets its status bar, shows loading and toasts. */
public abstract class UserViewModelBaseActivity extends BaseActivity {

    public abstract BaseViewModel setBaseViewModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned model isn't stored by this class.
        setBaseViewModel();
        initStatusBarColor();
    }

    /**
     * Protected so a page can override it for another status bar colour; onCreate calls it after
     * setBaseViewModel.
     */
    protected void initStatusBarColor() {
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.defaultStatusBarColor));
    }

    /** The loading dialog; the text is for the reader of the code, the dialog shows a spinner. */
    public void showLoadingDialog(String text) {
        showLoadingDialog();
    }

    public void showToast(String text) {
        ToastUtils.showShort(text);
    }
}

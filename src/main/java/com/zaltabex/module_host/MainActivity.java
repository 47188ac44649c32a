/*
 * Two-page host screen: a home fragment and a user fragment, both obtained through ARouter paths,
 * are shown in a ViewPager under a two-title MagicIndicator. Tab taps go to BaseTabAdapter, which
 * moves the indicator and then asks this activity to switch the pager without animation. On
 * creation it may refresh user info, and on every resume it asks AdShowHelper for an interstitial
 * ad.
 */
package com.zaltabex.module_host;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zaltabex.lib_provider.ProviderManager;
import com.zaltabex.libbasecoreui.adapter.DefaultViewPagerAdapter;
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils;
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyV3Helper;
import com.zaltabex.libbasecoreui.listener.OnListClickListener;
import com.zaltabex.libbasecoreui.mvp.BaseActivity;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.module_host.databinding.ActivityMainBinding;
import com.zaltabex.module_host.utils.PermissionTimeUtil;
import com.sy.module_ad_switch_manager.AdShowHelper;
import com.sy.module_ad_switch_manager.AdSwitchManger;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class MainActivity extends BaseActivity {
   ActivityMainBinding binding;
    private Fragment homeFragment;
    private Fragment mineFragment;
    private List<Fragment> fragmentList;
    private DefaultViewPagerAdapter defaultViewPagerAdapter;
    private BaseTabAdapter baseTabAdapter;
    private Disposable dispose;
    private final String NewInteractionAdTag = "NewInteractionAdTag";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AdSwitchManger.showSplashEye(this);
        // ARouter builds these fragments from route paths; the cast fails if a route yields an
        // object that is not a Fragment.
        homeFragment = (Fragment) ARouter
                .getInstance()
                .build("/home/route/HOME_PAGE")
                .withString("name", "我叫张三")
                .navigation();
        mineFragment = (Fragment) ARouter
                .getInstance()
                .build("/usermodule/route/FRAGMENT_USER_MINE_SEANCE")
                .navigation();
        // The list order sets the page order and must match the tab titles in initAdapter: home
        // first, then the user page.
        fragmentList = new ArrayList<>();
        fragmentList.add(homeFragment);
        fragmentList.add(mineFragment);
        initAdapter();
        // The user refresh runs only when pay status is on and a user module provider is
        // registered, so a null provider is skipped.
        if (SwitchKeyUtils.getPayStatus() && ProviderManager.getInstance().getUserModuleProvider() != null) {
            ProviderManager.getInstance().getUserModuleProvider().updateUserInfoByToken();
        }

        checkAppUpdate();
    }

    private void initAdapter() {
        baseTabAdapter = new BaseTabAdapter(binding.magicIndicator, new String[]{"首页", "我的"});
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(baseTabAdapter);
        // Adjust mode spreads the titles across the indicator width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        binding.magicIndicator.setNavigator(commonNavigator);
        // No page-change listener is added here, so the indicator follows tab taps through
        // BaseTabAdapter rather than pager swipes.
        baseTabAdapter.setOnListClickListener(new OnListClickListener<Integer>() {
            @Override
            public void itemClick(int position, Integer data) {
                // false switches pages without the slide animation, matching the indicator's
                // instant snap.
                binding.viewPager.setCurrentItem(position,false);
            }
        });
        defaultViewPagerAdapter = new DefaultViewPagerAdapter(getSupportFragmentManager(), fragmentList, 1);
        binding.viewPager.setAdapter(defaultViewPagerAdapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including returns from other screens; the VIP flag and the ad
        // switch are passed for AdShowHelper to decide, under a fixed tag.
        AdShowHelper.showInsertAd(UserInfoUtils.getInstance().isVip(),SwitchKeyV3Helper.getAdSwitch(),this,NewInteractionAdTag,null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // dispose stays null unless a permission request was subscribed, hence the check.
        if (dispose != null) {
            dispose.dispose();
        }
    }

    /**
     * 申请权限
     */
    private void applyPhoneStatePermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RxPermissions rxPermission = new RxPermissions(this);
            boolean isGranted = rxPermission.isGranted(Manifest.permission.READ_PHONE_STATE);

            if (!isGranted && PermissionTimeUtil.checkIsShowApplyPermission()) {
                dispose = rxPermission.request(Manifest.permission.READ_PHONE_STATE)
                        .subscribe(aBoolean -> {

                        });
                PermissionTimeUtil.savePermissionApplyTime();
            }

        }
    }

}

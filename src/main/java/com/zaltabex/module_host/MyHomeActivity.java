/*
 * Main screen holding four fragments in a ViewPager that is kept in step with four bottom radio
 * buttons. A checked button moves the pager through the shared onCheckedChangeListener. A page
 * change checks the matching button with that listener detached, so neither side triggers the
 * other again. Each resume requests an interstitial ad and fills the banner container flAd.
 */
package com.zaltabex.module_host;

import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zaltabex.lib_provider.ProviderManager;
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils;
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyV3Helper;
import com.zaltabex.libbasecoreui.mvp.BaseActivity;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.libbasecoreui.utils.AdUtil;
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils;
import com.zaltabex.module_host.adapter.MainAdapter;
import com.zaltabex.module_host.databinding.ActivityMyHomeBinding;
import com.zaltabex.module_host.fragment.CtbFragment;
import com.zaltabex.module_host.fragment.MineFragment;
import com.zaltabex.module_host.fragment.MyDaTiFragment;
import com.zaltabex.module_host.fragment.MyShouyeFragment;
import com.sy.module_ad_switch_manager.AdShowHelper;
import com.sy.module_ad_switch_manager.AdSwitchManger;

import java.util.ArrayList;
import java.util.List;

public class MyHomeActivity extends BaseActivity {
    ActivityMyHomeBinding binding;
    private MyShouyeFragment homeFragment;
    private MyDaTiFragment dtFragment;
    private CtbFragment ctbFragment;
    private Fragment mineFragment;
    private List<Fragment> fragmentList;
    private final String NewInteractionAdTag = "NewInteractionAdTag";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AdSwitchManger.showSplashEye(this);
        // A fully transparent status bar, since the alpha is 00.
        MyStatusBarUtils.setStatusBar(this, "#00000000");
        homeFragment = new MyShouyeFragment();
        dtFragment = new MyDaTiFragment();
        ctbFragment = new CtbFragment();
        mineFragment = new MineFragment();
        // List order is page order: indexes 0 to 3 match rbTab1 to rbTab4 in the listeners below.
        fragmentList = new ArrayList<>();
        fragmentList.add(homeFragment);
        fragmentList.add(dtFragment);
        fragmentList.add(ctbFragment);
        fragmentList.add(mineFragment);
        initAdapter();
        // Refreshes user info only when pay status is on and a user module provider exists.
        if (SwitchKeyUtils.getPayStatus() && ProviderManager.getInstance().getUserModuleProvider() != null) {
            ProviderManager.getInstance().getUserModuleProvider().updateUserInfoByToken();
        }
        checkAppUpdate();


    }

    private void initAdapter() {
        MainAdapter mainAdapter = new MainAdapter(getSupportFragmentManager(), fragmentList);
        binding.viewPager.setAdapter(mainAdapter);
        // A limit of 4 with four pages keeps every fragment alive instead of destroying pages far
        // from the current one.
        binding.viewPager.setOffscreenPageLimit(4);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions outside 0 to 3 match no branch and leave the buttons unchanged.
                if (position == 0) {
                    // Detaching the listener before setChecked stops the check from calling
                    // setCurrentItem again for the page that is already showing.
                    binding.rbTab1.setOnCheckedChangeListener(null);
                    binding.rbTab1.setChecked(true);
                    binding.rbTab1.setOnCheckedChangeListener(onCheckedChangeListener);
                } else if (position == 1) {
                    binding.rbTab2.setOnCheckedChangeListener(null);
                    binding.rbTab2.setChecked(true);
                    binding.rbTab2.setOnCheckedChangeListener(onCheckedChangeListener);
                } else if (position == 2) {
                    binding.rbTab3.setOnCheckedChangeListener(null);
                    binding.rbTab3.setChecked(true);
                    binding.rbTab3.setOnCheckedChangeListener(onCheckedChangeListener);
                } else if (position == 3) {
                    binding.rbTab4.setOnCheckedChangeListener(null);
                    binding.rbTab4.setChecked(true);
                    binding.rbTab4.setOnCheckedChangeListener(onCheckedChangeListener);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // The listener field is assigned when the activity object is constructed, so it is
        // non-null here; its body reads binding only when a button changes.
        binding.rbTab1.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbTab2.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbTab3.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbTab4.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeats on every resume; the VIP flag and the ad switch are passed for AdShowHelper to
        // decide whether to show anything.
        AdShowHelper.showInsertAd(UserInfoUtils.getInstance().isVip(), SwitchKeyV3Helper.getAdSwitch(), this, NewInteractionAdTag, null);


        // Loads a banner into flAd under the key homeBannerAd each time the screen resumes.
        AdUtil.showBannerAd(this, binding.flAd, "homeBannerAd");

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //底部切换栏点击事件
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Calls with isChecked false are ignored, so only a button that becomes checked moves
            // the pager.
            if (isChecked) {

                // Button ids map to fixed pages, rb_tab1 to rb_tab4 giving 0 to 3; setCurrentItem
                // here animates, unlike the silent setChecked in the pager listener.
                if (buttonView.getId() == R.id.rb_tab1) {
                    //切换页面
                    binding.viewPager.setCurrentItem(0);
                } else if (buttonView.getId() == R.id.rb_tab2) {
                    //切换页面
                    binding.viewPager.setCurrentItem(1);
                } else if (buttonView.getId() == R.id.rb_tab3) {
                    //切换页面
                    binding.viewPager.setCurrentItem(2);
                } else if (buttonView.getId() == R.id.rb_tab4) {
                    //切换页面
                    binding.viewPager.setCurrentItem(3);


                }
            }
        }
    };

}

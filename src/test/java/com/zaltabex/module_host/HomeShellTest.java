/*
 * Covers the two home screens. For MyHomeActivity it checks the four radio buttons against the
 * ViewPager pages in both directions. It also checks that a resume after ads and switch keys are
 * set up asks for an interstitial and a banner, and logs out a user whose token is stale. For
 * MainActivity it checks two routed pages and their indicator titles. The ad and switch-key setup
 * shares one timestamp and nonce, and the test ends by releasing the ad timers.
 */
package com.zaltabex.module_host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.green.pepper.AdIntervals;
import com.green.pepper.Routes;
import com.green.pepper.Waits;
import com.sy.module_ad_switch_manager.AdShowHelperTest;
import com.zaltabex.libbasecoreui.BaseApplication;
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils;
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtilsTest;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.data.entity.user.UserInfoEntity;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.module_host.fragment.CtbFragment;
import com.zaltabex.module_host.fragment.MineFragment;
import com.zaltabex.module_host.fragment.MyDaTiFragment;
import com.zaltabex.module_host.fragment.MyShouyeFragment;
import com.zaltabex.module_user.fragment.UserMineFragment;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The four-tab home the launcher opens, and the two-tab MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class HomeShellTest {

    private static Class<?> page(ViewPager pager, int position) {
        // getItem is asked for the page at that position and only its class is compared.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getClass();
    }

    @Test
    public void eachTabButtonShowsItsPageAndThePagerMovesTheButton() {
        MyHomeActivity home = Robolectric.buildActivity(MyHomeActivity.class).setup().get();
        ViewPager pager = home.findViewById(R.id.viewPager);
        assertEquals(4, pager.getAdapter().getCount());
        Class<?>[] pages = {MyShouyeFragment.class, MyDaTiFragment.class, CtbFragment.class, MineFragment.class};
        int[] buttons = {R.id.rb_tab1, R.id.rb_tab2, R.id.rb_tab3, R.id.rb_tab4};
        // Counting down from 3 means each click moves the pager off its current item, which starts
        // at 0, so every step proves a real change.
        for (int i = 3; i >= 0; i--) {
            home.findViewById(buttons[i]).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(i, pager.getCurrentItem());
            assertEquals(pages[i], page(pager, i));
        }
        // The reverse direction: moving the pager must check the matching button and uncheck the
        // first one.
        pager.setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        assertTrue(((RadioButton) home.findViewById(R.id.rb_tab3)).isChecked());
        assertFalse(((RadioButton) home.findViewById(R.id.rb_tab1)).isChecked());
    }

    @Test
    public void resumeAsksForBannerAndInterstitialAndRefreshesTheLoggedInUser() throws Exception {
        long now = System.currentTimeMillis();
        // The ad setup and the switch-key request use the same timestamp and nonce.
        AdShowHelperTest.initAdsFromSwitchKeys(RuntimeEnvironment.getApplication(), now, "nonce-home");
        SwitchKeyUtilsTest.Result app = new SwitchKeyUtilsTest.Result();
        SwitchKeyUtils.getSwitchKey(now, "nonce-home", AppConfigInfo.APPLICATION_ID, AppConfigInfo.CHANNEL, app);
        assertEquals("ok", app.await());
        BaseApplication.getApplication().initThirdSdk();
        // A user whose token is "stale" counts as logged in until the home screen refreshes it.
        UserInfoUtils.getInstance().setUserInfoEntity(new Gson().fromJson("{\"token\":\"stale\"}", UserInfoEntity.class));

        ShadowLog.clear();
        MyHomeActivity home = Robolectric.buildActivity(MyHomeActivity.class).setup().get();
        // The refresh runs asynchronously, so the test waits until the stale login has been
        // cleared.
        Waits.until(() -> !UserInfoUtils.getInstance().isLogin());
        assertFalse(UserInfoUtils.getInstance().isLogin());
        // the ad helper's interval check logs each ad it lets through
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("显示常规模式控制的插屏广告")));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("显示常规模式控制的banner广告")));
        // Releases the ad timers tied to this activity.
        AdIntervals.settleAdIntervals(home);
    }

    @Test
    public void mainActivityShowsItsTwoRoutedTabs() {
        // Called before MainActivity starts, since its two pages come from routes.
        Routes.useThisApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.viewPager);
        assertEquals(MyShouyeFragment.class, page(pager, 0));
        assertEquals(UserMineFragment.class, page(pager, 1));
        List<ClipPagerTitleView> titles = new ArrayList<>();
        // Gathers the indicator's title views in view-tree order, so index 0 is the first tab.
        collect(main.findViewById(R.id.magicIndicator), titles);
        assertEquals(2, titles.size());
        assertEquals("首页", titles.get(0).getText().toString());
        assertEquals("我的", titles.get(1).getText().toString());

        titles.get(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, pager.getCurrentItem());
        // The selected title turns white and the other one goes back to #999999.
        assertEquals(Color.WHITE, titles.get(1).getCurrentTextColor());
        assertEquals(Color.parseColor("#999999"), titles.get(0).getCurrentTextColor());
    }

    /**
     * Depth-first; a ClipPagerTitleView is added without looking inside it, and views that are
     * neither titles nor groups are skipped.
     */
    private static void collect(View view, List<ClipPagerTitleView> titles) {
        if (view instanceof ClipPagerTitleView) {
            titles.add((ClipPagerTitleView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), titles);
            }
        }
    }
}

/*
 * Checks the user name that the user module's "mine" fragment shows. The fragment is fetched by
 * its ARouter path and attached to a bare FragmentActivity. Each shownName call builds a new host
 * and fragment, so it reads the login state at that moment. A logged-out state shows the login
 * prompt, and a stored user entity shows its name.
 */
package com.zaltabex.module_user.fragment;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.green.pepper.Routes;
import com.zaltabex.libbasecoreui.data.entity.user.UserInfoEntity;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;
import com.zaltabex.module_user.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The user module's "mine" fragment from its route: the user's name and the VIP card. */
@RunWith(RobolectricTestRunner.class)
public class UserMineFragmentTest {

    private static TextView shownName() {
        Routes.useThisApplication();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // navigation returns the object registered under this path, and the cast fails if it is
        // not a Fragment.
        Fragment mine = (Fragment) ARouter.getInstance().build("/usermodule/route/FRAGMENT_USER_MINE_SEANCE").navigation();
        // commitNow attaches the fragment at once, so requireView below has a view.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        return mine.requireView().findViewById(R.id.tvUserName);
    }

    @Test
    public void showsTheUserOrTheLoginPrompt() {
        // A stored LOGIN_OUT of true is the logged-out state.
        MmkvUtils.save("LOGIN_OUT", true);
        assertEquals("登录/注册", shownName().getText().toString());
        // A token with a user_info holding id, name and VIP info is enough for the name to show.
        UserInfoUtils.getInstance().setUserInfoEntity(new Gson().fromJson(
                "{\"token\":\"t\",\"user_info\":{\"user_id\":3,\"user_name\":\"小明\",\"vip_info\":{\"vip_type\":1,\"vip_end_time\":\"\"}}}",
                UserInfoEntity.class));
        assertEquals("小明", shownName().getText().toString());
    }
}

/*
 * Gets the home tab fragment from the "/home/route/HOME_PAGE" ARouter route and checks that the
 * argument it was built with reaches the fragment. It attaches the fragment to a plain
 * FragmentActivity and checks its three lists against the category count and the sizes of the
 * Exres lists. It then clicks one row in each list, reading the started intent to check the target
 * page and the index extra it carries. The row helper scrolls to a row before reading it, since
 * the later rows start off screen.
 */
package com.zaltabex.module_host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zaltabex.module_host.activity.HuoDongFragment;
import com.zaltabex.module_host.activity.PlaySubFragment;
import com.zaltabex.module_host.activity.WenZhangFragment;
import com.zaltabex.module_host.fragment.MyShouyeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The home tab, reached by the route MainActivity asks for, lists the Exres data and opens each page. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Scrolling and then idling binds the holder; a position that is still not bound returns
        // null here.
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        return list.findViewHolderForAdapterPosition(position);
    }

    private static Intent clickAndNext(RecyclerView list, int position) {
        row(list, position).itemView.performClick();
        // Reads and removes the intent that the click started; the result is null if the click
        // started nothing.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void homeRouteShowsTheListsAndOpensTheirPages() {
        // For a fragment route, navigation returns a fragment instance, and the string passed with
        // withString arrives as its "name" argument.
        Object page = ARouter.getInstance().build("/home/route/HOME_PAGE").withString("name", "我叫张三").navigation();
        assertTrue(page instanceof MyShouyeFragment);
        assertEquals("我叫张三", ((Fragment) page).getArguments().getString("name"));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its views exist when they are looked up
        // below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, (Fragment) page).commitNow();
        ShadowLooper.idleMainLooper();
        RecyclerView categories = host.findViewById(R.id.rvItem);
        RecyclerView activities = host.findViewById(R.id.rvItem2);
        RecyclerView articles = host.findViewById(R.id.rvItem3);
        // The category list always holds eight items, while the other two lists follow the size of
        // their Exres lists.
        assertEquals(8, categories.getAdapter().getItemCount());
        assertEquals(ExresKt.getHuodonglist().size(), activities.getAdapter().getItemCount());
        assertEquals(ExresKt.getWenzhanglist().size(), articles.getAdapter().getItemCount());

        // the last category (防疫) shows its own picture and opens its list
        RecyclerView.ViewHolder fangyi = row(categories, 7);
        assertEquals("防疫教育", ((TextView) fangyi.itemView.findViewById(R.id.tvBiaoti)).getText().toString());
        assertEquals(R.mipmap.fyjy_img_1, shadowOf(((ImageView) fangyi.itemView.findViewById(R.id.ivPic)).getDrawable()).getCreatedFromResId());
        Intent intent = clickAndNext(categories, 7);
        assertEquals(PlaySubFragment.class.getName(), intent.getComponent().getClassName());
        // The "type" extra is the category's position, 7 here; the default of -1 shows when it is
        // missing.
        assertEquals(7, intent.getIntExtra("type", -1));

        // An activity row shows its pair's second value as the title.
        assertEquals(ExresKt.getHuodonglist().get(3).getSecond(),
                ((TextView) row(activities, 3).itemView.findViewById(R.id.tvBiaoti)).getText().toString());
        intent = clickAndNext(activities, 3);
        assertEquals(HuoDongFragment.class.getName(), intent.getComponent().getClassName());
        assertEquals(3, intent.getIntExtra("huodong", -1));

        RecyclerView.ViewHolder article = row(articles, 20);
        assertEquals(ExresKt.getWenzhanglist().get(20).getSecond(), ((TextView) article.itemView.findViewById(R.id.tvBiaoti)).getText().toString());
        // Article 20 shows the tag 安全 beside its title.
        assertEquals("安全", ((TextView) article.itemView.findViewById(R.id.tvHdTag)).getText().toString());
        intent = clickAndNext(articles, 20);
        assertEquals(WenZhangFragment.class.getName(), intent.getComponent().getClassName());
        // The article page gets its list index in the "wenzhang" extra, the key that
        // ArticlePagesTest sends too.
        assertEquals(20, intent.getIntExtra("wenzhang", -1));
    }
}

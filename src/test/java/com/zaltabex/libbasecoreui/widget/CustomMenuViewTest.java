/*
 * Drives a CustomMenuView through its three list levels under Robolectric and records which
 * listener callback each tap reaches, with the parent names passed along. The level helper finds
 * the lists among the view's RecyclerView children. The tap helper lays one list out so its rows
 * exist, then clicks a row. The test builds a main item with two children, one of which has its
 * own third level. It taps down through the levels, hides the child menu, taps a second main item
 * and compares the recorded strings in order.
 */
package com.zaltabex.libbasecoreui.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltabex.libbasecoreui.data.entity.base.MenuEntity;
import com.zaltabex.libbasecoreui.listener.CustomMenuListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomMenuViewTest {

    /** The visible list of the menu's given level (0 main, 1 second, 2 third). */
    private static RecyclerView level(CustomMenuView menu, int level) {
        // Only RecyclerView children are kept, in child order, so the level index counts lists
        // alone and other child views do not shift it; a level past the last list makes lists.get
        // throw IndexOutOfBoundsException.
        List<RecyclerView> lists = new ArrayList<>();
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (menu.getChildAt(i) instanceof RecyclerView) {
                lists.add((RecyclerView) menu.getChildAt(i));
            }
        }
        return lists.get(level);
    }

    private static void tap(CustomMenuView menu, int level, int item) {
        // Moves the Robolectric system clock on by one second, so every tap happens at a later
        // clock time than the one before it.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        RecyclerView list = level(menu, level);
        // An exact 1080 by 200 measure and layout make the RecyclerView bind its view holders;
        // without a layout pass findViewHolderForAdapterPosition returns null and the click below
        // throws a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 200);
        list.findViewHolderForAdapterPosition(item).itemView.performClick();
    }

    @Test
    public void reportsTheClickedMenuAtEachLevel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomMenuView menu = new CustomMenuView(activity);
        activity.setContentView(menu, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        MenuEntity size = new MenuEntity("大小", null, null);
        MenuEntity small = new MenuEntity("小", null, null);
        MenuEntity border = new MenuEntity("边框", null, Arrays.asList(new MenuEntity("红", null, null), new MenuEntity("蓝", null, null)));
        // Main level: 画笔 (children 小 and 边框) and 大小 (no children); 边框 carries the third level 红
        // and 蓝.
        menu.setMenuData(new ArrayList<>(Arrays.asList(new MenuEntity("画笔", Arrays.asList(small, border), null), size)));
        List<String> clicks = new ArrayList<>();
        menu.setCustomMenuListener(new CustomMenuListener() {
            @Override
            public void primaryMenuClick(int position, MenuEntity entity) {
                clicks.add("main " + position + " " + entity.getName());
            }

            @Override
            public void childMenuClick(int position, MenuEntity entity, String fatherName) {
                clicks.add("child " + fatherName + "/" + entity.getName());
            }

            @Override
            public void thirdMenuClick(int position, MenuEntity entity, String fatherName, String mainMenuName) {
                clicks.add("third " + mainMenuName + "/" + fatherName + "/" + entity.getName());
            }
        });

        tap(menu, 0, 0);
        assertEquals(View.VISIBLE, level(menu, 1).getVisibility());
        // Tapping 小 reports childMenuClick with 画笔 as father; tapping 边框 next opens level 2
        // instead, and the expected list below holds no child entry for it.
        tap(menu, 1, 0);
        tap(menu, 1, 1);
        assertEquals(View.VISIBLE, level(menu, 2).getVisibility());
        tap(menu, 2, 1);
        // Closes the open child levels before the second main item is tapped.
        menu.hideChildMenu();
        tap(menu, 0, 1);
        // Four entries, not five: the tap on 边框, whose items fill the third level, adds nothing of
        // its own.
        assertEquals(Arrays.asList("main 0 画笔", "child 画笔/小", "third 画笔/边框/蓝", "main 1 大小"), clicks);
    }
}

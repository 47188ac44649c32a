/*
 * Builds BaseTipsView from an attribute set, as a layout would. It checks that the title,
 * description, button name and image flag reach their child views, and that the action listener
 * gets the button's click.
 */
package com.zaltabex.libbasecoreui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zaltabex.libbasecoreui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseTipsViewTest {

    @Test
    public void showsItsTitleContentAndButtonAndReportsTheClick() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The attributes are given as strings; "true" turns on the image.
        BaseTipsView view = new BaseTipsView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.bt_tips_title, "暂无错题")
                .addAttribute(R.attr.bt_tips_desc, "拍照添加第一道错题")
                .addAttribute(R.attr.bt_tips_btn_name, "去拍照")
                .addAttribute(R.attr.bt_show_img, "true")
                .build());
        assertEquals("暂无错题", ((TextView) view.findViewById(R.id.tvTipsTitle)).getText().toString());
        assertEquals("拍照添加第一道错题", ((TextView) view.findViewById(R.id.tvTipsContent)).getText().toString());
        Button button = view.findViewById(R.id.btnAction);
        assertEquals("去拍照", button.getText().toString());
        // bt_show_img set to true makes the image visible.
        assertEquals(View.VISIBLE, view.findViewById(R.id.noDataImg).getVisibility());
        // A one-element array, so the lambda can change the value.
        boolean[] clicked = {false};
        view.setActionListener(v -> clicked[0] = true);
        button.performClick();
        assertTrue(clicked[0]);
    }
}

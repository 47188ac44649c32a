/*
 * Builds its four children in code inside a FrameLayout, with no layout file. Gravity puts the
 * back text at the start, centres the title on the whole bar whatever the side buttons are, and
 * puts both right buttons at the end. Setters only change visibility, text or listeners.
 */
package com.zaltabex.libbasecoreui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltabex.libbasecoreui.listener.OnBaseClick;

/**
 * A page's title bar: "返回" on the left (finishes the page unless a click is set), the title in the
 * middle, a text button and an icon button on the right, each shown once a click is set.
 */
public class MyActionBar extends FrameLayout {
    /** the type that setRightIconClick's listener receives */
    public static final int RIGHT_ICON = 1;

    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightTextView;
    private final ImageView rightIconView;

    public MyActionBar(Context context) {
        this(context, null);
    }

    public MyActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Gives 12dp of padding to the side buttons and the icon's end margin, and keeps the bar
        // at least 48dp tall.
        int padding = dp(12);
        setMinimumHeight(dp(48));
        leftView = new TextView(context);
        leftView.setText("返回");
        leftView.setTextColor(Color.parseColor("#FF333333"));
        leftView.setPadding(padding, padding, padding, padding);
        // The default back action calls onBackPressed on the host Activity. The click does nothing
        // when the view's context is not itself an Activity.
        leftView.setOnClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).onBackPressed();
            }
        });
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
        titleView = new TextView(context);
        titleView.setTextColor(Color.parseColor("#FF111111"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        rightTextView = new TextView(context);
        rightTextView.setText("完成");
        rightTextView.setTextColor(Color.parseColor("#FF6200EE"));
        rightTextView.setPadding(padding, padding, padding, padding);
        // Stays hidden until setRightTextClick is called. Its text stays 完成, since nothing here
        // changes it.
        rightTextView.setVisibility(GONE);
        addView(rightTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        rightIconView = new ImageView(context);
        // The icon is a plain oval drawable sized by its 24dp layout params. Callers can change it
        // through getRightIconView.
        GradientDrawable icon = new GradientDrawable();
        icon.setShape(GradientDrawable.OVAL);
        icon.setColor(Color.parseColor("#FF6200EE"));
        rightIconView.setImageDrawable(icon);
        rightIconView.setContentDescription("更多");
        rightIconView.setVisibility(GONE);
        LayoutParams iconParams = new LayoutParams(dp(24), dp(24), Gravity.END | Gravity.CENTER_VERTICAL);
        iconParams.setMarginEnd(padding);
        addView(rightIconView, iconParams);
    }

    /**
     * Converts dp to pixels with the display density and truncates, so 12dp at density 2.75 is
     * 33px.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /** The right icon; shown, for callers that set its click themselves. */
    public ImageView getRightIconView() {
        // Calling this getter shows the icon as a side effect, and setRightIconClick relies on
        // that.
        rightIconView.setVisibility(VISIBLE);
        return rightIconView;
    }

    public void setLeftIconClick(View.OnClickListener listener) {
        // Replaces the default back action entirely, so the new listener must finish the page
        // itself if that is wanted.
        leftView.setOnClickListener(listener);
    }

    public void setRightTextClick(View.OnClickListener listener) {
        rightTextView.setVisibility(VISIBLE);
        rightTextView.setOnClickListener(listener);
    }

    public void setRightIconClick(OnBaseClick<Integer> listener) {
        // The listener always receives RIGHT_ICON, so one OnBaseClick<Integer> can tell this click
        // apart by that value.
        getRightIconView().setOnClickListener(v -> listener.onClick(RIGHT_ICON));
    }
}

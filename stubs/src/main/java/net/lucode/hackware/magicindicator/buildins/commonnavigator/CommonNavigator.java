// Stands in for MagicIndicator's CommonNavigator (not served): lays out the adapter's title views in
// a row (sharing the width in adjust mode) with its indicator over them, and marks the selected one.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CommonNavigator extends FrameLayout {
    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private final LinearLayout titles;
    private int selected;

    public CommonNavigator(Context context) {
        super(context);
        titles = new LinearLayout(context);
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (titles.getParent() != null || adapter == null) {
            return;
        }
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View title = (View) adapter.getTitleView(getContext(), i);
            titles.addView(title, adjustMode ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        if (adjustMode) {
            addView(titles, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            HorizontalScrollView scroll = new HorizontalScrollView(getContext());
            scroll.addView(titles);
            addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        IPagerIndicator indicator = adapter.getIndicator(getContext());
        if (indicator instanceof View) {
            addView((View) indicator);
        }
        onPageSelected(selected);
    }

    public void onPageSelected(int position) {
        selected = position;
        for (int i = 0; i < titles.getChildCount(); i++) {
            IPagerTitleView title = (IPagerTitleView) titles.getChildAt(i);
            if (i == position) {
                title.onSelected(i, titles.getChildCount());
            } else {
                title.onDeselected(i, titles.getChildCount());
            }
        }
    }

    /** A scroll that has come to rest (no offset) selects its page. */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Offsets move nothing here, and the strip never scrolls to the selected title;
        // CommonNavigator passes each offset to its indicator and titles so they follow the drag.
        if (positionOffset == 0 && position != selected) {
            onPageSelected(position);
        }
    }
}

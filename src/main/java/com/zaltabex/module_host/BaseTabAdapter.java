/*
 * Supplies MagicIndicator's CommonNavigator with one clipped text title for each entry of a title
 * array, plus an optional indicator. Tapping a title moves the host MagicIndicator straight to
 * that index. It then reports the index through an OnListClickListener, which the host uses to
 * switch its pager. Colours and the listener are read from fields, so they must be set before the
 * navigator builds its title views.
 */
package com.zaltabex.module_host;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.zaltabex.libbasecoreui.listener.OnListClickListener;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

public class BaseTabAdapter extends CommonNavigatorAdapter {
    private String[] tabTitleList;
    private IPagerIndicator iPagerIndicator;
    private OnListClickListener<Integer> onListClickListener;
    private MagicIndicator magicIndicator;
    public void setOnListClickListener(OnListClickListener<Integer> onListClickListener) {
        this.onListClickListener = onListClickListener;
    }

    /**
     * Colour of title text outside the selection clip; it is read only when a title view is built,
     * so changing it later affects only views built afterwards.
     */
    private int unselectColor=Color.parseColor("#999999");
    private int selectColor=Color.WHITE;

    @Override
    public int getCount() {
        // One tab per title; a null array makes this throw NullPointerException.
        return tabTitleList.length;
    }

    public void setUnselectColor(int unselectColor) {
        this.unselectColor = unselectColor;
    }

    public void setSelectColor(int selectColor) {
        this.selectColor = selectColor;
    }

    public void setiPagerIndicator(IPagerIndicator iPagerIndicator) {
        this.iPagerIndicator = iPagerIndicator;
    }

    public BaseTabAdapter(MagicIndicator magicIndicator, String[] tabTitleList) {
        this.tabTitleList = tabTitleList;
        this.magicIndicator=magicIndicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
        clipPagerTitleView.setText(tabTitleList[index]);
        // The unselected colour is the base text colour and the selected colour is painted over
        // the clipped part, so a title changes colour as the selection slides across it.
        clipPagerTitleView.setTextColor(unselectColor);
        clipPagerTitleView.setClipColor(selectColor);
        clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selecting and then reporting a zero-offset scroll snaps the indicator onto the
                // tapped tab in one step, since this adapter drives the MagicIndicator directly
                // rather than through a pager.
                magicIndicator.onPageSelected(index);
                magicIndicator.onPageScrolled(index, 0, 0);
                if(onListClickListener!=null){
                    // The index is passed as both the position and the data.
                    onListClickListener.itemClick(index,index);
                }
            }
        });
        clipPagerTitleView.setPadding(ConvertUtils.dp2px(30),0,ConvertUtils.dp2px(30),0);
        return clipPagerTitleView;
    }


    @Override
    public IPagerIndicator getIndicator(Context context) {

        // Null unless setiPagerIndicator was called before the navigator asked for it.
        return iPagerIndicator;
    }
}

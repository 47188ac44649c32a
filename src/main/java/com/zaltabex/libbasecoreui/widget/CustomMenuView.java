/*
 * Builds a black, fixed-height menu bar that stacks three horizontal RecyclerView lists: main
 * items, a second level and a third level, each upper level with its own black clickable mask and
 * back icon. Tapping a main item with children fills the second-level adapter and shows it in
 * place of the main list. Tapping a second-level item either opens its third-level list or reports
 * the click. Third-level taps are reported with their parent and main names. Callers supply data
 * through setMenuData, receive clicks through CustomMenuListener, and can also open levels by
 * name.
 */
package com.zaltabex.libbasecoreui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.zaltabex.libbasecoreui.R;
import com.zaltabex.libbasecoreui.adapter.CustomMenuAdapter;
import com.zaltabex.libbasecoreui.data.entity.base.MenuEntity;
import com.zaltabex.libbasecoreui.listener.CustomMenuListener;
import com.zaltabex.libbasecoreui.listener.OnListClickListener;
import com.zaltabex.libbasecoreui.utils.CustomItemDecoration;
import com.zaltabex.libbasecoreui.utils.QuickClickUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc   : 自定义菜单栏，点击主菜单项出现二级、三级菜单布局
 */

public class CustomMenuView extends RelativeLayout {

    /**
     * Level codes stored in expendMenuType when a click expands the second or third level;
     * MENU_TYPE_MAIN is the starting value.
     */
    public static final int MENU_TYPE_MAIN = 1001;
    public static final int MENU_TYPE_SECOND = 1002;
    public static final int MENU_TYPE_THIRD = 1003;
    //展开菜单的类型，主菜单、二级菜单、三级菜单
    private int expendMenuType = MENU_TYPE_MAIN;
    //菜单的高度
    private int menuHeight;


    /**
     * Lists first handed to the three adapters in initView; setMenuData later replaces
     * menuEntityList with the caller's list, and the status setters index these fields.
     */
    private List<MenuEntity> childMenuList;
    private List<MenuEntity> menuEntityList;
    private List<MenuEntity> thirdMenuList;

    private CustomMenuAdapter mainMenuAdapter;
    private CustomMenuAdapter childMenuAdapter;
    private CustomMenuAdapter thirdMenuAdapter;

    private RecyclerView mainMenuView;
    private RecyclerView childMenuView;
    private RecyclerView thirdMenuView;
    private View childBgView;
    private View thirdBgView;
    private ImageView ivBackView;
    private ImageView thirdBackView;
    private Context mContext;
    private View.OnClickListener onCancelClickListener;
    private View.OnClickListener onThirdBackClickListener;
    private CustomMenuListener customMenuListener;
    private View fadeSettingView;

    public CustomMenuView(@NonNull Context context) {
        this(context, null);
    }

    public CustomMenuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomMenuView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        // Fixed bar height of 60dp; onMeasure reports it as the measured height whatever the
        // parent asks for.
        menuHeight = ConvertUtils.dp2px(60);

        //根布局
        this.setBackgroundColor(Color.BLACK);

        //主菜单栏
        mainMenuView = new RecyclerView(mContext);
        // Views are added in stacking order: the main list, then the second-level mask, list and
        // back icon, then the third-level mask, list and back icon. Each later level therefore
        // draws over the earlier ones in this RelativeLayout.
        LayoutParams recyclerParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        LinearLayoutManager mainLinearLayoutManager = new LinearLayoutManager(mContext);
        mainLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mainMenuView.setLayoutManager(mainLinearLayoutManager);
        mainMenuView.setLayoutParams(recyclerParams);
        mainMenuView.addItemDecoration(new CustomItemDecoration(mContext, ConvertUtils.dp2px(8), 0f));
        this.addView(mainMenuView);

        //二级菜单栏
        //蒙版
        childBgView = new View(mContext);
        childBgView.setBackgroundColor(Color.BLACK);
        LayoutParams bgParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        childBgView.setLayoutParams(bgParams);
        // Clickable so touches on the mask are consumed instead of reaching the main list beneath
        // it.
        childBgView.setClickable(true);
        this.addView(childBgView);

        childMenuView = new RecyclerView(mContext);
        LayoutParams childRecyclerParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The 60dp left margin keeps the list clear of the back icon, which sits 24dp in and is
        // 26dp wide.
        childRecyclerParams.leftMargin = ConvertUtils.dp2px(60);
        LinearLayoutManager childLinearLayoutManager = new LinearLayoutManager(mContext);
        childLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        childMenuView.setLayoutManager(childLinearLayoutManager);
        childMenuView.setLayoutParams(childRecyclerParams);
        childMenuView.addItemDecoration(new CustomItemDecoration(mContext, ConvertUtils.dp2px(8)));
        this.addView(childMenuView);

        //Icon按钮
        ivBackView = new ImageView(mContext);
        LayoutParams ivBackViewParams = new LayoutParams(ConvertUtils.dp2px(26), ConvertUtils.dp2px(37));
        ivBackViewParams.leftMargin = ConvertUtils.dp2px(24);
        ivBackViewParams.topMargin = ConvertUtils.dp2px(12);
        ivBackView.setImageResource(R.mipmap.ic_editor_return);
        ivBackView.setLayoutParams(ivBackViewParams);
        this.addView(ivBackView);

        //三级菜单栏
        //蒙版
        thirdBgView = new View(mContext);
        thirdBgView.setBackgroundColor(Color.BLACK);
        LayoutParams thirdBgParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        thirdBgView.setLayoutParams(thirdBgParams);
        thirdBgView.setClickable(true);
        this.addView(thirdBgView);

        thirdMenuView = new RecyclerView(mContext);
        LayoutParams thirdRecyclerParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        thirdRecyclerParams.leftMargin = ConvertUtils.dp2px(60);
        LinearLayoutManager thirdLinearLayoutManager = new LinearLayoutManager(mContext);
        thirdLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        thirdMenuView.setLayoutManager(thirdLinearLayoutManager);
        thirdMenuView.setLayoutParams(thirdRecyclerParams);
        thirdMenuView.addItemDecoration(new CustomItemDecoration(mContext, ConvertUtils.dp2px(8)));
        this.addView(thirdMenuView);

        //Icon按钮
        thirdBackView = new ImageView(mContext);
        LayoutParams thirdBackViewParams = new LayoutParams(ConvertUtils.dp2px(26), ConvertUtils.dp2px(37));
        thirdBackViewParams.leftMargin = ConvertUtils.dp2px(24);
        thirdBackViewParams.topMargin = ConvertUtils.dp2px(12);
        thirdBackView.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_return_02);
        thirdBackView.setLayoutParams(thirdBackViewParams);
        this.addView(thirdBackView);


        //隐藏二级菜单
        hideChildMenu();
        // Both upper levels start hidden, leaving only the main list visible.
        hideThirdMenu();

        //汇总数据源
        childMenuList = new ArrayList<>();
        menuEntityList = new ArrayList<>();
        thirdMenuList = new ArrayList<>();

        //初始化adapter
        mainMenuAdapter = new CustomMenuAdapter(mContext, menuEntityList);
        // Each adapter starts with its own empty list; real items arrive later through
        // refreshData.
        childMenuAdapter = new CustomMenuAdapter(mContext, childMenuList);
        thirdMenuAdapter = new CustomMenuAdapter(mContext, thirdMenuList);

        //设置adapter
        mainMenuView.setAdapter(mainMenuAdapter);
        childMenuView.setAdapter(childMenuAdapter);
        thirdMenuView.setAdapter(thirdMenuAdapter);

        //回退按钮点击事件
        ivBackView.setOnClickListener(new OnClickListener() {
            // Closing the second level also closes the third, because hideChildMenu calls
            // hideThirdMenu, and it brings the main list back before the cancel listener is told.
            @Override
            public void onClick(View v) {
                //隐藏二级菜单
                hideChildMenu();
                if (onCancelClickListener != null) {
                    onCancelClickListener.onClick(v);
                }
            }
        });

        // The third-level back icon hides only the third level; the second-level list stays
        // visible under it.
        thirdBackView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //隐藏三级菜单
                hideThirdMenu();
                if (onThirdBackClickListener != null) {
                    onThirdBackClickListener.onClick(v);
                }
            }
        });

        //主菜单项点击事件
        mainMenuAdapter.setOnListItemClickListener(new OnListClickListener<MenuEntity>() {
            @Override
            public void itemClick(int position, MenuEntity data) {
                // Clicks that QuickClickUtils.isFastClick reports as too quick are dropped before
                // any state change or callback.
                if (QuickClickUtils.isFastClick()) {
                    return;
                }
                // Only an item with a non-empty child list expands; the listener below is told of
                // the click either way, so a main item without children just reports itself.
                if (data.getChildMenuList() != null && data.getChildMenuList().size() > 0) {
                    expendMenuType = MENU_TYPE_SECOND;
                    //二级菜单数据刷新
                    refreshChildMenu(data.getName(), data.getChildMenuList());
                    //显示二级菜单
                    showChildMenu();
                }

                if (customMenuListener != null) {
                    customMenuListener.primaryMenuClick(position, data);
                }
            }
        });

        //二级菜单项点击事件
        childMenuAdapter.setOnListItemClickListener(new OnListClickListener<MenuEntity>() {
            @Override
            public void itemClick(int position, MenuEntity data) {
                if (QuickClickUtils.isFastClick()) {
                    return;
                }

                // The whole branch sits inside this check, so with no CustomMenuListener set even
                // items that have a third level do nothing.
                if (customMenuListener != null) {
                    // 是否有三级菜单
                    if (data.hasThirdMenu()) {
                        expendMenuType = MENU_TYPE_THIRD;
                        // The second-level adapter's father name is the main item's name, because
                        // refreshChildMenu sets both names to it, so it becomes the third level's
                        // main menu name. For example, main Filter then child Warm gives father
                        // Warm and main Filter.
                        refreshThirdMenu(data.getName(), childMenuAdapter.getFatherName(), data.getThirdMenuList());
                        showThirdMenu();
                    } else {
                        customMenuListener.childMenuClick(position, data, childMenuAdapter.getFatherName());
                    }
                }
            }
        });

        //三级菜单项点击事件
        thirdMenuAdapter.setOnListItemClickListener(new OnListClickListener<MenuEntity>() {
            @Override
            public void itemClick(int position, MenuEntity data) {
                if (QuickClickUtils.isFastClick()) {
                    return;
                }

                if (customMenuListener != null) {
                    // Logs the path main ----> father ----> item, then passes the item with both
                    // names read from the third-level adapter.
                    LogUtils.d("点击了第三级菜单：" + thirdMenuAdapter.getMainMenuName() + "---->" + thirdMenuAdapter.getFatherName() + "---->" + data.getName());
                    customMenuListener.thirdMenuClick(position, data, thirdMenuAdapter.getFatherName(), thirdMenuAdapter.getMainMenuName());
                }
            }
        });

    }

    public void setOnCancelClickListener(OnClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }

    public void setOnThirdBackClickListener(OnClickListener onThirdBackClickListener) {
        this.onThirdBackClickListener = onThirdBackClickListener;
    }

    /**
     * 显示淡入淡出设置按钮，并在二级菜单右侧为其留出位置
     */
    public void showFadeButton() {
        if (fadeSettingView != null) {
            fadeSettingView.setVisibility(VISIBLE);
        }
        // Narrows the second-level list with an 83dp right margin; setting the params again
        // requests a new layout with it.
        LayoutParams childRecyclerParams = (LayoutParams) childMenuView.getLayoutParams();
        childRecyclerParams.rightMargin = ConvertUtils.dp2px(83);
        childMenuView.setLayoutParams(childRecyclerParams);
    }

    public void setCustomMenuListener(CustomMenuListener customMenuListener) {
        this.customMenuListener = customMenuListener;
    }

    public void setMenuData(List<MenuEntity> menuEntityList) {
        // Replaces the field with the caller's list, so setMainMenuStatus and
        // showChildMenu(String) later read this same list.
        this.menuEntityList = menuEntityList;

        if (mainMenuAdapter != null) {
            mainMenuAdapter.refreshData(menuEntityList);
        }

    }

    /**
     * 动态刷新二级菜单
     *
     * @param fatherName     父菜单名称
     * @param childMenuItems 二级菜单数据集合
     */
    private void refreshChildMenu(String fatherName, List<MenuEntity> childMenuItems) {
        // Both names are set to the main item's name because no level sits above the main one.
        if (childMenuAdapter != null) {
            childMenuAdapter.setFatherName(fatherName);
            childMenuAdapter.setMainMenuName(fatherName);
            childMenuAdapter.refreshData(childMenuItems);
        }
    }

    /**
     * 动态刷新三级菜单
     *
     * @param fatherName      三级菜单父菜单名称
     * @param mainMenuName    所属的大分类名称
     * @param child1MenuItems 三级菜单数据集合
     */
    private void refreshThirdMenu(String fatherName, String mainMenuName, List<MenuEntity> child1MenuItems) {
        // Names are stored on the adapter so the third-level click handler can report them with
        // each tapped item.
        if (thirdMenuAdapter != null) {
            thirdMenuAdapter.setFatherName(fatherName);
            thirdMenuAdapter.setMainMenuName(mainMenuName);
            thirdMenuAdapter.refreshData(child1MenuItems);
        }
    }

    //隐藏二级菜单
    public void hideChildMenu() {
        // Hides the second level's mask, back icon and list and restores the main list, then
        // closes the third level as well.
        childBgView.setVisibility(GONE);
        ivBackView.setVisibility(GONE);
        childMenuView.setVisibility(GONE);

        mainMenuView.setVisibility(VISIBLE);

        //隐藏三级菜单
        hideThirdMenu();
    }

    public void showChildMenu() {
        childBgView.setVisibility(VISIBLE);
        ivBackView.setVisibility(VISIBLE);
        childMenuView.setVisibility(VISIBLE);

        // The main list is hidden rather than left under the mask; third-level visibility is not
        // changed here.
        mainMenuView.setVisibility(GONE);
    }

    //隐藏三级菜单
    public void hideThirdMenu() {
        // Affects only the third level; second-level visibility is left as it is.
        thirdBgView.setVisibility(GONE);
        thirdBackView.setVisibility(GONE);
        thirdMenuView.setVisibility(GONE);
    }

    /**
     * Shows only the third level's three views and does not change the second level.
     */
    public void showThirdMenu() {
        thirdBgView.setVisibility(VISIBLE);
        thirdBackView.setVisibility(VISIBLE);
        thirdMenuView.setVisibility(VISIBLE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height is forced to menuHeight (60dp) regardless of heightMeasureSpec, after super has
        // measured the children.
        setMeasuredDimension(widthMeasureSpec, menuHeight);
    }

    /**
     * 设置主菜单项是否可用
     */
    public void setMainMenuStatus(int index, boolean isEnable) {
        // Out-of-range indexes are ignored; a valid one sets the availability flag on that item in
        // menuEntityList and redraws every main row.
        if (mainMenuAdapter != null) {
            if (index >= 0 && index < menuEntityList.size()) {
                MenuEntity item = menuEntityList.get(index);
                item.setAvailable(isEnable);
                mainMenuAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 设置子菜单项是否可用
     */
    public void setChildMenuStatus(int index, boolean isEnable) {
        // Works like the main version but on childMenuList; out-of-range indexes are ignored.
        if (childMenuAdapter != null) {
            if (index >= 0 && index< childMenuList.size()) {
                MenuEntity item = childMenuList.get(index);
                item.setAvailable(isEnable);
                childMenuAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 展示子菜单列表
     */
    public void showChildMenu(String mainTitle) {
        // Opens the second level for the first main item whose name equals mainTitle; with no
        // match nothing changes. Unlike a tap, this path does not check whether the child list is
        // empty.
        if (menuEntityList != null) {
            for (MenuEntity item : menuEntityList) {
                // getName() must not be null here, since equals is called on it.
                if (item.getName().equals(mainTitle)) {
                    //二级菜单数据刷新
                    refreshChildMenu(mainTitle, item.getChildMenuList());
                    //显示二级菜单
                    showChildMenu();
                    break;
                }
            }
        }
    }

    /**
     * 展示三级菜单列表
     */
    public void showThirdMenuView(String secondMenuItem) {
        // Searches each main item's child list for a second-level item named secondMenuItem and
        // opens its third level, recording the owning main item's name. Main items with a null
        // child list are skipped, and the second level itself is not shown by this method.
        if (menuEntityList != null) {
            for (MenuEntity item : menuEntityList) {
                if (item.getChildMenuList() == null) {
                    continue;
                }
                for (MenuEntity thItem : item.getChildMenuList()) {
                    if (thItem.getName().equals(secondMenuItem)) {
                        refreshThirdMenu(secondMenuItem, item.getName(), thItem.getThirdMenuList());
                        showThirdMenu();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Width and height go straight into the layout params, so they are pixels, not dp; the 24dp
     * and 12dp margins stay.
     */
    public void setBackIcon(int resId, int width, int height) {
        LayoutParams ivBackViewParams = (LayoutParams) ivBackView.getLayoutParams();
        ivBackViewParams.width = width;
        ivBackViewParams.height = height;
        ivBackView.setLayoutParams(ivBackViewParams);
        ivBackView.setImageResource(resId);
    }

    /**
     * 设置返回图标
     */
    public void setBackIconDrawable(Drawable drawable, int width, int height) {
        // Sized like setBackIcon but takes a Drawable; only the second-level back icon changes,
        // not the third-level one.
        LayoutParams ivBackViewParams = (LayoutParams) ivBackView.getLayoutParams();
        ivBackViewParams.width = width;
        ivBackViewParams.height = height;
        ivBackView.setLayoutParams(ivBackViewParams);
        ivBackView.setImageDrawable(drawable);
    }
}

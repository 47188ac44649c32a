/*
 * Drives a user profile screen. initView binds the layout, registers with EventBus, wires the
 * click handlers, and fills in the user name, VIP card, avatar and feedback red dot; onResume
 * refreshes VIP visibility and the avatar again. The user name and VIP artwork are refreshed by
 * initUserInfo at start and again whenever a matching EventBus event arrives. Login state comes
 * from UserInfoUtils together with a "LOGIN_OUT" flag persisted in MMKV, which tells a guest who
 * never logged out apart from a user who logged out. The registration in initView is paired with
 * the unregistration in onDestroyView.
 */
package com.zaltabex.module_user.fragment;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.zaltabex.lib_res.R;
import com.zaltabex.libbasecoreui.baseswitch.PublicFunction;
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.myconstant.EventBusConstants;
import com.zaltabex.libbasecoreui.data.entity.eventbus.EventEntity;
import com.zaltabex.libbasecoreui.dialog.CommonTipsDialog;
import com.zaltabex.libbasecoreui.feedback.FeedbackPrevActivity;
import com.zaltabex.libbasecoreui.feedback.ReportFeedbackActivity;
import com.zaltabex.libbasecoreui.listener.OnBaseClick;
import com.zaltabex.libbasecoreui.mvp.OtherBaseFragment;
import com.zaltabex.libbasecoreui.ui.CustomerServiceActivity;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.libbasecoreui.utils.JumpActivityUtils;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;
import com.zaltabex.module_user.databinding.FragmentUserMineBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/usermodule/route/FRAGMENT_USER_MINE_SEANCE")
public class UserMineFragment extends OtherBaseFragment implements View.OnClickListener {
    /**
     * Assigned in initView; onResume, the event handler and the click handlers all dereference it,
     * so they rely on initView having run first.
     */
    FragmentUserMineBinding binding;

    @Override
    public int getContentViewId() {
        return com.zaltabex.module_user.R.layout.fragment_user_mine;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, so initView must not run again
        // before onDestroyView has unregistered it.
        EventBus.getDefault().register(this);
        binding = FragmentUserMineBinding.bind(getContentView());
        binding.myActionBar.setRightIconClick(new OnBaseClick<Integer>() {
            @Override
            public void onClick(Integer type) {
                // 右侧设置按钮
                ARouter.getInstance().build("/usermodule/route/USER_SETTING_ACTIVITY").navigation();
            }
        });
        // 账号信息(头像、用户名、身份）跳转
        binding.userInfoContainer.setOnClickListener(this);
        // 会员卡片跳转开通VIP页面
        binding.stVipContainer.setOnClickListener(this);
        // 去评论
        binding.stToComment.setOnClickListener(this);
        // 反馈意见
        binding.stUserFeedBack.setOnClickListener(this);
        // 清除缓存
        binding.stClearCache.setOnClickListener(this);
        // 关于我们
        binding.stAboutUs.setOnClickListener(this);
        // 联系客服跳转
        binding.stContactServer.setOnClickListener(this);
        //隐私设置跳转
        binding.stAllAgreement.setOnClickListener(this);
        // 举报反馈
        binding.stReportFeedBack.setOnClickListener(this);
        initUserInfo();
        changVipShowStatus();
        updateViewsContent();
        redDotState();
    }


    /**
     * Shows the dot after a version bump and keeps showing it until the feedback item is tapped.
     * Example: the stored code is -1 (never saved) and VERSION_CODE is 5, so 5 > -1 shows the dot,
     * saves 5 and clears the clicked flag. On a later launch 5 > 5 is false and the flag is still
     * false, so the dot stays visible until onClick saves true.
     */
    private void redDotState() {

        // The default of -1 makes a first install count as an update, because Android version
        // codes are positive.
        int mLastVersionCode = MmkvUtils.get(KEY_LAST_VERSION_CODE, -1);
        //上次是否点击了红点
        boolean isRedDotClicked = MmkvUtils.get(KEY_RED_DOT_CLICKED, false);
        if (AppConfigInfo.VERSION_CODE > mLastVersionCode) {
            //更新了新版本
             binding.vRedDot.setVisibility(View.VISIBLE);
            MmkvUtils.save(KEY_LAST_VERSION_CODE, AppConfigInfo.VERSION_CODE);
            //更新了版本，重置红点点击状态
            MmkvUtils.save(KEY_RED_DOT_CLICKED, false);
        } else {
            //没有更新新版本
            if (!isRedDotClicked) {
                //上次没有点击红点
                  binding.vRedDot.setVisibility(View.VISIBLE);
            } else {
                //上次点击了红点
                binding.vRedDot.setVisibility(View.GONE);
            }
        }

    }

    /**
     * With the pay switch off, the account row is hidden as well as the VIP card and badge, so
     * user info can then not be opened from here. Calling this from onResume picks up switch
     * changes when the user returns.
     */
    private void changVipShowStatus() {
        if (SwitchKeyUtils.getPayStatus()) {
            binding.stVipContainer.setVisibility(View.VISIBLE);
            binding.ivUserVipStatus.setVisibility(View.VISIBLE);
            binding.userInfoContainer.setVisibility(View.VISIBLE);
        } else {
            binding.stVipContainer.setVisibility(View.GONE);
            binding.ivUserVipStatus.setVisibility(View.GONE);
            binding.userInfoContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The avatar URL is shown only when it is non-empty and the user is logged in or is a guest
     * (LOGIN_OUT unset). For example, with a saved URL and LOGIN_OUT true after a logout, the
     * default avatar is loaded instead.
     */
    private void updateViewsContent() {
        // 更新头像，先查看kind中有没有头像url。
        String mAvatarUrl = MmkvUtils.get(LOCAL_AVATAR_KIND, "");
        // 已退出登录时显示默认头像
        if (!mAvatarUrl.isEmpty() && (UserInfoUtils.getInstance().isLogin() || !MmkvUtils.get("LOGIN_OUT", false))) {
            Glide.with(this).load(mAvatarUrl).into(binding.cvUserHead);
        } else {
            Glide.with(this).load(R.mipmap.icon_default_avatar).into(binding.cvUserHead);
        }
    }

    /**
     * initUserInfo is not called here, so the name and VIP artwork change only through the
     * EventBus events.
     */
    @Override
    public void onResume() {
        super.onResume();
        changVipShowStatus();
        updateViewsContent();
    }

    /**
     * Dispatches on the module's own R ids, so a view registered in initView without a branch here
     * does nothing when clicked.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == com.zaltabex.module_user.R.id.userInfoContainer) {
            if (UserInfoUtils.getInstance().isLogin()) {
                ARouter.getInstance().build("/usermodule/route/USER_INFO_ACTIVITY").navigation();
            } else {
                // 未登录且已退出登录时跳转登录页，否则跳转账号信息页面。
                if (!MmkvUtils.get("LOGIN_OUT", false)) {
                    ARouter.getInstance().build("/usermodule/route/USER_INFO_ACTIVITY").navigation();
                } else {
                    // Reached only when the user is not logged in and has explicitly logged out; a
                    // guest still opens the info page.
                    ARouter.getInstance().build("/usermodule/route/USER_LOGIN").navigation();
                }
            }
        } else if (v.getId() == com.zaltabex.module_user.R.id.stVipContainer) {
            ARouter.getInstance().build("/usermodule/route/USER_OPEN_VIP_ACTIVITY").navigation();
        } else if (v.getId() == com.zaltabex.module_user.R.id.stToComment) {
            PublicFunction.goComment(getContext());
        } else if (v.getId() == com.zaltabex.module_user.R.id.stUserFeedBack) {
            //用户点击我的反馈之后，隐藏掉小红点
            MmkvUtils.save(KEY_RED_DOT_CLICKED, true);
            // Once true, the flag keeps the dot hidden on later launches until VERSION_CODE
            // increases, because redDotState resets it only on a version bump.
            binding.vRedDot.setVisibility(View.GONE);

            JumpActivityUtils.goNormalActivity(getContext(), FeedbackPrevActivity.class);

        } else if (v.getId() == com.zaltabex.module_user.R.id.stClearCache) {
            showCommTipDialog();
        } else if (v.getId() == com.zaltabex.module_user.R.id.stAboutUs) {
            JumpActivityUtils.goAboutUsActivity(getContext());
        } else if (v.getId() == com.zaltabex.module_user.R.id.stContactServer) {
            CustomerServiceActivity.start(getContext());
        } else if (v.getId() == com.zaltabex.module_user.R.id.stAllAgreement) {
            ARouter.getInstance().build("/PermissionCenter/route/PRIVACY_SETTING_ACTIVITY").navigation();
        } else if (v.getId() == com.zaltabex.module_user.R.id.stReportFeedBack) {
            JumpActivityUtils.goNormalActivity(getContext(), ReportFeedbackActivity.class);
        }
    }

    /**
     * MAIN delivery lets initUserInfo touch views directly. Each code is tested separately, all
     * five lead to the same refresh, and any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventEntity eventEntity) {
        //注册成功
        if (eventEntity.getCode() == EventBusConstants.REGISTER_SUCCESS) {
            initUserInfo();
        }
        //登录成功
        if (eventEntity.getCode() == EventBusConstants.LOGIN_SUCCESS) {
            initUserInfo();
        }
        //用户退出登录
        if (eventEntity.getCode() == EventBusConstants.LOGIN_OUT) {
            initUserInfo();
        }
        //注销成功
        if (eventEntity.getCode() == EventBusConstants.DELETE_USER) {
            initUserInfo();
        }
        //用户更新了个人信息
        if (eventEntity.getCode() == EventBusConstants.UPDATE_USER_INFO) {
            initUserInfo();
        }
    }

    /**
     * When logged in, the name comes from the cached UserInfoUtils entity. Otherwise the LOGIN_OUT
     * flag chooses between the guest label and the login/register label. isVip then picks the
     * matching badge and card background pair.
     */
    private void initUserInfo() {
        if (UserInfoUtils.getInstance().isLogin()) {
            binding.tvUserName.setText(UserInfoUtils.getInstance().getUserInfoEntity().getUserInfo().getUser_name());
        } else {
            // 未退出登录显示游客账号，已退出登录显示登录/注册
            if (!MmkvUtils.get("LOGIN_OUT", false)) {
                binding.tvUserName.setText("游客账号");
            } else {
                binding.tvUserName.setText("登录/注册");
            }
        }
        if (UserInfoUtils.getInstance().isVip()) {
            binding.ivUserVipStatus.setImageResource(R.mipmap.icon_members_02);
            binding.stVipContainer.setBackgroundResource(com.zaltabex.module_user.R.mipmap.user_mine_membershipcard_02);
        } else {
            binding.ivUserVipStatus.setImageResource(R.mipmap.icon_members_01);
            binding.stVipContainer.setBackgroundResource(com.zaltabex.module_user.R.mipmap.user_mine_membershipcard_01);
        }
    }
    /**
     * These keys persist in MMKV across launches; renaming either one resets the stored red-dot
     * state for existing installs.
     */
    private static final String KEY_LAST_VERSION_CODE = "key_last_app_version_code";
    private static final String KEY_RED_DOT_CLICKED = "key_red_dot_clicked";

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    //本地头像地址的存储key
    private final String LOCAL_AVATAR_KIND = "local_avatar_kind";
    /**
     * Holds the dialog that is currently shown so hideCommTipDialog can dismiss it; it is null
     * when no dialog is open.
     */
    private CommonTipsDialog commonTipsDialog;

    /**
     * Dismissing any earlier dialog first means repeated taps leave at most one dialog open.
     */
    private void showCommTipDialog() {
        hideCommTipDialog();
        commonTipsDialog = new CommonTipsDialog(getContext(), "你确定要清除缓存吗？");
        commonTipsDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideCommTipDialog();
            }
        });
        commonTipsDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideCommTipDialog();
                showLoadingDialog();
                // Posting through the view's handler runs the callback on the main thread 1500 ms
                // later, which hides the loading dialog and shows the success toast.
                binding.stClearCache.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideLoadingDialog();
                        ToastUtils.showShort("清理成功");
                    }
                }, 1500);

            }
        });
        commonTipsDialog.show();
    }

    /**
     * Clearing the field after dismissing makes later calls no-ops, so both dialog buttons and
     * showCommTipDialog can call this freely.
     */
    private void hideCommTipDialog() {
        if (commonTipsDialog != null) {
            commonTipsDialog.dismiss();
            commonTipsDialog = null;
        }
    }
}

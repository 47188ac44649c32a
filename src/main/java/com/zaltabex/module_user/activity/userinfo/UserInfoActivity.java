/*
 * Shows the current user's profile screen (avatar, user id, share id and VIP level and days) and
 * handles logout, account deletion, avatar picking and exporting the profile to a text file. Login
 * state and profile data come from the UserInfoUtils singleton. onCreate renders from it and may
 * start a server fetch through the view model; each successful fetch, and each UPDATE_USER_INFO
 * event, redraws the screen from that singleton. The chosen avatar URL is kept in MMKV under one
 * key, shared by the picker callback and the avatar drawing code. EventBus registration in
 * onCreate is paired with unregistering in onDestroy, which also drops pending handler messages.
 */
package com.zaltabex.module_user.activity.userinfo;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.zaltabex.module_user.R;
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils;
import com.zaltabex.libbasecoreui.myconstant.EventBusConstants;
import com.zaltabex.libbasecoreui.data.entity.eventbus.EventEntity;
import com.zaltabex.libbasecoreui.data.entity.user.ThirdLoginInfoEntity;
import com.zaltabex.libbasecoreui.data.entity.user.UserInfoEntity;
import com.zaltabex.libbasecoreui.listener.OnBaseClick;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;
import com.zaltabex.libbasecoreui.utils.QuickClickUtils;
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel;
import com.zaltabex.module_user.activity.UserViewModelBaseActivity;
import com.zaltabex.module_user.databinding.ActivityUserInfoBinding;
import com.zaltabex.module_user.dialog.DeleteUserDialog;
import com.zaltabex.module_user.dialog.PickAvatarDialog;
import com.zaltabex.module_user.dialog.UserTipDialog;
import com.zaltabex.module_user.model.RequestInfoModel;
import com.zaltabex.module_user.model.UserViewModel;
import com.zaltabex.module_user.utils.FileUtils;
import com.zaltabex.module_user.utils.PermissionUtil;
import com.umeng.socialize.UMShareAPI;

import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Other screens open this activity through ARouter by this path.
 */
@Route(path = "/usermodule/route/USER_INFO_ACTIVITY")
public class UserInfoActivity extends UserViewModelBaseActivity implements View.OnClickListener {
    /**
     * Inflated in onCreate before any other setup, so every method that touches views depends on
     * onCreate having run.
     */
    ActivityUserInfoBinding binding;
    /**
     * Returned from setBaseViewModel so the base activity works with the same instance whose
     * LiveData this screen observes.
     */
    private final UserViewModel userViewModel = new UserViewModel();
    private PickAvatarDialog pickAvatarDialog;
    /**
     * MMKV key for the picked avatar URL; the value outlives the activity, so the same avatar
     * shows on later launches.
     */
    private final String LOCAL_AVATAR_KIND = "local_avatar_kind";

    private DeleteUserDialog deleteUserDialog;

    @Override
    public BaseViewModel setBaseViewModel() {
        return userViewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must be registered before any login, delete or refresh event can arrive; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        binding.ivClose.setOnClickListener(view->{
            onBackPressed();
        });
        // Created before anything can send message 1 or 2 to mHandler, both of which use it.
        promptDialog = new PromptDialog(this);
        initUserInfo();
        setOnClick();
        initPickAvatarDialog();
        updateViewsContent();
        // The emitted entity is ignored; setUserInfo always re-reads the singleton.
        userViewModel.userInfoGetSuccess.observe(this,userInfoEntity -> {
            setUserInfo();
        });
    }

    private void initPickAvatarDialog() {
        pickAvatarDialog = new PickAvatarDialog(this);
        pickAvatarDialog.setPicklistener(new OnBaseClick<String>() {
            @Override
            public void onClick(String url) {
                // Saved before the redraw so updateViewsContent reads the new URL; the redraw is
                // posted to mHandler, which was created on the main thread, so Glide and the view
                // are touched there.
                MmkvUtils.save(LOCAL_AVATAR_KIND,url);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        updateViewsContent();
                    }
                });
            }
        });
    }

    private void updateViewsContent() {
        // An empty default means no avatar was ever picked, so the bundled default avatar image is
        // drawn instead.
        String url = MmkvUtils.get(LOCAL_AVATAR_KIND,"");
        if(!url.isEmpty()){
            Glide.with(this).load(url).into(binding.actUserAvatarCiv);
        }else{
            Glide.with(this).load(com.zaltabex.lib_res.R.mipmap.icon_default_avatar).into(binding.actUserAvatarCiv);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume so the three VIP rows follow the pay switch after returning from
        // other screens.
        if (!SwitchKeyUtils.getPayStatus()) {
            binding.vipLevelContainer.setVisibility(View.GONE);
            binding.vipDayContainer.setVisibility(View.GONE);
            binding.rlVipContainer.setVisibility(View.GONE);
        } else {
            binding.vipLevelContainer.setVisibility(View.VISIBLE);
            binding.vipDayContainer.setVisibility(View.VISIBLE);
            binding.rlVipContainer.setVisibility(View.VISIBLE);
        }
    }


    private void initUserInfo() {
        // For a logged-in user with a token, fresh info is fetched and drawn when it arrives; with
        // an empty token the cached info is drawn at once.
        if (UserInfoUtils.getInstance().isLogin()) {
            //用户已经登录了
            binding.btnLoginOut.setVisibility(View.VISIBLE);
            binding.btnDeleteUser.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(UserInfoUtils.getInstance().getUserInfoEntity().getToken())) {
                userViewModel.getUserInfo(this, UserInfoUtils.getInstance().getUserInfoEntity().getToken());

            } else {
                setUserInfo();
            }
        } else {
            //没有登录
            binding.tvUserId.setText("");
            binding.tvShardId.setText(RequestInfoModel.visitorShareId);
            //进入游客模式

            binding.tvVipLevel.setText("游客用户");
            binding.tvVipDay.setText("0" + "天");
        }
        // The delete button shows only while a user is logged in.
        if (!UserInfoUtils.getInstance().isLogin()) {
            binding.btnDeleteUser.setVisibility(View.GONE);
        }
    }


    private void setOnClick() {
        binding.tvOpenVip.setOnClickListener(this);
        binding.btnDeleteUser.setOnClickListener(this);
        binding.btnLoginOut.setOnClickListener(this);
        binding.tvInfoDownload.setOnClickListener(this);
        binding.actUserAvatarLl.setOnClickListener(this);
    }

    /**
     * Both texts are derived by UserInfoUtils from the stored VIP type.
     */
    public void showVipLevel() {
        binding.tvVipLevel.setText(UserInfoUtils.getInstance().getVipNameByType());
        binding.tvVipDay.setText(UserInfoUtils.getInstance().getShowVipDaysByType());
    }

    /**
     * Delivered on the main thread, so the handlers can touch views and dialogs directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventEntity eventEntity) {
        // The codes are checked one after another rather than with else-if; each code matches at
        // most one branch.
        if (eventEntity.getCode() == EventBusConstants.LOGIN_OUT) {
            //退出登录后，关闭此界面
            finish();
        }
        // The screen stays open until the success tip is dismissed, then finishes.
        if (eventEntity.getCode() == EventBusConstants.DELETE_USER) {
            UserTipDialog.show(this, R.mipmap.user_icon_success_01, "注销成功").setOnDismissListener(dialog -> {
                finish();
            });
        }
        if (eventEntity.getCode() == EventBusConstants.UPDATE_USER_INFO) {
            setUserInfo();
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that come too soon after the previous one are dropped, so a double tap cannot start
        // two logouts or open two dialogs.
        if (QuickClickUtils.isFastClick()) {
            return;
        }
        int i = v.getId();
        if (i == R.id.tvOpenVip) {
            ARouter.getInstance().build("/usermodule/route/USER_OPEN_VIP_ACTIVITY").navigation();
        }else if( i== R.id.btnDeleteUser){
            // The button is already hidden for visitors; this guard also covers a tap that arrives
            // anyway.
            if (!UserInfoUtils.getInstance().isLogin()) {
                //游客身份，禁止注销
                return;
            }
            showDeleteUserTipsDialog();
        } else if (i == R.id.btnLoginOut) {
            // Logout shows a loader, then after 1000 ms clears login data before posting
            // LOGIN_OUT, so subscribers already see the logged-out state.
            showLoadingDialog("正在退出登录...");
            binding.btnLoginOut.postDelayed(new Runnable() {
                @Override
                public void run() {
                    UserInfoUtils.getInstance().clearLoginInfo();
                    hideLoadingDialog();
                    MmkvUtils.save("LOGIN_OUT", true);
                    EventBus.getDefault().post(new EventEntity(EventBusConstants.LOGIN_OUT, null));
                    MmkvUtils.save("login_apply_privacy",false);
                    finish();
                }
            }, 1000);



        } else if (i == R.id.tvInfoDownload) {
            // From API 23 to 29, storage access needs a runtime grant; if any permission is denied,
            // nothing is exported and no message is shown. Above 29 the file goes through
            // MediaStore, which needs no permission (and 33+ never grants these two).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT <= 29) {
                //android 6.0及以上需要进行动态授权
                PermissionUtil.requestPermisions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, (allGranted, grantedList, deniedList) -> {
                    // Export runs only when every requested permission is granted.
                    if (allGranted) {
                        downloadUserinfo();
                    }

                });
            } else {
                downloadUserinfo();
            }

        } else if(i== R.id.act_user_avatar_ll) {
            // The picked URL is stored and drawn by the listener set in initPickAvatarDialog.
            pickAvatarDialog.show();
        }
    }

    /**
     * Message 1 shows the saving loader; message 2 dismisses it and toasts dlstr. downloadUserinfo
     * sends 1 at once and 2 a second later.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: {
                    promptDialog.showLoading("保存中...");
                    break;
                }
                case 2: {
                    promptDialog.dismiss();
                    ToastUtils.showLong(dlstr);
                    break;
                }
            }
        }
    };

    private PromptDialog promptDialog;
    /**
     * Overwritten by downloadUserinfo before message 2 fires, so the toast names the folder that
     * was actually used.
     */
    private String dlstr = "您的个人信息已经保存在手机存储里。";

    public void downloadUserinfo() {
        // Visitors have no profile to export, so they only get a login prompt.
        if (!UserInfoUtils.getInstance().isLogin()) {
            showToast("请先登录");
            return;
        }
        mHandler.sendEmptyMessage(1);
        String name = UserInfoUtils.getInstance().getUserInfoEntity().getUserInfo().getUser_name();
        String id = UserInfoUtils.getInstance().getUserInfoEntity().getUserInfo().getUser_id() + "";
        String dd = UserInfoUtils.getInstance().getVipNameByType();
        String vip = UserInfoUtils.getInstance().getShowVipDaysByType();
        // For example, name "A" and id 42 give "昵称：A\n用户ID：42\n"; the two VIP lines are appended
        // only while the pay switch is on.
        String txt="";
        txt="昵称：" + name + "\n用户ID：" + id + "\n";
        if(SwitchKeyUtils.getPayStatus()){
            txt = txt + "vip等级：" + dd + "\nvip剩余天数：" + vip + "\n";
        }

        // Above API 29 the text goes to the public Download folder under a fixed file name;
        // otherwise it is written to the path from FileUtils.getFilepath.
        if (Build.VERSION.SDK_INT > 29) {
            dlstr = "您的个人信息已经保存在手机存储里的Download文件夹。";
            FileUtils.saveTxt2Public(UserInfoActivity.this, "个人信息副本.txt", txt, "Download");
        } else {
            dlstr = "您的个人信息已经保存在手机存储里。";

            FileUtils.writeTxtToFile(txt, FileUtils.getFilepath());
        }

        // The loader is dismissed and the toast shown one second after the save call returns.
        mHandler.sendEmptyMessageDelayed(2, 1000);
    }

    private void showDeleteUserTipsDialog() {
        // A new dialog is built on each tap and replaces the field's earlier reference.
        deleteUserDialog = new DeleteUserDialog(this);
        deleteUserDialog.setOnButtonClickListener(new DeleteUserDialog.OnButtonClickListener() {
            @Override
            public void onLeftButtonClick() {
                // Phone-number accounts go to the delete-account screen; other accounts need a
                // non-empty login list for the third-party verification dialog, and anything else
                // gets a contact-support toast.
                if (UserInfoUtils.getInstance().isPhoneNum()) {
                    //手机号登录注销
                    ARouter.getInstance().build("/usermodule/route/USER_DELETE_ACCOUNT").navigation();
                } else {

                    List<ThirdLoginInfoEntity> lists = UserInfoUtils.getInstance().getUserInfoEntity().getUserInfo().getLogin_list();
                    if (lists != null && lists.size() > 0) {
                        //微信登录注销
                        showWxLogOutDialog();
                    } else {
                        //账号异常
                        showToast("账号异常，请联系客服进行注销！");
                    }
                }
            }

            @Override
            public void onRightButtonClick() {

            }
        });
        deleteUserDialog.show();
    }

    private void showWxLogOutDialog() {
        // Replaces the first dialog in the field with the verification prompt, whose left button
        // starts verification.
        deleteUserDialog = new DeleteUserDialog(this, "", "因您正在注销微信登录账号信息，需要再次验证您的微信身份信息，验证成功后将清除微信登录账号数据", "微信验证", "取消验证");
        deleteUserDialog.setOnButtonClickListener(new DeleteUserDialog.OnButtonClickListener() {
            @Override
            public void onLeftButtonClick() {
                // Resets the same privacy flag that logout resets, before the verification request
                // starts.
                MmkvUtils.save("login_apply_privacy",false);
                userViewModel.verificationWxToLogOut(UserInfoActivity.this);
            }

            @Override
            public void onRightButtonClick() {
            }
        });
        deleteUserDialog.show();
    }

    private void setUserInfo() {
        // A visitor reaching here closes the screen; a logged-in user with no stored entity leaves
        // the views unchanged.
        if (UserInfoUtils.getInstance().isLogin()) {
            if (UserInfoUtils.getInstance().getUserInfoEntity() != null) {
                UserInfoEntity.UserInfoBean userInfoBean = UserInfoUtils.getInstance().getUserInfoEntity().getUserInfo();

               binding.tvUserId.setText(userInfoBean.getUser_id() + "");
                //vip天数
                showVipLevel();
                if (SwitchKeyUtils.getPayStatus()) {
                   binding.vipDayContainer.setVisibility(View.VISIBLE);
                   binding.vipLevelContainer.setVisibility(View.VISIBLE);
                   binding.rlVipContainer.setVisibility(View.VISIBLE);
                } else {
                    binding.vipDayContainer.setVisibility(View.GONE);
                    binding.vipLevelContainer.setVisibility(View.GONE);
                    binding.rlVipContainer.setVisibility(View.GONE);
                }

                binding.tvShardId.setText(userInfoBean.getShare_id());

            }

        }else{
            finish();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on to the share SDK, which needs it to deliver third-party
        // authorization results to its listeners.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops later events from reaching this destroyed screen; clearing mHandler
        // keeps a pending message 2 from using the dialog after destruction.
        EventBus.getDefault().unregister(this);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }

    }
}

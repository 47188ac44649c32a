/*
 * Builds a privacy settings screen from three lists: agreements, permission management and user
 * info management. Each list is bound to the shared item layout through bindAdapter and handles
 * taps by item position. initView runs the setup steps in turn, then shows a contact email line
 * when SwitchKeyUtils returns a non-empty address. Which entries appear depends on runtime
 * switches: pay status, the personalised-ad switch and the agreement flags. Each click handler's
 * position mapping must therefore match how its list is built. Account deletion passes through one
 * or two confirmation dialogs before it navigates or calls the view model.
 */
package com.sy.module_permission_center_hmy

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils
import com.zaltabex.libbasecoreui.constants.AppConfigInfo
import com.zaltabex.libbasecoreui.constants.ConfigConstants
import com.zaltabex.libbasecoreui.constants.PrivacyConstantsUtils
import com.zaltabex.libbasecoreui.recycler.bindAdapter
import com.xinlan.imageeditlibrary.hide
import com.xinlan.imageeditlibrary.show
import com.zaltabex.libbasecoreui.ui.PrivacyWebActivity
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.zaltabex.libbasecoreui.utils.MmkvUtils
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity
import com.zaltabex.module_user.model.UserViewModel
import com.sy.module_permission_center_hmy.databinding.ModulePermissionActivitySettingBinding
import com.sy.module_permission_center_hmy.databinding.ModulePermissionItemSettingBinding
import com.sy.module_permission_center_hmy.dialog.CommonTipDialog

/**
 * Other modules open this screen by building this exact ARouter path string, so renaming it breaks
 * their navigation.
 */
@Route(path = "/PermissionCenter/route/PRIVACY_SETTING_ACTIVITY")
class PrivacySettingActivity : BaseViewModelActivity<UserViewModel, ModulePermissionActivitySettingBinding>() {
    /**
     * The view model comes from this activity's own ViewModelProvider with its default factory, so
     * it is scoped to this screen.
     */
    override fun createViewModel(): UserViewModel {
        return ViewModelProvider(this, defaultViewModelProviderFactory).get(UserViewModel::class.java)
    }

    override fun createViewBinding(): ModulePermissionActivitySettingBinding {
        return ModulePermissionActivitySettingBinding.inflate(layoutInflater)
    }

    override fun initView() {
        initStatusBarColor()
        initAgreement()
        initPermissionManager()
        initUserInfoManager()
        val companyEmail = SwitchKeyUtils.getCompanyEmail()
        // When the email is null or empty, the line keeps whatever visibility the layout gives it,
        // because it is never hidden here.
        if (TextUtils.isEmpty(companyEmail).not()) {
            binding.tvCompanyEmail.visibility = View.VISIBLE
            binding.tvCompanyEmail.text = "联系邮箱：$companyEmail"
        }
    }

    /**
     * 用户信息管理
     */
    private fun initUserInfoManager() {
        // Without a configured host the group is hidden whatever the pay status; with a host, it
        // is shown only while pay status is true.
        if (AppConfigInfo.HTTP_HOST.isNullOrEmpty()) {
            binding.groupUserInfo.hide()
        }else{
            if (SwitchKeyUtils.getPayStatus()) {
                binding.groupUserInfo.show()
            } else {
                binding.groupUserInfo.hide()
            }
        }
        // Positions 0 and 1 of this fixed list map directly to the two branches of the click
        // handler below.
        val userInfoList = arrayListOf(
            "个人信息浏览与导出", "账号注销"
        )
        binding.rclUserInfo.bindAdapter<String, ModulePermissionItemSettingBinding>(userInfoList) {
            onBindView { itemViewHolder, itemData, _ ->
                itemViewHolder.tvTitle.text = itemData
            }
            onItemClick { itemView, item, position ->
                if (UserInfoUtils.getInstance().isLogin.not()) {
                    ARouter.getInstance().build("/usermodule/route/USER_LOGIN").navigation()
                    return@onItemClick
                }
                when (position) {
                    0 -> {
                        ARouter.getInstance().build("/PermissionCenter/route/USER_INFO_ACTIVITY").navigation()
                    }
                    1 -> {
                        logOut()
                    }
                }
            }
        }
    }

    /**
     * 注销账号
     */
    private fun logOut() {
        val loginOutTipDialog = CommonTipDialog(
            this,
            "注销账号告知",
            "为了保障您的账号安全，请阅读账号注销的影响：\n\n" + "1.账号注销不是退出登陆，注销后不可恢复\n\n" + "2.当您选择注销账号时，您的所有私有数  据包括会员权益、将不可恢复" + "\n\n3.因您注销账号造成的会员权益损失，由用户个人承担。",
            "取消注销",
            "确认注销"
        )
        loginOutTipDialog.setOnConfirmClick {
            // Phone-number accounts go straight to the delete-account route; other accounts take
            // the WeChat re-verification path, which needs a non-empty login_list.
            if (UserInfoUtils.getInstance().isPhoneNum) {
                //手机账号登陆，进行注销
                ARouter.getInstance().build("/usermodule/route/USER_DELETE_ACCOUNT").navigation()
            } else {
                //微信账号注销
                val loginList = UserInfoUtils.getInstance().userInfoEntity.userInfo.login_list
                // A null list and an empty list both fall through to the toast that sends the user
                // to customer support.
                if (loginList != null && loginList.size > 0) {
                    showWxLogOutDialog()
                } else {
                    showToast("账号异常，请联系客服进行注销！")
                }
            }
        }
        loginOutTipDialog.show()
        // The width is fixed at 330 dp converted to pixels and the height wraps the content; the
        // size is applied after show().
        loginOutTipDialog.resetWidthHeight(SizeUtils.dp2px(330f), ViewGroup.LayoutParams.WRAP_CONTENT)
    }


    /**
     * 展示微信账号注销弹框
     */
    private fun showWxLogOutDialog() {
        // This second dialog opens only from the first dialog's confirm handler; confirming it
        // passes this activity to model.verificationWxToLogOut.
        val loginOutTipDialog = CommonTipDialog(
            this,
            "",
            "因您正在注销微信登录账号信息，需要再次验证您的微信身份信息，验证成功后将清除微信登录账号数据",
            "取消验证",
            "微信验证"
        )
        loginOutTipDialog.setOnConfirmClick {
            model.verificationWxToLogOut(this)
        }
        loginOutTipDialog.show()
    }

    private fun initPermissionManager() {
        // With the personal switch on, a third entry makes position 2 reachable; otherwise only
        // positions 0 and 1 can be tapped.
        val managerList = if (SwitchKeyUtils.getPersonalSwitch()) {
            arrayListOf("隐私政策授权撤销", "系统权限管理", "个性化广告管理")
        } else {
            arrayListOf("隐私政策授权撤销", "系统权限管理")
        }
        binding.rclPermissionManager.bindAdapter<String, ModulePermissionItemSettingBinding>(managerList) {
            onBindView { itemViewHolder, itemData, _ ->
                itemViewHolder.tvTitle.text = itemData
            }
            onItemClick { itemView, item, position ->
                when (position) {
                    0 -> {
                        // The dialog is built with only a context, and the stored flag is written
                        // only on confirm, so dismissing it leaves MMKV unchanged.
                        val dialog = CommonTipDialog(this@PrivacySettingActivity)
                        // Revoking consent clears it, so the next start asks again.
                        dialog.setOnConfirmClick { MmkvUtils.save(ConfigConstants.MMKVKEY.privacyDialogIsShow.name, false) }
                        dialog.show()

                    }
                    1 -> {
                        ARouter.getInstance().build("/PermissionCenter/route/PERMISSION_MANAGER_ACTIVITY").navigation()
                    }
                    2 -> {
                        ARouter.getInstance().build("/PermissionCenter/route/PERSONAL_AD_MANAGER_ACTIVITY").navigation()
                    }

                }
            }
        }
    }

    private fun initAgreement() {
        val agreementList = arrayListOf("隐私政策", "用户协议")
        // The optional entries are added only while pay status is true, buy notice before
        // subscribe notice. For example, if only isShowSubscribeAgreement is true, the list is
        // 隐私政策, 用户协议, 订阅须知.
        if (SwitchKeyUtils.getPayStatus()) {
            if (AppConfigInfo.isShowBuyAgreement) {
                agreementList.add("购买须知")
            }
            if (AppConfigInfo.isShowSubscribeAgreement) {
                agreementList.add("订阅须知")
            }
        }
        binding.rclAgreement.bindAdapter<String, ModulePermissionItemSettingBinding>(agreementList) {
            onBindView { itemViewHolder, itemData, _ ->
                itemViewHolder.tvTitle.text = itemData
            }

            onItemClick { itemView, item, position ->
                when (position) {
                    0 -> {
                        PrivacyWebActivity.start(this@PrivacySettingActivity, PrivacyConstantsUtils.ProtocolType.PRIVACY)
                    }
                    1 -> {
                        PrivacyWebActivity.start(this@PrivacySettingActivity, PrivacyConstantsUtils.ProtocolType.USER_PROTOCOL)
                    }
                    // Position 2 holds whichever optional entry was added first, so the buy flag
                    // is checked again: if the buy notice is absent, this slot is the subscribe
                    // notice.
                    2 -> {
                        if (AppConfigInfo.isShowBuyAgreement) {
                            PrivacyWebActivity.start(this@PrivacySettingActivity, PrivacyConstantsUtils.ProtocolType.BUY_PROTOCOL)
                        } else {
                            PrivacyWebActivity.start(this@PrivacySettingActivity, PrivacyConstantsUtils.ProtocolType.SUBSCRIBE_PROTOCOL)
                        }
                    }
                    // Position 3 exists only when both flags are true, with the buy notice at 2
                    // and the subscribe notice at 3.
                    3 -> {
                        PrivacyWebActivity.start(this@PrivacySettingActivity, PrivacyConstantsUtils.ProtocolType.SUBSCRIBE_PROTOCOL)
                    }
                }
            }
        }
    }


    /**
     * 设置状态栏颜色
     */
    private fun initStatusBarColor() {
        // Only MODE_NIGHT_NO gets a white bar with dark icons; every other mode, follow-system
        // included, gets a black bar with light icons.
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_NO) {
            BarUtils.setStatusBarColor(this, ColorUtils.getColor(com.zaltabex.libbasecoreui.R.color.white))
            BarUtils.setStatusBarLightMode(this, true)
        } else {
            BarUtils.setStatusBarColor(this, ColorUtils.getColor(com.zaltabex.libbasecoreui.R.color.black))
            BarUtils.setStatusBarLightMode(this, false)
        }
    }
}

/*
 * Shows the signed-in user's account details as key/value rows and lets the user save the same
 * details as text once storage or media permission is granted. initView sets up the row adapter
 * and the save button, subscribes to the view model's success signal, and then starts loading.
 * setUserInfo fills both the row list and the text buffer from UserInfoUtils, so the rows and the
 * saved text carry the same fields in the same order. The status bar colour follows the app's
 * default night mode.
 */
package com.sy.module_permission_center_hmy

import android.os.Build
import android.text.TextUtils
import androidx.appcompat.app.AppCompatDelegate
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils
import com.zaltabex.libbasecoreui.recycler.ViewBindAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltabex.libbasecoreui.recycler.bindAdapter
import com.xinlan.imageeditlibrary.hide
import com.zaltabex.libbasecoreui.recycler.requestPermission
import com.xinlan.imageeditlibrary.show
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity
import com.zaltabex.module_user.model.UserViewModel
import com.sy.module_permission_center_hmy.databinding.ModulePermissionActivityUserinfoBinding
import com.sy.module_permission_center_hmy.databinding.ModulePermissionItemUserinfoBinding
import com.sy.module_permission_center_hmy.model.PrivacyViewModel

@Route(path = "/PermissionCenter/route/USER_INFO_ACTIVITY")
class UserInfoActivity : BaseViewModelActivity<UserViewModel, ModulePermissionActivityUserinfoBinding>() {
    override fun createViewModel(): UserViewModel = UserViewModel()

    override fun createViewBinding(): ModulePermissionActivityUserinfoBinding = ModulePermissionActivityUserinfoBinding.inflate(layoutInflater)

    private lateinit var bindAdapter: ViewBindAdapter<Pair<String, String>, ModulePermissionItemUserinfoBinding>
    /**
     * Rows shown by bindAdapter; each pair is a label and its value.
     */
    private val userInfoList: ArrayList<Pair<String,String>> = arrayListOf()
    /**
     * Text handed to SaveUserInfoVerifyDialog, built by setUserInfo alongside userInfoList.
     */
    val downloadUserinfo : StringBuilder = java.lang.StringBuilder()
    val privacyViewModel = PrivacyViewModel()
    override fun initView() {
        initStatusBarColor()
        bindAdapter = binding.rclUserInfo.bindAdapter<Pair<String, String>, ModulePermissionItemUserinfoBinding> {
            onBindView { bindView, item, _ ->
                bindView.tvKey.text = item?.first
                bindView.tvValue.text = item?.second
            }
        }
        binding.tvSaveInfo.setOnClickListener {
            // Android 13+ uses the media permission instead of external storage
            val permissions = if (Build.VERSION.SDK_INT >= 33) {
                arrayListOf("android.permission.READ_MEDIA_IMAGES")
            } else {
                arrayListOf(
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE"
                )
            }
            // The dialog is created only inside the callback given to requestPermission, and it
            // reads the buffer's contents at that moment.
            requestPermission(permissions) {
                SaveUserInfoVerifyDialog(this@UserInfoActivity,privacyViewModel,downloadUserinfo.toString()).show()
            }
        }
        // With a token, rows are filled here when the view model reports success, rather than
        // right after getUserInfo is called.
        model.userInfoGetSuccess.observe(this) {
            setUserInfo()
        }
        initUserInfo()
    }

    private fun initUserInfo() {
        //获取用户信息
        showLoadingDialog()
        // A stored token means a fresh fetch whose result arrives through the observer above;
        // without one, the cached entity is shown at once.
        if (!TextUtils.isEmpty(UserInfoUtils.getInstance().userInfoEntity.token)) {
            model.getUserInfo(
                this,
                UserInfoUtils.getInstance().userInfoEntity.token
            )
        } else {
            setUserInfo()
        }
        // Runs immediately after getUserInfo is called or setUserInfo returns, in both branches.
        hideLoadingDialog()
    }

    private fun setUserInfo() {
        if (UserInfoUtils.getInstance().userInfoEntity != null) {
            binding.tvSaveInfo.show()
            val userinfo = UserInfoUtils.getInstance().userInfoEntity.userInfo
            userInfoList.add(Pair("用户ID",userinfo.user_id.toString()))
            userInfoList.add(Pair("用户手机",userinfo.phone))
            userInfoList.add(Pair("用户名称",userinfo.user_name))
            // Entries are separated by blank lines, e.g. user 42 gives "用户ID：42" followed by two
            // newlines and the phone entry.
            downloadUserinfo.append(
                "用户ID：${userinfo.user_id}\n\n用户手机：${userinfo.phone}\n\n用户名称：${userinfo.user_name}"
            )

            // When getPayStatus is true, three VIP rows are added, and the matching text is
            // appended in the same order. Otherwise the list and text stop at the three basic
            // fields.
            if (SwitchKeyUtils.getPayStatus()){
                userInfoList.add(Pair("VIP类型",UserInfoUtils.getInstance().vipNameByType))
                userInfoList.add(Pair("VIP天数",UserInfoUtils.getInstance().showVipDaysByType))
                userInfoList.add(Pair("会员ID",userinfo.share_id))
                downloadUserinfo.append(
                    "\n\nVIP类型：${UserInfoUtils.getInstance().vipNameByType}\n\nVIP天数：${UserInfoUtils.getInstance().showVipDaysByType}\n\n会员ID：${userinfo.share_id}"
                )
            }
            bindAdapter.submitList(userInfoList)
        } else {
            binding.tvSaveInfo.hide()
        }
    }

    private fun initStatusBarColor() {
        // Only MODE_NIGHT_NO gets a white bar with dark icons; any other mode, including
        // follow-system, gets black with light icons.
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_NO) {
            BarUtils.setStatusBarColor(this, ColorUtils.getColor(com.zaltabex.libbasecoreui.R.color.white))
            BarUtils.setStatusBarLightMode(this, true)
        } else {
            BarUtils.setStatusBarColor(this, ColorUtils.getColor(com.zaltabex.libbasecoreui.R.color.black))
            BarUtils.setStatusBarLightMode(this, false)
        }
    }
}

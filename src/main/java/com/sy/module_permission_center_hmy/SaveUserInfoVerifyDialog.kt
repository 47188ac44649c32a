/*
 * A confirm dialog built on the shared tip layout, with its title and body set in code. Cancel
 * only dismisses. Confirm dismisses and then hands the activity and the text to the view model's
 * saveUserInfo, which does the writing.
 */
package com.sy.module_permission_center_hmy

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import com.sy.module_permission_center_hmy.databinding.ModulePermissionDialogComonTipBinding
import com.sy.module_permission_center_hmy.model.PrivacyViewModel

/** Asks before "my information" is written to a text file in Download; confirm writes it. */
class SaveUserInfoVerifyDialog(
    private val activity: Activity,
    private val privacyViewModel: PrivacyViewModel,
    private val userInfo: String
) : Dialog(activity, R.style.StyleBaseDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ModulePermissionDialogComonTipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvTitle.text = "导出个人信息"
        binding.tvContent.text = "个人信息副本将保存为文本文件，放在手机的下载（Download）目录中。"
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvConfirm.setOnClickListener {
            // Dismissed before the save is called, so the dialog closes whatever the save then
            // does.
            dismiss()
            privacyViewModel.saveUserInfo(activity, userInfo)
        }
    }
}

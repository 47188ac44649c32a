/*
 * A screen, reached through an ARouter path, with a switch for personalized ads and a fixed
 * explanation. The base class builds it through the two factory methods, then calls initView.
 * initView binds the switch to the MMKV key "recommend_switch" and styles the tail of the
 * explanation.
 */
package com.sy.module_permission_center_hmy

import com.alibaba.android.arouter.facade.annotation.Route
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.lifecycle.ViewModelProvider
import com.zaltabex.libbasecoreui.utils.MmkvUtils
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2
import com.sy.module_permission_center_hmy.databinding.ModulePermissionActivityPersonaladBinding
import com.sy.module_permission_center_hmy.model.PrivacyViewModel

@Route(path = "/PermissionCenter/route/PERSONAL_AD_MANAGER_ACTIVITY")
class PersonalAdManagerActivity : BaseViewModelActivity2<PrivacyViewModel, ModulePermissionActivityPersonaladBinding>() {

    override fun createViewModel(): PrivacyViewModel {
        // Going through ViewModelProvider keeps the same PrivacyViewModel across configuration
        // changes of this activity.
        return ViewModelProvider(this,defaultViewModelProviderFactory).get(PrivacyViewModel::class.java)
    }

    override fun createViewBinding(): ModulePermissionActivityPersonaladBinding {
        return ModulePermissionActivityPersonaladBinding.inflate(layoutInflater)
    }

    override fun initView() {
        MyStatusBarUtils.setStatusBar(this, "#FFFFFF")

        // Defaults to true when nothing is saved yet, so the switch starts on.
        binding.stRecommend.isChecked = MmkvUtils.get("recommend_switch", true)
        // Each change is written at once; a toast appears only when the switch is turned off.
        binding.stRecommend.setOnCheckedChangeListener { buttonView, isChecked ->
            MmkvUtils.save("recommend_switch",isChecked)
            if (!isChecked) {
                showToast("已关闭！")
            }
        }

        val strContent = "若您不想接受个性化广告服务，您可点击相应按钮进行关闭管理。若您选择关闭，您看到的广告数量不会减少，但本产品将不再向您展示个性化广告，您看到的广告将可能与您的偏好相关度降低。"
        val builder = SpannableStringBuilder(strContent)
        // Marks where the emphasized sentences begin. The literal contains this phrase, so the
        // index is not -1, which setSpan would reject.
        val startIndex = strContent.indexOf("若您选择关闭",0)
        val colorSpan = ForegroundColorSpan(Color.BLACK)
        // Both spans cover startIndex through the end, so the closing sentences show black and
        // bold while the first sentence keeps the TextView's own style.
        builder.setSpan(colorSpan,startIndex,strContent.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(StyleSpan(Typeface.BOLD),startIndex,strContent.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvDescribe.text = builder
    }
}

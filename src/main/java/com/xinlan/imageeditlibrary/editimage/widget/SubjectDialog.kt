/*
 * Shows the subject-name form. Cancel just dismisses. Confirm trims the typed name and refuses it
 * with a short toast when nothing is left; otherwise it hands the name to onConfirm and then
 * dismisses.
 */
package com.xinlan.imageeditlibrary.editimage.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.xinlan.imageeditlibrary.databinding.DialogSubjectBinding

/** Asks for a new subject's name; a blank name is refused. */
class SubjectDialog(context: Context, private val onConfirm: (String) -> Unit) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogSubjectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvConfirm.setOnClickListener {
            val name = binding.etContent.text.toString().trim()
            if (name.isEmpty()) {
                ToastUtils.showShort("请输入科目名称")
                // The dialog stays open so the user can try again.
                return@setOnClickListener
            }
            onConfirm(name)
            dismiss()
        }
    }
}

/*
 * A full-screen dialog with three tappable views: ivCancel, tvXiaoXue and tvZhongXue. Each one
 * runs its own optional callback and then dismisses the dialog. The click handlers read the
 * callback fields only when tapped, so the setters can be called before or after show().
 */
package com.zaltabex.module_host.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.zaltabex.module_host.R
import com.zaltabex.module_host.databinding.ModuleDialogSelectclassBinding

class SelectClassDialog(context: Context) : Dialog(context,R.style.DigitalNumDialog) {
    private var onJustXiaoXueListener: (() -> Unit)? = null
    private var onJustZhongXueListener: (() -> Unit)? = null
    private var onLeftBtnClickListener: (() -> Unit)? = null

    /**
     * Inflated on first use, which is the setContentView call in onCreate.
     */
    private val binding by lazy {
        ModuleDialogSelectclassBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The window can be null, so the copied attributes are written back only when present;
        // that write-back is what applies the full-screen size.
        val attributes = window?.attributes
        if (attributes != null) {
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT //设置宽度
            attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
            window?.attributes = attributes
        }
        // Outside touches no longer close the dialog, but Back still cancels by default, and then
        // none of the callbacks run.
        setCanceledOnTouchOutside(false)
        binding.ivCancel.setOnClickListener {
            onLeftBtnClickListener?.invoke()
            dismiss()
        }
        binding.tvXiaoXue.setOnClickListener {
            onJustXiaoXueListener?.invoke()
            dismiss()
        }
        binding.tvZhongXue.setOnClickListener {
            onJustZhongXueListener?.invoke()
            dismiss()
        }
    }

    fun setOnLeftBtnClickListener(onLeftBtnClickListener: () -> Unit) {
        this.onLeftBtnClickListener = onLeftBtnClickListener
    }

    /**
     * Despite the parameter name, this sets the callback for tvXiaoXue.
     */
    fun setOnXiaoxueListener(onRightBtnClickListener: () -> Unit) {
        this.onJustXiaoXueListener = onRightBtnClickListener
    }

    fun setOnZhongxueListener(onRightBtnClickListener: () -> Unit) {
        this.onJustZhongXueListener = onRightBtnClickListener
    }
}

/*
 * A two-button tip dialog. The full constructor stores a title, content and button labels, which
 * onCreate writes over the layout defaults; the one-argument constructor keeps the layout text.
 * Each button dismisses the dialog, then calls the callback set through its setter. onStart fixes
 * the width at 287dp with wrapped height, allows dismissal by an outside tap, and clears the
 * binding on dismiss.
 */
package com.sy.module_permission_center_hmy.dialog

import android.content.Context
import android.os.Bundle
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.SizeUtils
import com.sy.module_permission_center_hmy.R
import com.sy.module_permission_center_hmy.databinding.ModulePermissionDialogComonTipBinding

/**
 * 通用提示对话框
 */
class CommonTipDialog : Dialog {
    private var binding: ModulePermissionDialogComonTipBinding? = null

    private var title:String? = null
    private var content:String? = null
    private var cancelStr:String? = null
    private var confirmStr:String? = null

    private var onCancelClick:((View)->Unit)? = null
    private var onConfirmClick:((View)->Unit)? = null

    constructor(context: Context):super(context,R.style.StyleBaseDialog)
    constructor(context: Context,title:String,content:String,cancelStr:String,confirmStr:String):super(context,R.style.StyleBaseDialog){
        this.title = title
        this.content = content
        this.cancelStr = cancelStr
        this.confirmStr = confirmStr
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ModulePermissionDialogComonTipBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // Null fields leave the layout's own text in place.
        title?.let{
            binding!!.tvTitle.text = it
        }
        content?.let{
            binding!!.tvContent.text = it
        }
        cancelStr?.let{
            binding!!.tvCancel.text = it
        }
        confirmStr?.let{
            binding!!.tvConfirm.text = it
        }

        // Dismissing before the callback means the callback runs with the dialog already closing;
        // it receives the tapped view.
        binding!!.tvCancel.setOnClickListener {
            dismiss()
            onCancelClick?.invoke(it)
        }
        binding!!.tvConfirm.setOnClickListener {
            dismiss()
            onConfirmClick?.invoke(it)
        }
    }

    override fun onStart() {
        super.onStart()
        // 287dp is converted to pixels for the current screen density every time the dialog
        // starts; the height wraps the content.
        resetWidthHeight(SizeUtils.dp2px(287f),ViewGroup.LayoutParams.WRAP_CONTENT)
        // An outside tap closes the dialog without calling either callback.
        setCanceledOnTouchOutside(true)

        setOnDismissListener {
            binding = null
        }
    }

    /**
     * Takes pixel sizes or LayoutParams constants; if there is no window, nothing changes.
     */
    fun resetWidthHeight(width:Int,height:Int){
        val attributes = window?.attributes
        attributes?.let { wparams ->
            wparams.width = width
            wparams.height = height
            window?.attributes = wparams
        }
    }


    /**
     * Replaces any earlier callback; without one, the cancel button only dismisses.
     */
    fun setOnCancelClick(cancelClick: (View)->Unit){
        onCancelClick = cancelClick
    }

    fun setOnConfirmClick(confirmClick: (View)->Unit){
        onConfirmClick = confirmClick
    }
}

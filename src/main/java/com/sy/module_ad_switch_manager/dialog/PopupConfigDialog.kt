/*
 * A dialog offering ad, VIP or cancel choices, which passes each tap to an optional listener and
 * then dismisses itself. onCreate inflates the layout and reads the shared
 * AdShowHelper.adModeConfig. When that config has a pay_model, a non-empty dialog_paper replaces
 * the title, and the close icon replaces the cancel text.
 */
package com.sy.module_ad_switch_manager.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.zaltabex.libbasecoreui.data.entity.ad.AdModeConfig
import com.sy.module_ad_switch_manager.AdShowHelper
import com.sy.module_ad_switch_manager.R
import com.sy.module_ad_switch_manager.databinding.DialogPopupConfigBinding
import com.sy.module_ad_switch_manager.listener.OnPopupClickButtonListener

/**
 * 弹出配置弹窗
 */
class PopupConfigDialog : Dialog {
    /**
     * Set in onCreate and cleared by the dismiss listener; the `!!` accesses assume they run
     * between those two points.
     */
    private var binding: DialogPopupConfigBinding? = null

    /**
     * Read at tap time, so it can be set after show(); while null, taps only dismiss.
     */
    private var onPopupClickButtonListener: OnPopupClickButtonListener? = null

    constructor(context: Context) : super(context, R.style.StylePopupDialog)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogPopupConfigBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        val adModeConfig: AdModeConfig? = AdShowHelper.adModeConfig

        // If the config or its pay_model is null, the title and the two cancel controls keep their
        // layout state.
        adModeConfig?.let { insertConfig ->
            insertConfig.pay_model?.let { payModel ->
                // 纸条内容
                if (!payModel.dialog_paper.isNullOrEmpty()) {
                    binding!!.tvTitle.text = payModel.dialog_paper
                }

                binding!!.ivClose.visibility = View.VISIBLE
                binding!!.tvCancel.visibility = View.GONE
            }
        }

        // The close icon and the cancel text both report onCancelClick; the listener runs before
        // dismiss().
        binding!!.ivClose.setOnClickListener {
            onPopupClickButtonListener?.onCancelClick()
            dismiss()
        }

        binding!!.tvCancel.setOnClickListener {
            onPopupClickButtonListener?.onCancelClick()
            dismiss()
        }

        binding!!.tvAd.setOnClickListener {
            onPopupClickButtonListener?.onAdClick()
            dismiss()
        }

        binding!!.tvVip.setOnClickListener {
            onPopupClickButtonListener?.onVipClick()
            dismiss()
        }

        // Tapping outside never dismisses; the back key reports onCancelClick like the close controls.
        setCanceledOnTouchOutside(false)
        // Calling dismiss() from the buttons does not fire this cancel listener, so a button tap
        // never reports onCancelClick twice.
        setOnCancelListener {
            onPopupClickButtonListener?.onCancelClick()
        }

        setOnDismissListener {
            binding = null
        }
    }

    fun setOnPopupClickButtonListener(listener: OnPopupClickButtonListener) {
        onPopupClickButtonListener = listener
    }
}

/*
 * Shows the app's permission entries in a RecyclerView, each row with an allow or deny badge, and
 * opens a bottom sheet with the entry's name and description when a row is tapped. initView sets
 * up the status bar, the tip sheet, the settings button and a custom ViewBindAdapter that reads
 * its bind and click lambdas from a BindViewAdapterConfig. onResume asks PrivacyViewModel for the
 * data and either shows the empty tip or submits the list to that adapter. initView has to run
 * first, because the onResume observer uses bindAdapter and the click handler uses the sheet built
 * in initTipDialog.
 */
package com.sy.module_permission_center_hmy

import com.alibaba.android.arouter.facade.annotation.Route
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.PermissionUtils
import com.zaltabex.libbasecoreui.recycler.BindViewAdapterConfig
import com.zaltabex.libbasecoreui.recycler.DefaultDiffCallback
import com.zaltabex.libbasecoreui.recycler.FooterViewHolder
import com.zaltabex.libbasecoreui.recycler.HeaderViewHolder
import com.zaltabex.libbasecoreui.recycler.ViewBindAdapter
import com.zaltabex.libbasecoreui.recycler.ViewBindViewHolder
import com.xinlan.imageeditlibrary.hide
import com.xinlan.imageeditlibrary.show
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sy.module_permission_center_hmy.databinding.ModulePermissionActivityManagerBinding
import com.sy.module_permission_center_hmy.databinding.ModulePermissionDialogPermissionTipBinding
import com.sy.module_permission_center_hmy.databinding.ModulePermissionItemManagerBinding
import com.sy.module_permission_center_hmy.entity.PermissionData
import com.sy.module_permission_center_hmy.model.PrivacyViewModel

/**
 * Registers the activity with ARouter under this path, so other modules open it by this string and
 * not by class reference.
 */
@Route(path = "/PermissionCenter/route/PERMISSION_MANAGER_ACTIVITY")
public class PermissionManagerActivity : BaseViewModelActivity2<PrivacyViewModel, ModulePermissionActivityManagerBinding>() {

    /**
     * The sheet and its binding are created once in initTipDialog and reused for every tap;
     * showTipDialog only rewrites their text.
     */
    private var tipDialog: BottomSheetDialog? = null
    private var tipBinding: ModulePermissionDialogPermissionTipBinding? = null

    /**
     * Assigned in initView; the observer in onResume calls submitList on it, so it must be set
     * before any data arrives.
     */
    private lateinit var bindAdapter: ViewBindAdapter<PermissionData, ModulePermissionItemManagerBinding>

    override fun createViewModel(): PrivacyViewModel {
        // Scoping the provider to this activity keeps the same PrivacyViewModel across
        // configuration changes.
        return ViewModelProvider(this, defaultViewModelProviderFactory)[PrivacyViewModel::class.java]
    }

    override fun createViewBinding(): ModulePermissionActivityManagerBinding {
        return ModulePermissionActivityManagerBinding.inflate(layoutInflater)
    }

    public override fun initView() {
        initStatusBarColor()

        initTipDialog()

        // Opens this app's system details page, where grants are changed; coming back runs
        // onResume, which reloads the list.
        binding.tvGoSetting.setOnClickListener {
            PermissionUtils.launchAppDetailsSettings()
        }

        with(binding.rclPrivacyManager) {

            // The adapter below reads config.bindView and config.mOnItemClick directly, so this
            // config has to be complete before any row binds.
            val config = BindViewAdapterConfig<PermissionData, ModulePermissionItemManagerBinding>().apply {
                onBindView { itemViewHolder, itemData, _ ->
                    with(itemViewHolder) {
                        tvName.text = itemData.name

                        // Only an allowed entry of type 2 hides the badge; an entry of any other
                        // type shows it even when allowed.
                        if (itemData.type == 2 && itemData.isAllow) {
                            tvIsAllow.visibility = View.GONE
                            cvIsAllow.visibility = View.GONE
                        } else {
                            // Both views are made visible again because holders are recycled, and
                            // a holder last used for a hidden type-2 row would otherwise stay
                            // hidden.
                            cvIsAllow.visibility = View.VISIBLE
                            tvIsAllow.visibility = View.VISIBLE
                            if (itemData.isAllow) {
                                tvIsAllow.text = "允许"
                                tvIsAllow.setTextColor(ColorUtils.getColor(R.color.color_100fa575))
                                cvIsAllow.setCardBackgroundColor(ColorUtils.getColor(R.color.color_100fa575))
                                tvIsAllow.setBackgroundResource(R.drawable.module_permission_rect_100fa575)
                            } else {
                                tvIsAllow.text = "不允许"
                                tvIsAllow.setTextColor(ColorUtils.getColor(R.color.color_100ff6b6b))
                                cvIsAllow.setCardBackgroundColor(ColorUtils.getColor(R.color.color_100ff6b6b))
                                tvIsAllow.setBackgroundResource(R.drawable.module_permission_rect_100ff6b6b)
                            }
                        }
                    }
                }

                // Every row tap opens the tip sheet filled with that row's data.
                onItemClick { _, itemData, _ ->
                    showTipDialog(itemData)
                }
            }

            // Refresh the whole list after a click or long click
            val isRefresh = false

            // Overrides creation and binding so rows use the item binding, header and footer use
            // their own holders, and click listeners go through config.
            bindAdapter = object : ViewBindAdapter<PermissionData, ModulePermissionItemManagerBinding>(DefaultDiffCallback()) {

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                    return when (viewType) {
                        typeHeader -> HeaderViewHolder(headerViewBinding!!)
                        typeFooter -> FooterViewHolder(footerViewBinding!!)
                        else -> ViewBindViewHolder(
                            ModulePermissionItemManagerBinding.inflate(
                                LayoutInflater.from(this@with.context), parent, false
                            )
                        )
                    }
                }

                @Suppress("UNCHECKED_CAST")
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    // Header and footer positions are not bound here; only normal rows get data
                    // and listeners.
                    if (getItemViewType(position) == typeNormal) {
                        // Skip the header row when mapping to the data position
                        val itemPosition = if (headerViewBinding != null) position - 1 else position
                        val itemHolder = holder as ViewBindViewHolder<ModulePermissionItemManagerBinding>
                        // With a header, adapter position 3 binds item 2; without one, it binds
                        // item 3.
                        config.bindView.invoke(itemHolder.bindView, getItem(itemPosition), itemPosition)
                        // Listeners are set again on each bind, so a recycled holder does not keep
                        // the listener of the row it showed before.
                        holder.itemView.setOnClickListener {
                            config.mOnItemClick?.invoke(itemHolder.bindView, getItem(itemPosition), itemPosition)
                            if (isRefresh) {
                                notifyDataSetChanged()
                            }
                        }
                        holder.itemView.setOnLongClickListener {
                            config.mOnItemLongClick?.invoke(itemHolder.bindView, getItem(itemPosition), itemPosition)
                            if (isRefresh) {
                                notifyDataSetChanged()
                            }
                            // Returning true consumes the long press, so no ordinary click fires
                            // after it.
                            true
                        }
                    }
                }
            }

            // Only the decoration at index 0 is removed before the config decoration is added;
            // with two existing decorations, the second stays.
            config.itemDecoration?.let {
                if (itemDecorationCount > 0) {
                    this.removeItemDecoration(getItemDecorationAt(0))
                }
                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        it(outRect, view, parent, state)
                    }
                })
            }
            // Falls back to a LinearLayoutManager, which lays rows out vertically, when the config
            // names no layout manager.
            this.layoutManager = config.layoutManger ?: LinearLayoutManager(
                this.context
            )

            this.adapter = bindAdapter

            // Header and footer are attached after the adapter is set, which changes the position
            // offset used in onBindViewHolder.
            config.headerViewBinding?.let {
                bindAdapter.addHeader(it)
            }

            config.footerViewBinding?.let {
                bindAdapter.addFooter(it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The observer is tied to this activity's lifecycle, so results are delivered only while
        // it is at least started.
        model.getPermissionInfo(this).observe(this) {
            if (it == null || it.isEmpty()) {
                binding.tvEmptyTip.show()
                binding.rclPrivacyManager.hide()
            } else {
                binding.tvEmptyTip.hide()
                binding.rclPrivacyManager.show()
                // submitList diffs the new list against the current one with DefaultDiffCallback
                // and updates only the rows that changed.
                bindAdapter.submitList(it)
            }
        }
    }

    /**
     * 显示提示弹框
     */
    private fun showTipDialog(itemData: PermissionData) {
        // Safe calls make this a no-op on the text once onDestroy has cleared tipBinding.
        tipBinding?.tvName?.text = itemData.name
        tipBinding?.tvDescribe?.text = itemData.describe
        tipDialog?.show()
    }

    /**
     * 初始化弹框
     */
    private fun initTipDialog() {
        tipDialog = BottomSheetDialog(this, R.style.StyleBaseDialog)
        tipBinding = ModulePermissionDialogPermissionTipBinding.inflate(layoutInflater)
        // The sheet's content is the inflated tip layout, whose tvName and tvDescribe views
        // showTipDialog fills in.
        tipDialog!!.setContentView(tipBinding!!.root)
    }

    /**
     * 初始化状态栏颜色
     */
    private fun initStatusBarColor() {

        // Only MODE_NIGHT_NO gives a white bar with dark icons; every other mode, including
        // follow-system, gives a black bar with light icons.
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_NO) {
            BarUtils.setStatusBarColor(this, ColorUtils.getColor(com.zaltabex.libbasecoreui.R.color.white))
            BarUtils.setStatusBarLightMode(this, true)
        } else {
            BarUtils.setStatusBarColor(this, ColorUtils.getColor(com.zaltabex.libbasecoreui.R.color.black))
            BarUtils.setStatusBarLightMode(this, false)
        }

    }

    override fun onDestroy() {
        // Drops the binding reference before the base teardown, so the activity no longer refers
        // to the sheet's views through it.
        tipBinding = null
        super.onDestroy()
    }

}

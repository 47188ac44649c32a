/*
 * Shows a list of strings in a RecyclerView, drawing each item with the
 * ModulePermissionItemSettingBinding row layout, and can add header and footer rows through the
 * base ViewBindAdapter. onCreateViewHolder picks a holder by view type. onBindViewHolder passes
 * each item row to the config's bindView callback and wires click and long-click handlers to the
 * config's optional callbacks. When isRefresh is set, every handled click is followed by a full
 * redraw.
 */
package com.sy.module_permission_center_hmy

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.zaltabex.libbasecoreui.recycler.BindViewAdapterConfig
import com.zaltabex.libbasecoreui.recycler.FooterViewHolder
import com.zaltabex.libbasecoreui.recycler.HeaderViewHolder
import com.zaltabex.libbasecoreui.recycler.ViewBindAdapter
import com.zaltabex.libbasecoreui.recycler.ViewBindViewHolder
import com.sy.module_permission_center_hmy.databinding.ModulePermissionItemSettingBinding

class AgreementAdapter(
    private val recyclerView: RecyclerView, private val adapterConfig: BindViewAdapterConfig<String, ModulePermissionItemSettingBinding>, private val isRefresh: Boolean,
    diffCallback: DiffUtil.ItemCallback<String>
): ViewBindAdapter<String, ModulePermissionItemSettingBinding>(diffCallback){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            typeHeader -> {
                HeaderViewHolder(headerViewBinding!!)
            }

            typeFooter -> {
                FooterViewHolder(footerViewBinding!!)
            }

            else -> {
                // The generated binding's static inflate(LayoutInflater, ViewGroup, boolean) is
                // found by reflection and called with a null receiver. Boolean::class.java
                // resolves to the primitive boolean, so the signature matches. Passing false lets
                // RecyclerView attach the row itself.
                val bindView: ViewBinding =
                        ModulePermissionItemSettingBinding::class.java.getMethod(
                            "inflate",
                            LayoutInflater::class.java,
                            ViewGroup::class.java,
                            Boolean::class.java
                        ).invoke(null, LayoutInflater.from(recyclerView.context), parent, false)
                        as ModulePermissionItemSettingBinding
                ViewBindViewHolder(bindView)
            }
        }

    }

    @Suppress("UNCHECKED_CAST")
    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(getItemViewType(position)) {
            typeNormal -> {
                // Item index excludes the header row
                val pos: Int = if(headerViewBinding != null) position - 1
                else position
                val viewHolder = (holder as ViewBindViewHolder<ModulePermissionItemSettingBinding>).bindView
                // Example: with a header, adapter position 3 gives item 2, so bindView receives
                // getItem(2) and index 2; without a header it receives index 3.
                adapterConfig.bindView.invoke(viewHolder, getItem(pos), pos)

                // The item index is read from the holder's current position at click time.
                holder.itemView.setOnClickListener {
                    // Each bind replaces the listeners on the recycled view, so only the latest
                    // pair runs; a NO_POSITION result ends the click with no callback.
                    val clickPos = itemIndex(holder)
                    if (clickPos == RecyclerView.NO_POSITION) return@setOnClickListener
                    adapterConfig.mOnItemClick?.invoke(holder.bindView, getItem(clickPos), clickPos)
                    if(isRefresh) {
                        // The full rebind runs bindView again for every visible row, so rows show
                        // whatever the callback changed.
                        notifyDataSetChanged()
                    }
                }

                holder.itemView.setOnLongClickListener {
                    val clickPos = itemIndex(holder)
                    if (clickPos == RecyclerView.NO_POSITION) return@setOnLongClickListener true
                    adapterConfig.mOnItemLongClick?.invoke(holder.bindView, getItem(clickPos), clickPos)
                    if(isRefresh) {
                        notifyDataSetChanged()
                    }
                    // Returning true marks the long press as handled, so no normal click follows
                    // it.
                    true
                }
            }
        }
    }
}

/*
 * Shows a single-choice list of strings. selectIndex marks the highlighted row and can be set by a
 * tap, which also passes the item to listener, or from outside through notifyItemSelect. Either
 * way the whole list is redrawn, so the old row loses its selected state.
 */
package com.xinlan.imageeditlibrary.editimage.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xinlan.imageeditlibrary.R

class ExaminationAdapter(
    list: MutableList<String>? = null,
    val listener: (String) -> Unit
) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_examination, list) {

    /**
     * Starting at 0 means the first row is highlighted before any tap. A value outside the list
     * highlights no row.
     */
    var selectIndex = 0

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getView<TextView>(R.id.tv_subject).apply {
            text = item
            // The highlight is tied to the position, not to the item text.
            isSelected = selectIndex == holder.absoluteAdapterPosition
        }
        holder.itemView.setOnClickListener {
            selectIndex = holder.absoluteAdapterPosition
            listener(item)
            notifyDataSetChanged()
        }
    }

    /**
     * This changes the highlight without calling listener.
     */
    fun notifyItemSelect(index: Int) {
        selectIndex = index
        notifyDataSetChanged()
    }

}

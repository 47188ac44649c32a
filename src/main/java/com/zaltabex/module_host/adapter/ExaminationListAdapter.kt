/*
 * Binds error-book entries to list rows, showing the creation date, a one-based item number, the
 * type text and an image loaded with no caching. Taps go to one callback with an action code:
 * "modify" for the row and "delete" for the delete icon. The listener is lateinit, so
 * setOnClickListener must be called before any row can be tapped.
 */
package com.zaltabex.module_host.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaltabex.libbasecoreui.utils.TimeUtils
import com.zaltabex.module_home.db.ErrorBookEntity
import com.zaltabex.module_host.R

class ExaminationListAdapter(list: MutableList<ErrorBookEntity>? = null) :
    BaseQuickAdapter<ErrorBookEntity, BaseViewHolder>(R.layout.item_examination_list, list) {

    fun setOnClickListener(listener: (code: String, entity: ErrorBookEntity) -> Unit) {
        this.listener = listener
    }

    private lateinit var listener: (code: String, entity: ErrorBookEntity) -> Unit

    override fun convert(holder: BaseViewHolder, item: ErrorBookEntity) {
        // The adapter position is zero-based, so the first row shows number 1.
        holder.setText(
            R.id.tv_title,
            TimeUtils.dateString2(item.createTime) + " 题号:" + (holder.absoluteAdapterPosition + 1)
        )
            .setText(R.id.tv_type, item.type)
        // Both memory and disk caching are off, so each bind reads the image from its path again.
        Glide
            .with(context)
            .load(item.examinationImgPath)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(holder.getView<ImageView>(R.id.iv_cover))

        holder.itemView.setOnClickListener {
            listener("modify", item)
        }
        holder.getView<ImageView>(R.id.iv_delete).setOnClickListener {
            listener("delete", item)
        }
    }
}

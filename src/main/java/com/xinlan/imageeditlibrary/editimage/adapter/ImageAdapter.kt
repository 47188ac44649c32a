/*
 * Shows images from local file paths, each with a delete button and a tap-to-preview action. Glide
 * loads every image with both memory and disk caching turned off, so a file rewritten at the same
 * path shows its current content.
 */
package com.xinlan.imageeditlibrary.editimage.adapter

import android.widget.ImageView
import com.blankj.utilcode.util.FileUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xinlan.imageeditlibrary.R
import com.xinlan.imageeditlibrary.editimage.widget.ImagePreviewDialog

class ImageAdapter(imgPathList: MutableList<String>? = null) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_answer_note_img, imgPathList) {

    override fun convert(holder: BaseViewHolder, item: String) {
        Glide.with(holder.itemView.context)
            .load(item)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(holder.getView<ImageView>(R.id.iv_cover))
        holder.getView<ImageView>(R.id.iv_delete).setOnClickListener {
            // The path is read from data at the current position, not from the captured item, so a
            // row that moved after an earlier deletion removes its own file. The file is deleted
            // first, then its list entry.
            FileUtils.delete(data[holder.absoluteAdapterPosition])
            data.removeAt(holder.absoluteAdapterPosition)
            // A full refresh rebinds every row, so each row's listeners see the shifted positions.
            notifyDataSetChanged()
        }
        holder.itemView.setOnClickListener {
            // The preview uses the path that was bound when this row was last converted.
            ImagePreviewDialog(context, item).apply {
                show()
            }
        }
    }

}

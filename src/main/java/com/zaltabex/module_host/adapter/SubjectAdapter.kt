/*
 * Shows each subject as a row with its name, a slash and its number, plus a cover drawable. A long
 * press opens a confirmation dialog, and the adapter's context must be an AppCompatActivity for
 * it. On OK, the subject is removed from the adapter's list and the row removal is announced. The
 * remaining list is then saved under the subject-name key, so the deletion lasts.
 */
package com.zaltabex.module_host.adapter

import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaltabex.libbasecoreui.myconstant.KVConstants
import com.zaltabex.libbasecoreui.utils.MmkvUtils
import com.zaltabex.module_host.R
import com.kongzue.dialog.v3.MessageDialog
import com.xinlan.imageeditlibrary.editimage.widget.SubjectEntity

class SubjectAdapter(list: MutableList<SubjectEntity>? = null) :
    BaseQuickAdapter<SubjectEntity, BaseViewHolder>(R.layout.item_subject, list) {
    override fun convert(holder: BaseViewHolder, item: SubjectEntity) {
        holder.setText(R.id.tv_subject, item.name + "/" + item.number)
            .setImageResource(R.id.iv_cover,item.cover)

        holder.itemView.setOnLongClickListener {
            MessageDialog.show(
                context as AppCompatActivity,
                "确认删除科目\"${item.name}\"吗?",
                "",
                "确认",
                "取消"
            )
                .setOnOkButtonClickListener { baseDialog, v ->
                    data.remove(item)
                    notifyItemRemoved(holder.absoluteAdapterPosition)
                    MmkvUtils.saveList(KVConstants.KEY_SUBJECT_NAME, data)
                    baseDialog.doDismiss()
                    true
                }
            // Returning false leaves the long press unconsumed.
            false
        }
    }
}

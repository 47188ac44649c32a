/*
 * Shows a read-only review list of answered questions: initView reads the questions and the
 * recorded choices from the starting Intent and hands both to JiexiAdapter, which pairs them by
 * position. Each row parses the question's options from JSON, colours the correct letters and
 * compares the recorded choice with the answer string.
 */
package com.zaltabex.module_host.activity

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.xinlan.imageeditlibrary.hide
import com.xinlan.imageeditlibrary.show
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2
import com.zaltabex.module_host.databinding.FragmentJiexiBinding
import com.zaltabex.module_host.databinding.ItemJiexiBinding
import com.zaltabex.module_host.db.ABCDBean
import com.zaltabex.module_host.db.CopyDuPinKownBean
import com.zaltabex.module_host.db.DuPinKownBean

/**
 * Answer analysis: each question of TIMUJIEXI with its options, the right answer (its option in
 * green) and the choice recorded in RESULTALLTIMU at the same index (status 1 to 4 for A to D).
 */
class DaAnJieXiActivity : BaseViewModelActivity2<BaseViewModel2, FragmentJiexiBinding>() {
    override fun createViewModel(): BaseViewModel2 = BaseViewModel2()

    override fun createViewBinding(): FragmentJiexiBinding = FragmentJiexiBinding.inflate(layoutInflater)

    override fun initView() {
        MyStatusBarUtils.setStatusBar(this, "#ffffff")
        // A missing or wrongly typed extra gives an empty list, so the screen shows no rows rather
        // than failing; the choices may be null, which marks every question unanswered.
        val timuList = intent.getSerializableExtra("TIMUJIEXI") as? List<DuPinKownBean> ?: emptyList()
        val copyTi = intent.getSerializableExtra("RESULTALLTIMU") as? List<CopyDuPinKownBean>
        binding.tvTitle.text = "答案解析"
        binding.ivBack.setOnClickListener { finish() }
        binding.rvItem.layoutManager = LinearLayoutManager(this)
        binding.rvItem.adapter = JiexiAdapter(timuList, copyTi)
    }

    class JiexiAdapter(val list: List<DuPinKownBean>, val copyTi: List<CopyDuPinKownBean>?) :
        RecyclerView.Adapter<JiexiAdapter.Holder>() {
        class Holder(val binding: ItemJiexiBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(ItemJiexiBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = list.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val bean = list[position]
            val b = holder.binding
            b.tvBiaoti.text = "${position + 1}. ${bean.question}"
            // options is a JSON string parsed into ABCDBean, which is then read by index and size
            // like a list.
            val options: ABCDBean = GsonUtils.fromJson(bean.options, ABCDBean::class.java)
            // Only four option views exist, so options past the fourth aren't shown; with two
            // options, C and D take the else branch.
            listOf(b.tvA, b.tvB, b.tvC, b.tvD).forEachIndexed { i, tv ->
                if (i < options.size) {
                    tv.text = options[i]
                    // The letter at the same index is looked up in the answer string, so answer
                    // "AC" colours both A and C; both colours are set explicitly, so a recycled
                    // row keeps nothing from its last question.
                    tv.setTextColor(if (bean.answer.contains("ABCD"[i])) Color.parseColor("#2E7D32") else Color.parseColor("#333333"))
                    tv.show()
                } else {
                    tv.hide()
                }
            }
            b.tvDaAn.text = "正确答案：${bean.answer}"
            // The choice is taken from the same index of the recorded list; a null list, a shorter
            // list or a status outside 1 to 4 all give null.
            val chosen = when (copyTi?.getOrNull(position)?.status) {
                1 -> "A"
                2 -> "B"
                3 -> "C"
                4 -> "D"
                else -> null
            }
            b.tvDaAnJiexi.text = when {
                chosen == null -> "你的答案：未作答"
                // contains means a multi-letter answer such as "AC" counts the choice A as
                // correct.
                bean.answer.contains(chosen) -> "你的答案：$chosen（正确）"
                else -> "你的答案：$chosen（错误）"
            }
        }
    }
}

/*
 * Fills the home tab's three lists with one generic RowAdapter, each given a layout and a bind
 * function; the bind functions set pictures and titles from fixed lists and start the matching
 * activity with the row's position as an int extra. categories is built here, while the activity
 * and article entries come from the module's top-level lists.
 */
package com.zaltabex.module_host.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelFragment2
import com.zaltabex.module_host.R
import com.zaltabex.module_host.activity.HuoDongFragment
import com.zaltabex.module_host.activity.PlaySubFragment
import com.zaltabex.module_host.activity.WenZhangFragment
import com.zaltabex.module_host.databinding.FragmentHomeBinding
import com.zaltabex.module_host.databinding.ItemShouyeHuodongBinding
import com.zaltabex.module_host.databinding.ItemShouyeHuodongCzBinding
import com.zaltabex.module_host.huodongimglist
import com.zaltabex.module_host.huodonglist
import com.zaltabex.module_host.img4list
import com.zaltabex.module_host.img6list
import com.zaltabex.module_host.wenzhangimglist
import com.zaltabex.module_host.wenzhanglist

/**
 * The home tab: the video categories (each opens PlaySubFragment with its `type`), the activities
 * (HuoDongFragment with `huodong`) and the articles (WenZhangFragment with `wenzhang`).
 */
@Route(path = "/home/route/HOME_PAGE")
class MyShouyeFragment : BaseViewModelFragment2<BaseViewModel2, FragmentHomeBinding>() {

    /** The categories in PlaySubFragment's `type` order: name and card picture. */
    private val categories by lazy {
        // The position in this list is the type extra, so reordering entries changes which
        // category each card opens; the last two use the first entry of img6list and img4list, and
        // first throws if either list is empty.
        listOf(
            "禁毒课堂" to R.mipmap.sy_card_jdkt,
            "安全教育" to R.mipmap.sy_card_aqky,
            "心理健康" to R.mipmap.sy_card_xljk,
            "家庭教育" to R.mipmap.sy_card_jtjy,
            "耕读教育" to R.mipmap.sy_card_gdkt,
            "品德教育" to R.mipmap.sy_card_pdjy,
            "影视教育" to img6list.first(),
            "防疫教育" to img4list.first(),
        )
    }

    override fun createViewModel(): BaseViewModel2 {
        return BaseViewModel2()
    }

    override fun createViewBinding(): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(layoutInflater)
    }

    override fun initView(containerView: View?) {
        // Four columns, so the eight categories fill two rows.
        binding.rvItem.layoutManager = GridLayoutManager(requireContext(), 4)
        // The bind function's position parameter is named type here because it is passed on
        // unchanged.
        binding.rvItem.adapter = RowAdapter(categories, R.layout.item_shouye_tag) { view, type, item ->
            view.findViewById<ImageView>(R.id.ivPic).setImageResource(item.second)
            view.findViewById<TextView>(R.id.tvBiaoti).text = item.first
            view.setOnClickListener { open(PlaySubFragment::class.java, "type", type) }
        }
        binding.rvItem2.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvItem2.adapter = RowAdapter(huodonglist, R.layout.item_shouye_huodong) { view, index, item ->
            val row = ItemShouyeHuodongBinding.bind(view)
            // Pictures cycle when there are fewer pictures than entries: with 3 pictures, index 4
            // gets picture 1.
            row.ivPic.setImageResource(huodongimglist[index % huodongimglist.size])
            row.tvHdTag.setImageResource(R.mipmap.jiaobiao_hdz)
            row.tvBiaoti.text = item.second
            row.tvTime.text = "来自微信公众号"
            view.setOnClickListener { open(HuoDongFragment::class.java, "huodong", index) }
        }
        binding.rvItem3.layoutManager = LinearLayoutManager(requireContext())
        binding.rvItem3.adapter = RowAdapter(wenzhanglist, R.layout.item_shouye_huodong_cz) { view, index, item ->
            val row = ItemShouyeHuodongCzBinding.bind(view)
            row.ivPic.setImageResource(wenzhangimglist[index % wenzhangimglist.size])
            row.tvBiaoti.text = item.second
            // The badge depends only on position, e.g. index 20 falls in the third block and reads
            // 安全, index 30 reads 禁毒.
            row.tvHdTag.text = articleTopic(index)
            row.tvTime.text = "来自微信公众号"
            view.setOnClickListener { open(WenZhangFragment::class.java, "wenzhang", index) }
        }
    }

    override fun initData() {
    }

    /** wenzhanglist runs in blocks: 6 on epidemic prevention, 12 on family and mind, 6 on safety, 6 on drugs. */
    private fun articleTopic(index: Int) = when {
        // Branches are tested in order, so each bound is exclusive: index 6 already counts as
        // 家庭心理.
        index < 6 -> "防疫"
        index < 18 -> "家庭心理"
        index < 24 -> "安全"
        else -> "禁毒"
    }

    private fun open(page: Class<*>, extra: String, index: Int) {
        // The index travels as an Int extra under the given name.
        startActivity(Intent(requireContext(), page).putExtra(extra, index))
    }

    /** Rows of one layout, each bound by bind(view, position, item). */
    private class RowAdapter<T>(
        private val items: List<T>,
        private val layout: Int,
        private val bind: (View, Int, T) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = items.size

        /**
         * An anonymous holder is enough because bind works on itemView directly; every row uses
         * the same layout, so viewType is ignored.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // A recycled row is rebound in full and its click listener replaced, so it opens the
            // entry at its new position.
            bind(holder.itemView, position, items[position])
        }
    }
}

/*
 * Adapts a list of data items to a RecyclerView, with Pangle express ads between them. rows()
 * builds one flat list of data items and AdRow wrappers, and view types, holders and binding all
 * read from it. refreshDatas replaces the data, rebuilds the rows and asks for a fresh batch of
 * ads; when they arrive, the previous ads are destroyed and the rows are rebuilt again. VB is
 * inflated through the static inflate method of bindingClass.
 */
package com.zaltabex.lib_ad.ext

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

/**
 * Shows every data row, bound by [bind], and a Pangle express ad row after every [interval] data
 * rows once ads have loaded. No ads are asked for VIPs, with the ad switch off or without a slot id.
 */
class NativeExpressAdapter<T, VB : ViewBinding>(
    private val isVip: Boolean,
    private val adOpen: Boolean,
    private val activity: Activity,
    private val recyclerView: RecyclerView,
    private val bindingClass: Class<VB>,
    private val interval: Int = 4,
    private val adId: String,
    data: List<T>,
    private val bind: (RecyclerView.ViewHolder, VB, T) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Wrapping the ad lets getItemViewType tell ad rows from data rows by type alone.
     */
    private class AdRow(val ad: TTNativeExpressAd)
    class BindingHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)
    class AdHolder(val container: FrameLayout) : RecyclerView.ViewHolder(container)

    private var datas: List<T> = data
    private var ads: List<TTNativeExpressAd> = emptyList()
    /**
     * Built with no ads, so only data rows show until refreshDatas has run and its ads have
     * arrived.
     */
    private var rows: List<Any?> = rows()

    private fun rows(): List<Any?> {
        val rows = ArrayList<Any?>()
        datas.forEachIndexed { index, item ->
            rows.add(item)
            // With interval 4, data index 3 takes ad 0 and index 7 takes ad 1; once the ads run
            // out, later groups get none.
            val adIndex = (index + 1) / interval - 1
            if ((index + 1) % interval == 0 && adIndex < ads.size) rows.add(AdRow(ads[adIndex]))
        }
        return rows
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshDatas(data: List<T>) {
        datas = data
        rows = rows()
        notifyDataSetChanged()
        loadAds()
    }

    private fun loadAds() {
        // Fewer data items than interval leave no slot, so nothing is asked.
        if (isVip || !adOpen || adId.isEmpty() || interval < 1 || datas.size < interval) return
        val slot = AdSlot.Builder().setCodeId(adId)
            .setExpressViewAcceptedSize(SizeUtils.px2dp(recyclerView.width.toFloat()).toFloat(), 0f)
            .setAdCount(datas.size / interval).build()
        TTAdSdk.getAdManager().createAdNative(activity).loadNativeExpressAd(slot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String) {
                LogUtils.d("NativeExpressAdapter", "ads not loaded: $code $message")
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onNativeExpressAdLoad(loaded: List<TTNativeExpressAd>) {
                // Each arrival replaces the whole batch, so the old ads are destroyed before the
                // rows are rebuilt.
                ads.forEach { it.destroy() }
                ads = loaded
                loaded.forEach { it.render() }
                rows = rows()
                notifyDataSetChanged()
            }
        })
    }

    override fun getItemCount() = rows.size

    /**
     * Type 1 is an ad row and 0 a data row; onCreateViewHolder makes the matching holder for each.
     */
    override fun getItemViewType(position: Int) = if (rows[position] is AdRow) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1) return AdHolder(FrameLayout(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })
        // View binding classes have a static inflate(LayoutInflater, ViewGroup, boolean); passing
        // false leaves attaching the view to the RecyclerView.
        val inflate = bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        @Suppress("UNCHECKED_CAST")
        return BindingHolder(inflate.invoke(null, LayoutInflater.from(parent.context), parent, false) as VB)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = rows[position]
        if (holder is AdHolder && row is AdRow) {
            // An ad view may have only one parent, and holders are recycled, so the view leaves
            // its old frame before this frame is cleared and takes it.
            val view = row.ad.expressAdView
            (view.parent as? ViewGroup)?.removeView(view)
            holder.container.removeAllViews()
            holder.container.addView(view)
        } else if (holder is BindingHolder<*>) {
            bind(holder, holder.binding as VB, row as T)
        }
    }
}

/*
 * Builds RecyclerView lists whose rows are ViewBinding instances, with at most one header row
 * before the data rows and one footer row after them. A caller fills a BindViewAdapterConfig
 * through bindAdapter. bindAdapter inflates each data row through the binding class's static
 * inflate method and hands each bound row to the config's binder and click handlers.
 * ViewBindAdapter keeps the data in an AsyncListDiffer and shifts every differ position by the
 * header count, so data index i sits at adapter position i + 1 when a header is set. Adding a
 * header or footer notifies a full data-set change, because it shifts or extends the positions.
 */
package com.zaltabex.libbasecoreui.recycler

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** How a list binds its rows: the row binder, the clicks, and the optional decoration, layout manager, header and footer. */
class BindViewAdapterConfig<T, VB : ViewBinding> {
    /**
     * Called for each data row on bind with the row binding, its item and its data index, the
     * header excluded; the default does nothing.
     */
    var bindView: (VB, T, Int) -> Unit = { _, _, _ -> }
    /**
     * Left null, a click on a data row does nothing.
     */
    var mOnItemClick: ((VB, T, Int) -> Unit)? = null
    /**
     * Also decides whether a long click is consumed: the listener returns true only while this is
     * set.
     */
    var mOnItemLongClick: ((VB, T, Int) -> Unit)? = null
    /**
     * Receives getItemOffsets' arguments for each child of the RecyclerView, header and footer
     * included, and sets the offsets by writing into the Rect.
     */
    var itemDecoration: ((Rect, View, RecyclerView, RecyclerView.State) -> Unit)? = null
    /**
     * When null, bindAdapter installs a LinearLayoutManager, which lays rows out vertically.
     */
    var layoutManger: RecyclerView.LayoutManager? = null
    /**
     * Read by bindAdapter once, after the adapter is attached; changing it later does not reach an
     * existing adapter.
     */
    var headerViewBinding: ViewBinding? = null
    var footerViewBinding: ViewBinding? = null

    fun onBindView(block: (VB, T, Int) -> Unit) {
        bindView = block
    }

    fun onItemClick(block: (VB, T, Int) -> Unit) {
        mOnItemClick = block
    }

    fun onItemLongClick(block: (VB, T, Int) -> Unit) {
        mOnItemLongClick = block
    }
}

/**
 * Keeps the typed binding so the binder can reach the row's views without findViewById.
 */
class ViewBindViewHolder<VB : ViewBinding>(val bindView: VB) : RecyclerView.ViewHolder(bindView.root)

class HeaderViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

class FooterViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

/**
 * Uses equals for both identity and content, so an item that no longer equals its old version
 * counts as a different item, and the differ reports a removal and an insertion instead of a
 * change.
 */
class DefaultDiffCallback<T> : DiffUtil.ItemCallback<T & Any>() {
    override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any) = oldItem == newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any) = oldItem == newItem
}

/** A list of T rows (diffed on submitList) with an optional header row before them and footer row after. */
abstract class ViewBindAdapter<T, VB : ViewBinding>(diffCallback: DiffUtil.ItemCallback<T & Any>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder; only
     * typeNormal rows are bound to items.
     */
    val typeHeader = 1
    val typeFooter = 2
    val typeNormal = 0
    /**
     * Set only through addHeader and addFooter, which also refresh the list.
     */
    var headerViewBinding: ViewBinding? = null
        private set
    var footerViewBinding: ViewBinding? = null
        private set
    // The differ's list positions are moved past the header row before the adapter is told.
    @Suppress("UNCHECKED_CAST")
    private val differ = AsyncListDiffer(object : ListUpdateCallback {
        // Example: with a header, inserting 2 items at differ position 0 becomes
        // notifyItemRangeInserted(1, 2), so the header keeps position 0.
        override fun onInserted(position: Int, count: Int) = notifyItemRangeInserted(position + headerCount, count)
        override fun onRemoved(position: Int, count: Int) = notifyItemRangeRemoved(position + headerCount, count)
        override fun onMoved(fromPosition: Int, toPosition: Int) = notifyItemMoved(fromPosition + headerCount, toPosition + headerCount)
        override fun onChanged(position: Int, count: Int, payload: Any?) = notifyItemRangeChanged(position + headerCount, count, payload)
    }, AsyncDifferConfig.Builder(diffCallback as DiffUtil.ItemCallback<T>).build())

    /**
     * Diffing can finish after this returns, so getItem and getItemCount can still see the old
     * list right after the call.
     */
    fun submitList(list: List<T>?) = differ.submitList(list)

    /**
     * Takes a data index, not an adapter position; subtract the header first, as itemIndex does.
     */
    fun getItem(position: Int): T = differ.currentList[position]

    @SuppressLint("NotifyDataSetChanged")
    fun addHeader(binding: ViewBinding) {
        headerViewBinding = binding
        // Every existing row moves down by one, so the whole list is redrawn instead of one
        // insertion being reported; a second call replaces the header and adds no row.
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addFooter(binding: ViewBinding) {
        footerViewBinding = binding
        notifyDataSetChanged()
    }

    private val headerCount get() = if (headerViewBinding != null) 1 else 0

    /** The item index of the row the holder shows now, or NO_POSITION while it is being removed. */
    fun itemIndex(holder: RecyclerView.ViewHolder): Int {
        val adapterPos = holder.adapterPosition
        // Example: with a header, a holder at adapter position 3 shows item 2; NO_POSITION is
        // passed through unshifted so callers can test for it.
        return if (adapterPos == RecyclerView.NO_POSITION) adapterPos else adapterPos - headerCount
    }

    /**
     * Example: a header, three items and a footer give 5 rows; with neither header nor footer the
     * count is just the item count.
     */
    override fun getItemCount() = headerCount + differ.currentList.size + if (footerViewBinding != null) 1 else 0

    override fun getItemViewType(position: Int) = when {
        headerViewBinding != null && position == 0 -> typeHeader
        // Checked after the header, so with a header, a footer and no items the count is 2, and
        // positions 0 and 1 are the header and the footer; with only a footer and no items,
        // position 0 is the footer.
        footerViewBinding != null && position == itemCount - 1 -> typeFooter
        else -> typeNormal
    }
}

/** Sets up this RecyclerView with a ViewBindAdapter of VB rows built from config, and shows list. */
inline fun <T, reified VB : ViewBinding> RecyclerView.bindAdapter(
    list: List<T>? = null,
    config: BindViewAdapterConfig<T, VB>.() -> Unit
): ViewBindAdapter<T, VB> {
    // Runs the caller's block once on a fresh config, which the adapter below reads again on every
    // bind and click.
    val adapterConfig = BindViewAdapterConfig<T, VB>().apply(config)
    // Looks up the binding class's static inflate(LayoutInflater, ViewGroup, boolean) by
    // reflection once per call; a VB without that method throws NoSuchMethodException here, before
    // anything is attached.
    val inflate = VB::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
    val bindAdapter = object : ViewBindAdapter<T, VB>(DefaultDiffCallback()) {
        // Data rows are inflated with attachToParent false, because RecyclerView attaches row
        // views itself.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
            // Header and footer holders wrap the single binding stored by addHeader or addFooter
            // instead of inflating a new view.
            typeHeader -> HeaderViewHolder(headerViewBinding!!)
            typeFooter -> FooterViewHolder(footerViewBinding!!)
            else -> ViewBindViewHolder(inflate.invoke(null, LayoutInflater.from(parent.context), parent, false) as VB)
        }

        @Suppress("UNCHECKED_CAST")
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Header and footer rows carry no item, so binding stops here for them.
            if (getItemViewType(position) != typeNormal) return
            // Example: with a header, adapter position 4 binds item 3.
            val itemPosition = if (headerViewBinding != null) position - 1 else position
            val row = (holder as ViewBindViewHolder<VB>).bindView
            adapterConfig.bindView(row, getItem(itemPosition), itemPosition)
            // A click reads the row's current index, which a later submitList may have moved.
            holder.itemView.setOnClickListener {
                val index = itemIndex(holder)
                if (index != RecyclerView.NO_POSITION) adapterConfig.mOnItemClick?.invoke(row, getItem(index), index)
            }
            holder.itemView.setOnLongClickListener {
                val index = itemIndex(holder)
                if (index != RecyclerView.NO_POSITION) adapterConfig.mOnItemLongClick?.invoke(row, getItem(index), index)
                // Returns true only when a long-click handler exists, so without one the event is
                // left unconsumed.
                adapterConfig.mOnItemLongClick != null
            }
        }
    }
    adapterConfig.itemDecoration?.let { offsets ->
        addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) =
                offsets(outRect, view, parent, state)
        })
    }
    // Set before the adapter so the RecyclerView has a layout manager when it first lays out rows.
    layoutManager = adapterConfig.layoutManger ?: LinearLayoutManager(context)
    adapter = bindAdapter
    // Header and footer are added after the adapter is attached, and each one triggers a full
    // refresh.
    adapterConfig.headerViewBinding?.let { bindAdapter.addHeader(it) }
    adapterConfig.footerViewBinding?.let { bindAdapter.addFooter(it) }
    // A null list leaves the adapter with no data rows; the header and footer rows still show.
    list?.let { bindAdapter.submitList(it) }
    return bindAdapter
}

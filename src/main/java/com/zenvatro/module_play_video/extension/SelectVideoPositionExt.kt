/*
 * Builds the episode picker under the player. One adapter class shows each video as a single
 * TextView and tracks which position is marked. Three RecyclerView extensions install it as a
 * list, a sideways row or a five-column grid, each with its own label. The adapter keeps the
 * caller's ArrayList as its backing data and refills it in place. onSelect receives each new
 * choice after the mark has moved.
 */
package com.zenvatro.module_play_video.extension

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvatro.module_play_video.R
import com.zenvatro.module_play_video.data.remote.model.VideoInfoEntity

/**
 * The playlist picker under the player: the playing video is marked; a tap on another one marks it
 * and hands it to onSelect.
 */
class SelectVideoPositionAdapter(
    private val data: ArrayList<VideoInfoEntity>,
    private val itemWidth: Int,
    private val label: (Int, VideoInfoEntity) -> String,
    private val onSelect: (Int, VideoInfoEntity) -> Unit
) : RecyclerView.Adapter<SelectVideoPositionAdapter.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    /**
     * -1 marks nothing; it changes only through setSelectPosition, so every change redraws the
     * list.
     */
    var selectPosition = -1
        private set

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectPosition(position: Int) {
        selectPosition = position
        // A full redraw covers both the row that loses the mark and the row that gains it.
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshData(list: List<VideoInfoEntity>) {
        // Clearing happens before copying, so list must not be this adapter's own backing list.
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // The item layout's root must be a TextView; inflating against parent gives it layout
        // params, whose width is then set.
        val text = LayoutInflater.from(parent.context).inflate(R.layout.item_select_video, parent, false) as TextView
        text.layoutParams.width = itemWidth
        return Holder(text)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = data[position]
        holder.text.text = label(position, item)
        // isSelected is recomputed on every bind, so a recycled view never keeps an old mark.
        holder.text.isSelected = position == selectPosition
        holder.text.setOnClickListener {
            // The position is read at tap time because the bound one can be stale. NO_POSITION
            // means the row is no longer bound, and a tap on the marked row does nothing.
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION && at != selectPosition) {
                setSelectPosition(at)
                // The mark moves before onSelect runs, so the callback already sees selectPosition
                // equal to at.
                onSelect(at, data[at])
            }
        }
    }
}

/** Style 1: a list of the videos' titles. */
fun RecyclerView.initSelectVideoPositionOneAdapter(
    data: ArrayList<VideoInfoEntity>, onSelect: (Int, VideoInfoEntity) -> Unit
): SelectVideoPositionAdapter {
    layoutManager = LinearLayoutManager(context)
    // Full-width rows numbered from 1, so position 0 titled "Intro" reads "1. Intro".
    return SelectVideoPositionAdapter(data, ViewGroup.LayoutParams.MATCH_PARENT, { i, item -> "${i + 1}. ${item.title}" }, onSelect)
        .also { adapter = it }
}

/** Style 2: a row of titles that scrolls sideways. */
fun RecyclerView.initSelectVideoPositionTwoAdapter(
    data: ArrayList<VideoInfoEntity>, onSelect: (Int, VideoInfoEntity) -> Unit
): SelectVideoPositionAdapter {
    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    return SelectVideoPositionAdapter(data, ViewGroup.LayoutParams.WRAP_CONTENT, { _, item -> item.title }, onSelect)
        .also { adapter = it }
}

/** Style 3: a grid of episode numbers. */
fun RecyclerView.initSelectVideoPositionThreeAdapter(
    data: ArrayList<VideoInfoEntity>, onSelect: (Int, VideoInfoEntity) -> Unit
): SelectVideoPositionAdapter {
    // With five columns, the seventh video, labelled "7", sits in row 2, column 2.
    layoutManager = GridLayoutManager(context, 5)
    return SelectVideoPositionAdapter(data, ViewGroup.LayoutParams.MATCH_PARENT, { i, _ -> "${i + 1}" }, onSelect)
        .also { adapter = it }
}

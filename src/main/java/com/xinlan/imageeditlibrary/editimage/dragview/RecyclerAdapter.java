/*
 * Shows picture files from a list of paths, each thumbnail loaded by Glide from the file. The list
 * changes in place as rows are dragged or removed. getData returns that same list object, so the
 * caller reads the new order directly after sorting. A null list becomes a new empty one.
 */
package com.xinlan.imageeditlibrary.editimage.dragview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.xinlan.imageeditlibrary.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/** The sort grid: one thumbnail per picture path; dragging moves a path in the list. */
public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.ViewHolder> implements DragMethod {

    private final Context context;
    private ArrayList<String> data;

    public RecyclerAdapter(Context context, ArrayList<String> data) {
        this.context = context;
        this.data = data == null ? new ArrayList<>() : data;
    }

    /** The paths in their current order. */
    public ArrayList<String> getData() {
        return data;
    }

    public void setNewData(ArrayList<String> data) {
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Glide.with(context).load(new File(data.get(position))).into(holder.ivCover);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onMove(int fromPosition, int toPosition) {
        // Moves the path one step at a time so every path in between shifts by one. For example,
        // moving from 0 to 2 on [a,b,c] gives [b,a,c] and then [b,c,a], the same as
        // remove-then-insert.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(data, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(data, i, i - 1);
            }
        }
        // A single move notice matches the shifted list, so the grid animates without rebinding
        // everything.
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onSwiped(int position) {
        // Removes from the same list getData returns, so the caller sees the deletion.
        data.remove(position);
        notifyItemRemoved(position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivCover;

        ViewHolder(View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
        }
    }
}

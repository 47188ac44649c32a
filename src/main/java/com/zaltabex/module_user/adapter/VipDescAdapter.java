/*
 * Shows one image per entry of a list of drawable resource ids, in list order, inside a
 * RecyclerView; each row's view is the root of vip_desc_item_layou, which must be an ImageView
 * because onCreateViewHolder casts it.
 */
package com.zaltabex.module_user.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltabex.module_user.R;

import java.util.ArrayList;

/** The VIP page's row of benefit icons. */
public class VipDescAdapter extends RecyclerView.Adapter<VipDescAdapter.ViewHolder> {
    /**
     * Held, not copied: changes to the caller's list show after notify calls, and getItemCount
     * follows its size.
     */
    private final ArrayList<Integer> icons;

    public VipDescAdapter(ArrayList<Integer> icons) {
        this.icons = icons;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(ImageView itemView) {
            super(itemView);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder((ImageView) LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_desc_item_layou, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(icons.get(position));
    }

    @Override
    public int getItemCount() {
        return icons.size();
    }
}

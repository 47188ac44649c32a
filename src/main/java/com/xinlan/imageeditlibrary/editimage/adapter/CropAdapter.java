/*
 * Lists crop ratio choices in a RecyclerView and keeps one row highlighted. The adapter owns the
 * selected index curPos. Each inner ViewHolder reads it when binding and writes it when tapped. A
 * change rebinds every visible row, so the old row loses its highlight and the new one gains it.
 * Tapping a different row then passes that row's ratio to the registered CropListener; tapping the
 * selected row does nothing.
 */
package com.xinlan.imageeditlibrary.editimage.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xinlan.imageeditlibrary.R;
import com.xinlan.imageeditlibrary.editimage.model.RatioItem;

import java.util.List;

public class CropAdapter extends RecyclerView.Adapter<CropAdapter.ViewHolder> {

    private List<RatioItem> data;
    private CropListener cropListener;
    /**
     * Adapter position of the highlighted row; an int field starts at 0, so the first row is
     * selected before any tap.
     */
    private int curPos;

    public CropAdapter(List<RatioItem> data) {
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.crop_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(data.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never asked for an index in it.
        return data != null ? data.size() : 0;
    }

    /**
     * Moves the highlight back to row 0 and rebinds, without calling the listener.
     */
    public void resetPos() {
        curPos = 0;
        notifyDataSetChanged();
    }

    public void setCropListener(CropListener cropListener) {
        this.cropListener = cropListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private LinearLayout filter_bg;
        private ImageView icon;
        private TextView name;
        /**
         * Adapter position captured at bind time; onClick compares it with curPos.
         */
        private int pos;
        private RatioItem ratioItem;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.filter_icon);
            name = itemView.findViewById(R.id.filter_name);
            filter_bg = itemView.findViewById(R.id.filter_bg);
            itemView.setOnClickListener(this);
        }

        public void setData(RatioItem ratioItem, int pos) {
            this.pos = pos;
            this.ratioItem = ratioItem;
            name.setText(ratioItem.getText());
            icon.setImageResource(ratioItem.getIcon());
            // Both branches set the background's selected state and the text color, because a
            // recycled holder still shows the look of the row it last displayed.
            if (curPos == pos) {
                filter_bg.setSelected(true);
                name.setTextColor(name.getContext().getResources().getColor(R.color.txt_color_red));
            }else {
                filter_bg.setSelected(false);
                name.setTextColor(name.getContext().getResources().getColor(R.color.txt_color));
            }
        }

        @Override
        public void onClick(View view) {
            if (curPos == pos) {
                return;
            } else {
                curPos = pos;
                notifyDataSetChanged();
            }
            if (cropListener != null) {
                // Skipped when no listener is set; the highlight has still moved.
                cropListener.crop(ratioItem.getRatio());
            }
        }
    }

    public interface CropListener {
        void crop(float ratio);
    }
}

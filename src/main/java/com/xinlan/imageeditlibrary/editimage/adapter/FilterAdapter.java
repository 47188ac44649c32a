/*
 * Lists filter choices in a RecyclerView with one highlighted entry, like the crop list, but keyed
 * by each FuncBean's own getPos value instead of the adapter position. The inner ViewHolders share
 * curPos with the adapter. Tapping an unselected entry stores its pos, rebinds every row and
 * reports that pos to the FilterListener.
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
import com.xinlan.imageeditlibrary.editimage.model.FuncBean;

import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ViewHolder> {

    private List<FuncBean> data;
    private FilterListener filterListener;
    /**
     * Holds a FuncBean pos value, not a list index; at 0 at start, the entry whose getPos returns
     * 0 is highlighted first.
     */
    private int curPos;

    public FilterAdapter(List<FuncBean> data) {
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    /**
     * Highlights the entry whose pos is 0 again and rebinds, without notifying the listener.
     */
    public void resetPos() {
        curPos = 0;
        notifyDataSetChanged();
    }

    public void setFilterListener(FilterListener filterListener) {
        this.filterListener = filterListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private LinearLayout filter_bg;
        private ImageView icon;
        private TextView name;
        private FuncBean funcBean;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.filter_icon);
            name = itemView.findViewById(R.id.filter_name);
            filter_bg = itemView.findViewById(R.id.filter_bg);
            itemView.setOnClickListener(this);
        }

        public void setData(FuncBean funcBean) {
            this.funcBean = funcBean;
            name.setText(funcBean.getName());
            icon.setImageResource(funcBean.getIcon());
            // An entry is highlighted whenever its getPos equals curPos, whatever row it sits in;
            // if two entries share a pos, both light up.
            if (curPos == funcBean.getPos()) {
                filter_bg.setSelected(true);
                name.setTextColor(name.getContext().getResources().getColor(R.color.txt_color_red));
            }else {
                filter_bg.setSelected(false);
                name.setTextColor(name.getContext().getResources().getColor(R.color.txt_color));
            }
        }

        @Override
        public void onClick(View view) {
            if (curPos == funcBean.getPos()) {
                return;
            } else {
                // For example, tapping an entry with pos 3 while curPos is 0 sets curPos to 3,
                // rebinds, then calls filter(3); a second tap on it returns above.
                curPos = funcBean.getPos();
                notifyDataSetChanged();
            }
            if (filterListener != null) {
                filterListener.filter(funcBean.getPos());
            }
        }
    }

    public interface FilterListener {
        void filter(int pos);
    }
}

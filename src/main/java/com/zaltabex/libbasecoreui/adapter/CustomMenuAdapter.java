/*
 * Builds each row in code as a bare, centred TextView, with no layout file. Clicks on available
 * items go to the listener with the item's current position. The data list is held by reference
 * and replaced wholesale through refreshData. fatherName and mainMenuName are only stored here for
 * the owner to read back and play no part in binding.
 */
package com.zaltabex.libbasecoreui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltabex.libbasecoreui.data.entity.base.MenuEntity;
import com.zaltabex.libbasecoreui.listener.OnListClickListener;

import java.util.ArrayList;
import java.util.List;

/** One level of CustomMenuView: the items' names, an unavailable item greyed out and not clickable. */
public class CustomMenuAdapter extends RecyclerView.Adapter<CustomMenuAdapter.Holder> {
    private final Context context;
    /**
     * Never null, because both the constructor and refreshData replace a null list with an empty
     * one.
     */
    private List<MenuEntity> data;
    private OnListClickListener<MenuEntity> listener;
    /**
     * Starts empty, as does mainMenuName; nothing in this class reads either value.
     */
    private String fatherName = "";
    private String mainMenuName = "";

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(TextView name) {
            super(name);
            this.name = name;
        }
    }

    public CustomMenuAdapter(Context context, List<MenuEntity> data) {
        this.context = context;
        this.data = data == null ? new ArrayList<>() : data;
    }

    public void setOnListItemClickListener(OnListClickListener<MenuEntity> listener) {
        this.listener = listener;
    }

    public void refreshData(List<MenuEntity> data) {
        this.data = data == null ? new ArrayList<>() : data;
        // Redraws every row, since the new list may differ from the old one in both length and
        // content.
        notifyDataSetChanged();
    }

    public String getFatherName() {
        return fatherName;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public String getMainMenuName() {
        return mainMenuName;
    }

    public void setMainMenuName(String mainMenuName) {
        this.mainMenuName = mainMenuName;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView name = new TextView(context);
        name.setGravity(Gravity.CENTER);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Converts 12dp to pixels for this screen; for example, a density of 3.0 gives 36 px on
        // every side.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        name.setPadding(padding, padding, padding, padding);
        return new Holder(name);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MenuEntity item = data.get(position);
        holder.name.setText(item.getName());
        holder.name.setTextColor(item.isAvailable() ? Color.WHITE : Color.GRAY);
        // A disabled view does not perform its click, so an unavailable item never reaches the
        // listener; the grey text only shows that state.
        holder.name.setEnabled(item.isAvailable());
        holder.name.setOnClickListener(v -> {
            // The position is read at click time, not captured at bind time, so a row that shifted
            // after binding still reports the item now under it. NO_POSITION, for a row being
            // removed, is ignored.
            int at = holder.getBindingAdapterPosition();
            if (listener != null && at != RecyclerView.NO_POSITION) {
                listener.itemClick(at, data.get(at));
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}

/*
 * Binds a list of FuncBean to func_item rows, each showing the bean's icon resource and name. A
 * tap on a row passes that bean to the single FuncSelectListener, if one is set. The list is held
 * by reference, so changes to it appear only after the owner notifies the adapter.
 */
package com.xinlan.imageeditlibrary.editimage.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xinlan.imageeditlibrary.R;
import com.xinlan.imageeditlibrary.editimage.model.FuncBean;

import java.util.List;

/** The editor's function bar: icon and name of each function; a tap hands the function on. */
public class FuncAdapter extends RecyclerView.Adapter<FuncAdapter.ViewHolder> {

    public interface FuncSelectListener {
        void func(FuncBean funcBean);
    }

    private final List<FuncBean> data;
    /**
     * May stay null, and taps are then ignored. Setting it later also reaches rows already bound,
     * since the click lambda reads the field at tap time.
     */
    private FuncSelectListener funcSelectListener;

    public FuncAdapter(List<FuncBean> data) {
        this.data = data;
    }

    public void setFuncSelectListener(FuncSelectListener listener) {
        this.funcSelectListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.func_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FuncBean bean = data.get(position);
        holder.icon.setImageResource(bean.getIcon());
        holder.name.setText(bean.getName());
        holder.itemView.setOnClickListener(v -> {
            if (funcSelectListener != null) {
                funcSelectListener.func(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never asked for a position and never
        // reads it.
        return data == null ? 0 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.name);
        }
    }
}

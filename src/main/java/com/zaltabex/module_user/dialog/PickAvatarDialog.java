/*
 * Shows the fixed AVATARS images in a single-row grid inside a styled Dialog. onCreate inflates
 * dialog_pick_avatar, sets the span count to the number of avatars and attaches an inline adapter.
 * Each cell loads its image with Glide from an android.resource URL and, on tap, passes that same
 * URL to the listener, then dismisses the dialog.
 */
package com.zaltabex.module_user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zaltabex.libbasecoreui.R;
import com.zaltabex.libbasecoreui.listener.OnBaseClick;

/** A grid of the bundled avatars; picking one hands its resource URL to the listener and closes. */
public class PickAvatarDialog extends Dialog {
    /**
     * Order here is the grid order; adding an entry also widens the row, since the span count is
     * this array's length.
     */
    private static final int[] AVATARS = {
            com.zaltabex.lib_res.R.mipmap.icon_default_avatar,
            com.zaltabex.lib_res.R.mipmap.icon_members_01,
            com.zaltabex.lib_res.R.mipmap.icon_members_02,
    };

    /**
     * Read when a cell is tapped, not when the dialog is built, so it may be set before or after
     * show; null means taps only close the dialog.
     */
    private OnBaseClick<String> picklistener;

    public PickAvatarDialog(@NonNull Context context) {
        super(context, R.style.StyleBaseDialog);
    }

    public void setPicklistener(OnBaseClick<String> picklistener) {
        this.picklistener = picklistener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.zaltabex.module_user.R.layout.dialog_pick_avatar);
        RecyclerView list = findViewById(com.zaltabex.module_user.R.id.rclAvatar);
        list.setLayoutManager(new GridLayoutManager(getContext(), AVATARS.length));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View item = LayoutInflater.from(parent.getContext())
                        .inflate(com.zaltabex.module_user.R.layout.module_user_item_avatar, parent, false);
                // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                String url = "android.resource://" + getContext().getPackageName() + "/" + AVATARS[position];
                ImageView avatar = holder.itemView.findViewById(com.zaltabex.module_user.R.id.ivAvatar);
                Glide.with(avatar).load(url).into(avatar);
                holder.itemView.setOnClickListener(v -> {
                    if (picklistener != null) {
                        picklistener.onClick(url);
                    }
                    // Runs whether or not a listener is set.
                    dismiss();
                });
            }

            @Override
            public int getItemCount() {
                return AVATARS.length;
            }
        });
    }
}

/*
 * Binds the module_permission_item_userinfo layout, a ConstraintLayout root with two text views,
 * tvKey and tvValue, to typed fields. inflate builds the view tree and hands it to bind. bind
 * resolves both views below the root and builds the binding only if both exist; otherwise it
 * throws with the missing view's resource name.
 */
package com.sy.module_permission_center_hmy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy.module_permission_center_hmy.R;

public final class ModulePermissionItemUserinfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvValue;

    @NonNull
    public final TextView tvKey;

    /**
     * Private, so instances come only from bind; the argument order is value before key, which
     * matches the lookup order.
     */
    private ModulePermissionItemUserinfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvValue, @NonNull TextView tvKey) {
        this.rootView = rootView;
        this.tvValue = tvValue;
        this.tvKey = tvKey;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModulePermissionItemUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModulePermissionItemUserinfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so root is the item layout itself; when attachToParent is true,
        // the caller must pass a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.module_permission_item_userinfo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModulePermissionItemUserinfoBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so the exception names the first missing view,
        // checking tvValue before tvKey.
        missingId: {
            id = R.id.tvValue;
            TextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            id = R.id.tvKey;
            TextView tvKey = ViewBindings.findChildViewById(rootView, id);
            if (tvKey == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout.
            return new ModulePermissionItemUserinfoBinding((ConstraintLayout) rootView, tvValue,
                    tvKey);
        }
        // Converts the failing id into its package-qualified resource name, which follows the
        // fixed prefix in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

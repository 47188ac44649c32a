/*
 * Wraps the module_permission_item_setting layout, whose root view is itself the single bound
 * TextView. inflate creates that view and passes it to bind, which needs no child lookups.
 */
package com.sy.module_permission_center_hmy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sy.module_permission_center_hmy.R;

/**
 * The layout's root is itself the text view, so tvTitle and getRoot() are the same object.
 */
public final class ModulePermissionItemSettingBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvTitle;

    private ModulePermissionItemSettingBinding(@NonNull TextView rootView,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ModulePermissionItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModulePermissionItemSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; attaching, when asked, needs a non-null parent.
        View root = inflater.inflate(R.layout.module_permission_item_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModulePermissionItemSettingBinding bind(@NonNull View rootView) {
        // An explicit guard is needed because no lookups run that would otherwise fail first; a
        // null root throws NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the layout root is not a TextView; both
        // constructor arguments then receive this same reference.
        TextView tvTitle = (TextView) rootView;

        return new ModulePermissionItemSettingBinding((TextView) rootView, tvTitle);
    }
}

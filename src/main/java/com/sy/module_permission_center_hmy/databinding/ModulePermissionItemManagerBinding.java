/*
 * Binds the module_permission_item_manager layout to typed fields. inflate creates the tree from
 * the layout and hands it to bind, which looks up tvDescribe, tvName, tvIsAllow and cvIsAllow in
 * that order below the root. Construction happens only once all four are found; otherwise bind
 * throws, naming the first id it could not find.
 */
package com.sy.module_permission_center_hmy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy.module_permission_center_hmy.R;

/**
 * Holds the item layout's ConstraintLayout root, its three text views and the badge's card. Every field is non-null
 * once bind returns.
 */
public final class ModulePermissionItemManagerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvDescribe;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvIsAllow;

    @NonNull
    public final CardView cvIsAllow;

    /**
     * Private, so the only way to get an instance is through bind and its null checks.
     */
    private ModulePermissionItemManagerBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvDescribe, @NonNull TextView tvName, @NonNull TextView tvIsAllow,
            @NonNull CardView cvIsAllow) {
        this.rootView = rootView;
        this.tvDescribe = tvDescribe;
        this.tvName = tvName;
        this.tvIsAllow = tvIsAllow;
        this.cvIsAllow = cvIsAllow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModulePermissionItemManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModulePermissionItemManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned View is the item's own root; a parent, when
        // given, only supplies layout params here.
        View root = inflater.inflate(R.layout.module_permission_item_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModulePermissionItemManagerBinding bind(@NonNull View rootView) {
        int id;
        // Each step records id before the lookup, so the break leaves the missing view's id in
        // place; for example, tvName is reported when tvName and cvIsAllow are both absent.
        missingId: {
            id = R.id.tvDescribe;
            TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
            if (tvDescribe == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvIsAllow;
            TextView tvIsAllow = ViewBindings.findChildViewById(rootView, id);
            if (tvIsAllow == null) {
                break missingId;
            }

            id = R.id.cvIsAllow;
            CardView cvIsAllow = ViewBindings.findChildViewById(rootView, id);
            if (cvIsAllow == null) {
                break missingId;
            }

            // The cast expects the layout root to be a ConstraintLayout and throws
            // ClassCastException if it is not.
            return new ModulePermissionItemManagerBinding((ConstraintLayout) rootView, tvDescribe,
                    tvName, tvIsAllow, cvIsAllow);
        }
        // Only reached through a break from the block above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

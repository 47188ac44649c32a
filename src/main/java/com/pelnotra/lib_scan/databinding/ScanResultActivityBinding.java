/*
 * Binds the scan_result_activity layout, a LinearLayout root holding five image views and two text
 * views, to typed final fields. inflate builds the tree and passes it to bind, and bind can also
 * be used alone on a tree that already exists. An instance is created only after bind has found
 * all seven child views, so callers never see a partly filled binding.
 */
package com.pelnotra.lib_scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnotra.lib_scan.R;

public final class ScanResultActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivOne;

    @NonNull
    public final ImageView ivPdf;

    @NonNull
    public final ImageView ivSave;

    @NonNull
    public final ImageView ivTwo;

    @NonNull
    public final TextView tvCp;

    @NonNull
    public final TextView tvResult;

    /**
     * Called only from bind, after every child has been resolved and null-checked.
     */
    private ScanResultActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
            @NonNull ImageView ivOne, @NonNull ImageView ivPdf, @NonNull ImageView ivSave,
            @NonNull ImageView ivTwo, @NonNull TextView tvCp, @NonNull TextView tvResult) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivOne = ivOne;
        this.ivPdf = ivPdf;
        this.ivSave = ivSave;
        this.ivTwo = ivTwo;
        this.tvCp = tvCp;
        this.tvResult = tvResult;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScanResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScanResultActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so root is the inflated layout itself; attaching, if asked,
        // happens in the next step and needs a non-null parent.
        View root = inflater.inflate(R.layout.scan_result_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScanResultActivityBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order, and each sets id first; the first null breaks out, so the
        // exception names that view even if later ones are absent too.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_one;
            ImageView ivOne = ViewBindings.findChildViewById(rootView, id);
            if (ivOne == null) {
                break missingId;
            }

            id = R.id.iv_pdf;
            ImageView ivPdf = ViewBindings.findChildViewById(rootView, id);
            if (ivPdf == null) {
                break missingId;
            }

            id = R.id.iv_save;
            ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
            if (ivSave == null) {
                break missingId;
            }

            id = R.id.iv_two;
            ImageView ivTwo = ViewBindings.findChildViewById(rootView, id);
            if (ivTwo == null) {
                break missingId;
            }

            id = R.id.tv_cp;
            TextView tvCp = ViewBindings.findChildViewById(rootView, id);
            if (tvCp == null) {
                break missingId;
            }

            id = R.id.tv_result;
            TextView tvResult = ViewBindings.findChildViewById(rootView, id);
            if (tvResult == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded; the cast requires the layout root to
            // be a LinearLayout.
            return new ScanResultActivityBinding((LinearLayout) rootView, ivBack, ivOne, ivPdf,
                    ivSave, ivTwo, tvCp, tvResult);
        }
        // Converts the numeric id of the first missing view to its resource name for the message;
        // for example, a layout lacking both tv_cp and tv_result reports tv_cp.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

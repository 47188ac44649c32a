/*
 * Binds the nine child views declared in the flow_render_view layout into typed public fields.
 * Either inflate overload inflates the layout and hands the root to bind. bind looks up each child
 * in a fixed order and throws on the first one it cannot find. The root must be a RelativeLayout
 * and is exposed only through getRoot; there is no separate field for it.
 */
package com.sy.lib_topon_ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anythink.nativead.api.ATNativeImageView;
import com.sy.lib_topon_ad.R;

public final class FlowRenderViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView nativeAdClose;

    @NonNull
    public final FrameLayout nativeAdContentImageArea;

    @NonNull
    public final TextView nativeAdDesc;

    @NonNull
    public final TextView nativeAdFrom;

    @NonNull
    public final FrameLayout nativeAdImage;

    @NonNull
    public final TextView nativeAdInstallBtn;

    /**
     * Typed with the AnyThink native ad SDK's image view class, so the layout must declare that
     * exact class, or a subclass of it, under native_ad_logo.
     */
    @NonNull
    public final ATNativeImageView nativeAdLogo;

    @NonNull
    public final TextView nativeAdTitle;

    @NonNull
    public final ImageView nativeSelfAdlogo;

    private FlowRenderViewBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView nativeAdClose, @NonNull FrameLayout nativeAdContentImageArea,
            @NonNull TextView nativeAdDesc, @NonNull TextView nativeAdFrom,
            @NonNull FrameLayout nativeAdImage, @NonNull TextView nativeAdInstallBtn,
            @NonNull ATNativeImageView nativeAdLogo, @NonNull TextView nativeAdTitle,
            @NonNull ImageView nativeSelfAdlogo) {
        this.rootView = rootView;
        this.nativeAdClose = nativeAdClose;
        this.nativeAdContentImageArea = nativeAdContentImageArea;
        this.nativeAdDesc = nativeAdDesc;
        this.nativeAdFrom = nativeAdFrom;
        this.nativeAdImage = nativeAdImage;
        this.nativeAdInstallBtn = nativeAdInstallBtn;
        this.nativeAdLogo = nativeAdLogo;
        this.nativeAdTitle = nativeAdTitle;
        this.nativeSelfAdlogo = nativeSelfAdlogo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FlowRenderViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FlowRenderViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so a non-null parent only contributes layout params. addView
        // runs afterwards only when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.flow_render_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FlowRenderViewBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        // Each lookup assigns id before searching. So after a break, id names exactly the child
        // that was null, and none of the children after it are looked up.
        missingId: {
            id = R.id.native_ad_close;
            ImageView nativeAdClose = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdClose == null) {
                break missingId;
            }

            id = R.id.native_ad_content_image_area;
            FrameLayout nativeAdContentImageArea = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdContentImageArea == null) {
                break missingId;
            }

            id = R.id.native_ad_desc;
            TextView nativeAdDesc = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdDesc == null) {
                break missingId;
            }

            id = R.id.native_ad_from;
            TextView nativeAdFrom = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdFrom == null) {
                break missingId;
            }

            id = R.id.native_ad_image;
            FrameLayout nativeAdImage = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdImage == null) {
                break missingId;
            }

            id = R.id.native_ad_install_btn;
            TextView nativeAdInstallBtn = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdInstallBtn == null) {
                break missingId;
            }

            id = R.id.native_ad_logo;
            // The generic lookup casts unchecked. If a view with this id exists but is not an
            // ATNativeImageView, the assignment throws ClassCastException instead of taking the
            // missing-view path.
            ATNativeImageView nativeAdLogo = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdLogo == null) {
                break missingId;
            }

            id = R.id.native_ad_title;
            TextView nativeAdTitle = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdTitle == null) {
                break missingId;
            }

            id = R.id.native_self_adlogo;
            ImageView nativeSelfAdlogo = ViewBindings.findChildViewById(rootView, id);
            if (nativeSelfAdlogo == null) {
                break missingId;
            }

            // The root is cast rather than found by id because findChildViewById skips the view
            // itself. The cast throws ClassCastException unless the layout's root is a
            // RelativeLayout.
            return new FlowRenderViewBinding((RelativeLayout) rootView, nativeAdClose,
                    nativeAdContentImageArea, nativeAdDesc, nativeAdFrom, nativeAdImage,
                    nativeAdInstallBtn, nativeAdLogo, nativeAdTitle, nativeSelfAdlogo);
        }
        // The message carries the full resource name. For example, it ends in
        // id/native_self_adlogo when only the last lookup fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

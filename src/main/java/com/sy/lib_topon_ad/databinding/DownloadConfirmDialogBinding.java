/*
 * Binds the children of the download_confirm_dialog layout into typed public fields so callers can
 * reach them without repeated lookups. Both inflate overloads inflate the layout and pass the root
 * to bind. bind searches for each required child by id in a fixed order, and it either builds the
 * binding or throws, naming the first id it could not find. The root must be a LinearLayout, and
 * it is held twice: once as getRoot's value and once as downloadConfirmRoot.
 */
package com.sy.lib_topon_ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy.lib_topon_ad.R;

public final class DownloadConfirmDialogBinding implements ViewBinding {
    /**
     * Refers to the same object as downloadConfirmRoot, because bind passes the cast root for both
     * constructor arguments.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView downloadConfirmClose;

    @NonNull
    public final Button downloadConfirmConfirm;

    @NonNull
    public final LinearLayout downloadConfirmContent;

    @NonNull
    public final FrameLayout downloadConfirmHolder;

    @NonNull
    public final ProgressBar downloadConfirmProgressBar;

    @NonNull
    public final Button downloadConfirmReloadButton;

    @NonNull
    public final LinearLayout downloadConfirmRoot;

    private DownloadConfirmDialogBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView downloadConfirmClose, @NonNull Button downloadConfirmConfirm,
            @NonNull LinearLayout downloadConfirmContent,
            @NonNull FrameLayout downloadConfirmHolder,
            @NonNull ProgressBar downloadConfirmProgressBar,
            @NonNull Button downloadConfirmReloadButton,
            @NonNull LinearLayout downloadConfirmRoot) {
        this.rootView = rootView;
        this.downloadConfirmClose = downloadConfirmClose;
        this.downloadConfirmConfirm = downloadConfirmConfirm;
        this.downloadConfirmContent = downloadConfirmContent;
        this.downloadConfirmHolder = downloadConfirmHolder;
        this.downloadConfirmProgressBar = downloadConfirmProgressBar;
        this.downloadConfirmReloadButton = downloadConfirmReloadButton;
        this.downloadConfirmRoot = downloadConfirmRoot;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DownloadConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent only supplies layout params for the root, because inflation itself never
     * attaches. Attaching happens afterwards through addView, and only when attachToParent is
     * true, so parent must be non-null in that case.
     */
    @NonNull
    public static DownloadConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.download_confirm_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DownloadConfirmDialogBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        // The labelled block lets every failed lookup break out to one shared throw. Because id is
        // assigned before each search, after a break it holds exactly the id that came back null,
        // and later children are never searched.
        missingId: {
            id = R.id.download_confirm_close;
            // findChildViewById searches only below rootView and skips rootView itself, which is
            // why the root is cast at the end rather than looked up by its own id.
            ImageView downloadConfirmClose = ViewBindings.findChildViewById(rootView, id);
            if (downloadConfirmClose == null) {
                break missingId;
            }

            id = R.id.download_confirm_confirm;
            Button downloadConfirmConfirm = ViewBindings.findChildViewById(rootView, id);
            if (downloadConfirmConfirm == null) {
                break missingId;
            }

            id = R.id.download_confirm_content;
            LinearLayout downloadConfirmContent = ViewBindings.findChildViewById(rootView, id);
            if (downloadConfirmContent == null) {
                break missingId;
            }

            id = R.id.download_confirm_holder;
            FrameLayout downloadConfirmHolder = ViewBindings.findChildViewById(rootView, id);
            if (downloadConfirmHolder == null) {
                break missingId;
            }

            id = R.id.download_confirm_progress_bar;
            ProgressBar downloadConfirmProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (downloadConfirmProgressBar == null) {
                break missingId;
            }

            id = R.id.download_confirm_reload_button;
            Button downloadConfirmReloadButton = ViewBindings.findChildViewById(rootView, id);
            if (downloadConfirmReloadButton == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a LinearLayout; that happens
            // outside the missing-view path.
            LinearLayout downloadConfirmRoot = (LinearLayout) rootView;

            return new DownloadConfirmDialogBinding((LinearLayout) rootView, downloadConfirmClose,
                    downloadConfirmConfirm, downloadConfirmContent, downloadConfirmHolder,
                    downloadConfirmProgressBar, downloadConfirmReloadButton, downloadConfirmRoot);
        }
        // getResourceName gives the full package:type/name form. For example, a missing reload
        // button yields a message ending in id/download_confirm_reload_button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

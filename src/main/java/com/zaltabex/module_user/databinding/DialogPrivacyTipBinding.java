/*
 * Binds the dialog_privacy_tip layout, whose root must be a FrameLayout with descendants
 * llContainer, tvPrivacy, btnCancel and btnConfirm. inflate creates the views and bind finds each
 * by id, returning the binding only when all four exist.
 */
package com.zaltabex.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaltabex.module_user.R;

/** Binding for dialog_privacy_tip. */
public final class DialogPrivacyTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvPrivacy;

  private DialogPrivacyTipBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel, @NonNull TextView btnConfirm, @NonNull LinearLayout llContainer, @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.llContainer = llContainer;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent or attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent, when given, lets the inflater size the root with that parent's layout
    // params; attaching happens separately below so the layout root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.dialog_privacy_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById searches below rootView, so an id placed on the root itself would not be
      // found.
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      return new DialogPrivacyTipBinding((FrameLayout) rootView, btnCancel, btnConfirm, llContainer, tvPrivacy);
    }
    // Reached only through a break; the message carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

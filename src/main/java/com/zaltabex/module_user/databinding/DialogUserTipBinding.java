/*
 * Binds dialog_user_tip, a LinearLayout root with an icon and a tip text: inflate creates it and
 * bind checks that both views exist before building the binding.
 */
package com.zaltabex.module_user.databinding;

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
import com.zaltabex.module_user.R;

/** Binding for dialog_user_tip. */
public final class DialogUserTipBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTipStr;

  private DialogUserTipBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon, @NonNull TextView tvTipStr) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTipStr = tvTipStr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added to the parent only when attachToParent is true, so bind
    // always receives the layout's root.
    View root = inflater.inflate(R.layout.dialog_user_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order; if both views are absent, the exception names ivIcon because
      // it is checked first.
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvTipStr;
      TextView tvTipStr = ViewBindings.findChildViewById(rootView, id);
      if (tvTipStr == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new DialogUserTipBinding((LinearLayout) rootView, ivIcon, tvTipStr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the three views the layout must contain and to its ConstraintLayout
 * root; inflate builds the layout and passes it to bind, which looks each view up by id and fails
 * with the resource name of the first one not found.
 */
package com.zaltabex.module_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_host.R;

/**
 * Binding for R.layout.module_dialog_selectclass: the level picker's three required children under a
 * ConstraintLayout root.
 */
public final class ModuleDialogSelectclassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvXiaoXue;

  @NonNull
  public final TextView tvZhongXue;

  private ModuleDialogSelectclassBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCancel, @NonNull TextView tvXiaoXue, @NonNull TextView tvZhongXue) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.tvXiaoXue = tvXiaoXue;
    this.tvZhongXue = tvZhongXue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDialogSelectclassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDialogSelectclassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so it still takes layout parameters from parent,
    // then added by hand when asked; attachToParent true needs a non-null parent, or addView
    // throws.
    View root = inflater.inflate(R.layout.module_dialog_selectclass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDialogSelectclassBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed.
    missingId: {
      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tvXiaoXue;
      TextView tvXiaoXue = ViewBindings.findChildViewById(rootView, id);
      if (tvXiaoXue == null) {
        break missingId;
      }

      id = R.id.tvZhongXue;
      TextView tvZhongXue = ViewBindings.findChildViewById(rootView, id);
      if (tvZhongXue == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other type throws ClassCastException
      // instead of the message below.
      return new ModuleDialogSelectclassBinding((ConstraintLayout) rootView, ivCancel, tvXiaoXue,
          tvZhongXue);
    }
    // getResourceName gives the package, type and entry name, in the form package:id/tvXiaoXue,
    // for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

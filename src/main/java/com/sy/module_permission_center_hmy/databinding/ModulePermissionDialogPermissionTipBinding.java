/*
 * Binds the image and two text views of the module_permission_dialog_permission_tip layout under a
 * ConstraintLayout root. Either inflate method inflates and forwards the root to bind. bind
 * resolves the three children by id in order and returns a complete holder. It throws a
 * NullPointerException naming the first id not found.
 */
package com.sy.module_permission_center_hmy.databinding;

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

import com.sy.module_permission_center_hmy.R;

/**
 * Created only through bind, since the constructor is private.
 */
public final class ModulePermissionDialogPermissionTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvName;

  private ModulePermissionDialogPermissionTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView tvDescribe, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvDescribe = tvDescribe;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePermissionDialogPermissionTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root. Adding it to a container is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePermissionDialogPermissionTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so it returns this layout's root, which bind requires.
    // addView attaches it only when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.module_permission_dialog_permission_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePermissionDialogPermissionTipBinding bind(@NonNull View rootView) {
    int id;
    // id holds the lookup in progress. If imageView is missing, for example, the break leaves
    // R.id.imageView and neither text is searched.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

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

      // Reached after all three lookups succeed. The cast requires a ConstraintLayout root.
      return new ModulePermissionDialogPermissionTipBinding((ConstraintLayout) rootView, imageView,
          tvDescribe, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of the id that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

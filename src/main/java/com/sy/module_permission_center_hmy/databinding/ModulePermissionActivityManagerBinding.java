/*
 * Gives typed access to the views of the module_permission_activity_manager layout under a
 * ConstraintLayout root. Either inflate method builds the tree and hands its root to bind. bind
 * resolves each child by id in a fixed order. It returns a holder only when every view is present;
 * otherwise it throws naming the first absent id. A caller that inflates the layout again must
 * bind again, because fields are final.
 */
package com.sy.module_permission_center_hmy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.libbasecoreui.widget.MyActionBar;
import com.sy.module_permission_center_hmy.R;

/**
 * Instances come only from bind, since the constructor is private, so every public field refers to
 * a view that was found.
 */
public final class ModulePermissionActivityManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyActionBar myActionBar;

  @NonNull
  public final RecyclerView rclPrivacyManager;

  @NonNull
  public final TextView tvEmptyTip;

  @NonNull
  public final TextView tvGoSetting;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final View viewLine1;

  private ModulePermissionActivityManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyActionBar myActionBar, @NonNull RecyclerView rclPrivacyManager,
      @NonNull TextView tvEmptyTip, @NonNull TextView tvGoSetting, @NonNull TextView tvTip,
      @NonNull View viewLine1) {
    this.rootView = rootView;
    this.myActionBar = myActionBar;
    this.rclPrivacyManager = rclPrivacyManager;
    this.tvEmptyTip = tvEmptyTip;
    this.tvGoSetting = tvGoSetting;
    this.tvTip = tvTip;
    this.viewLine1 = viewLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePermissionActivityManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach. The caller then places getRoot() where it belongs,
    // and the root's layout_ attributes have no container to be resolved against until then.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePermissionActivityManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, because an inflater told to attach would return the
    // parent instead of the layout root that bind expects. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.module_permission_activity_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePermissionActivityManagerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break carries the failing id out. For example, if
    // myActionBar is found but rclPrivacyManager is not, id equals R.id.rclPrivacyManager and the
    // remaining four lookups never run.
    missingId: {
      id = R.id.myActionBar;
      MyActionBar myActionBar = ViewBindings.findChildViewById(rootView, id);
      if (myActionBar == null) {
        break missingId;
      }

      id = R.id.rclPrivacyManager;
      RecyclerView rclPrivacyManager = ViewBindings.findChildViewById(rootView, id);
      if (rclPrivacyManager == null) {
        break missingId;
      }

      id = R.id.tvEmptyTip;
      TextView tvEmptyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTip == null) {
        break missingId;
      }

      id = R.id.tvGoSetting;
      TextView tvGoSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvGoSetting == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.viewLine1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast holds only if the layout's root is a
      // ConstraintLayout.
      return new ModulePermissionActivityManagerBinding((ConstraintLayout) rootView, myActionBar,
          rclPrivacyManager, tvEmptyTip, tvGoSetting, tvTip, viewLine1);
    }
    // Reached only through a break. The int id is converted to its resource name so the exception
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

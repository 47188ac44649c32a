/*
 * Binds the four child views of the module_permission_activity_userinfo layout, with a
 * ConstraintLayout root, to final fields. Inflating goes through inflate, which forwards the root
 * to bind. bind can also wrap an existing tree. It checks the children by id in order and builds
 * the holder only when all are present, else throws naming the first missing id.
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
 * The private constructor means instances exist only after bind has found every view.
 */
public final class ModulePermissionActivityUserinfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyActionBar myActionBar;

  @NonNull
  public final RecyclerView rclUserInfo;

  @NonNull
  public final TextView tvSaveInfo;

  @NonNull
  public final View viewLine1;

  private ModulePermissionActivityUserinfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyActionBar myActionBar, @NonNull RecyclerView rclUserInfo,
      @NonNull TextView tvSaveInfo, @NonNull View viewLine1) {
    this.rootView = rootView;
    this.myActionBar = myActionBar;
    this.rclUserInfo = rclUserInfo;
    this.tvSaveInfo = tvSaveInfo;
    this.viewLine1 = viewLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePermissionActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach. The caller is responsible for adding getRoot() to the view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePermissionActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the inflater return the layout root itself, which bind
    // needs. addView does the attach when requested and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.module_permission_activity_userinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePermissionActivityUserinfoBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. For example, if tvSaveInfo is absent, the break leaves id
    // as R.id.tvSaveInfo and viewLine1 is never searched.
    missingId: {
      id = R.id.myActionBar;
      MyActionBar myActionBar = ViewBindings.findChildViewById(rootView, id);
      if (myActionBar == null) {
        break missingId;
      }

      id = R.id.rclUserInfo;
      RecyclerView rclUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (rclUserInfo == null) {
        break missingId;
      }

      id = R.id.tvSaveInfo;
      TextView tvSaveInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveInfo == null) {
        break missingId;
      }

      id = R.id.viewLine1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast assumes the layout's root is a
      // ConstraintLayout.
      return new ModulePermissionActivityUserinfoBinding((ConstraintLayout) rootView, myActionBar,
          rclUserInfo, tvSaveInfo, viewLine1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Turns the failing id into its resource name for the exception text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the views of the module_permission_activity_setting layout, whose root is a
 * NestedScrollView, as final typed fields. The layout is the largest here, with three
 * RecyclerViews, title texts, dividers and a ConstraintLayout Group. Either inflate method creates
 * the tree and passes its root to bind. bind looks up all twelve children by id in declaration
 * order. bind returns the holder only when every lookup succeeds; the first failure throws with
 * that view's resource name. Fields cannot be reassigned, so a new tree needs a new binding.
 */
package com.sy.module_permission_center_hmy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.libbasecoreui.widget.MyActionBar;
import com.sy.module_permission_center_hmy.R;

/**
 * Only bind can construct it, through the private constructor, which takes the root plus all
 * twelve children in a fixed order.
 */
public final class ModulePermissionActivitySettingBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView rather than ConstraintLayout, so getRoot returns a scroll view, and
   * bind casts to that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A Group is itself a View found by id like any other. Toggling its visibility affects the views
   * it references in the layout, not the Group alone.
   */
  @NonNull
  public final Group groupUserInfo;

  @NonNull
  public final MyActionBar myActionBar;

  @NonNull
  public final RecyclerView rclAgreement;

  @NonNull
  public final RecyclerView rclPermissionManager;

  @NonNull
  public final RecyclerView rclUserInfo;

  @NonNull
  public final TextView tvAgreementTitle;

  @NonNull
  public final TextView tvCompanyEmail;

  @NonNull
  public final TextView tvPermissionManagerTitle;

  @NonNull
  public final TextView tvUserInfoTitle;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  private ModulePermissionActivitySettingBinding(@NonNull NestedScrollView rootView,
      @NonNull Group groupUserInfo, @NonNull MyActionBar myActionBar,
      @NonNull RecyclerView rclAgreement, @NonNull RecyclerView rclPermissionManager,
      @NonNull RecyclerView rclUserInfo, @NonNull TextView tvAgreementTitle,
      @NonNull TextView tvCompanyEmail, @NonNull TextView tvPermissionManagerTitle,
      @NonNull TextView tvUserInfoTitle, @NonNull View viewLine1, @NonNull View viewLine2,
      @NonNull View viewLine3) {
    this.rootView = rootView;
    this.groupUserInfo = groupUserInfo;
    this.myActionBar = myActionBar;
    this.rclAgreement = rclAgreement;
    this.rclPermissionManager = rclPermissionManager;
    this.rclUserInfo = rclUserInfo;
    this.tvAgreementTitle = tvAgreementTitle;
    this.tvCompanyEmail = tvCompanyEmail;
    this.tvPermissionManagerTitle = tvPermissionManagerTitle;
    this.tvUserInfoTitle = tvUserInfoTitle;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePermissionActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root is free-standing and its layout_
    // attributes are not yet resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePermissionActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, which keeps its return value the NestedScrollView root that
    // bind casts. If attachToParent is true, the root is then added by addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.module_permission_activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePermissionActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // Twelve lookups run in order, each writing its id first. A failure at any step exits with
    // that id intact. For example, if rclAgreement is missing after groupUserInfo and myActionBar
    // are found, id is R.id.rclAgreement and the last nine lookups are skipped.
    missingId: {
      id = R.id.groupUserInfo;
      Group groupUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupUserInfo == null) {
        break missingId;
      }

      id = R.id.myActionBar;
      MyActionBar myActionBar = ViewBindings.findChildViewById(rootView, id);
      if (myActionBar == null) {
        break missingId;
      }

      id = R.id.rclAgreement;
      RecyclerView rclAgreement = ViewBindings.findChildViewById(rootView, id);
      if (rclAgreement == null) {
        break missingId;
      }

      id = R.id.rclPermissionManager;
      RecyclerView rclPermissionManager = ViewBindings.findChildViewById(rootView, id);
      if (rclPermissionManager == null) {
        break missingId;
      }

      id = R.id.rclUserInfo;
      RecyclerView rclUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (rclUserInfo == null) {
        break missingId;
      }

      id = R.id.tvAgreementTitle;
      TextView tvAgreementTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementTitle == null) {
        break missingId;
      }

      id = R.id.tvCompanyEmail;
      TextView tvCompanyEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyEmail == null) {
        break missingId;
      }

      id = R.id.tvPermissionManagerTitle;
      TextView tvPermissionManagerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionManagerTitle == null) {
        break missingId;
      }

      id = R.id.tvUserInfoTitle;
      TextView tvUserInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfoTitle == null) {
        break missingId;
      }

      id = R.id.viewLine1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.viewLine3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The cast requires the layout's root to be a
      // NestedScrollView.
      return new ModulePermissionActivitySettingBinding((NestedScrollView) rootView,
          groupUserInfo, myActionBar, rclAgreement, rclPermissionManager, rclUserInfo,
          tvAgreementTitle, tvCompanyEmail, tvPermissionManagerTitle, tvUserInfoTitle, viewLine1,
          viewLine2, viewLine3);
    }
    // Only a break leads here. The failing id is turned into its resource name so the error points
    // at the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

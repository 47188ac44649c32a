/*
 * Binds the activity_user_info layout, whose root is a ConstraintLayout, to sixteen typed view
 * fields, including a CircleImageView from the de.hdodenhof library. The path matches the other
 * bindings: inflate inflates the layout without attaching it, optionally adds it to the parent,
 * then calls bind. bind resolves each id under the root in field order. It returns a binding only
 * when every lookup succeeds; otherwise it throws a NullPointerException naming the first missing
 * id. Callers read the public final fields and never look up these views themselves.
 */
package com.zaltabex.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_user.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * CircleImageView is a third-party ImageView subclass. The layout must declare exactly this
   * class at act_user_avatar_civ, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView actUserAvatarCiv;

  @NonNull
  public final LinearLayout actUserAvatarLl;

  @NonNull
  public final TextView btnDeleteUser;

  @NonNull
  public final TextView btnLoginOut;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivUserVipStatus;

  /**
   * rlVipContainer, vipDayContainer and vipLevelContainer are RelativeLayouts, so they are exposed
   * as containers and not as text views.
   */
  @NonNull
  public final RelativeLayout rlVipContainer;

  @NonNull
  public final TextView tvInfoDownload;

  /**
   * tvOpenVip is a RelativeLayout despite its prefix, so TextView methods cannot be called on it.
   */
  @NonNull
  public final RelativeLayout tvOpenVip;

  @NonNull
  public final TextView tvShardId;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvVipDay;

  @NonNull
  public final TextView tvVipLevel;

  @NonNull
  public final RelativeLayout vipDayContainer;

  @NonNull
  public final RelativeLayout vipLevelContainer;

  /**
   * Private, so bind is the only caller, and all sixteen views are non-null when they are stored.
   */
  private ActivityUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView actUserAvatarCiv, @NonNull LinearLayout actUserAvatarLl,
      @NonNull TextView btnDeleteUser, @NonNull TextView btnLoginOut, @NonNull ImageView ivClose,
      @NonNull ImageView ivUserVipStatus, @NonNull RelativeLayout rlVipContainer,
      @NonNull TextView tvInfoDownload, @NonNull RelativeLayout tvOpenVip,
      @NonNull TextView tvShardId, @NonNull TextView tvTips, @NonNull TextView tvUserId,
      @NonNull TextView tvVipDay, @NonNull TextView tvVipLevel,
      @NonNull RelativeLayout vipDayContainer, @NonNull RelativeLayout vipLevelContainer) {
    this.rootView = rootView;
    this.actUserAvatarCiv = actUserAvatarCiv;
    this.actUserAvatarLl = actUserAvatarLl;
    this.btnDeleteUser = btnDeleteUser;
    this.btnLoginOut = btnLoginOut;
    this.ivClose = ivClose;
    this.ivUserVipStatus = ivUserVipStatus;
    this.rlVipContainer = rlVipContainer;
    this.tvInfoDownload = tvInfoDownload;
    this.tvOpenVip = tvOpenVip;
    this.tvShardId = tvShardId;
    this.tvTips = tvTips;
    this.tvUserId = tvUserId;
    this.tvVipDay = tvVipDay;
    this.tvVipLevel = tvVipLevel;
    this.vipDayContainer = vipDayContainer;
    this.vipLevelContainer = vipLevelContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params are generated for the root from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false, so the value passed to bind is the ConstraintLayout root
    // and never the parent.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on an existing activity_user_info root. Lookups are limited to views under rootView.
   */
  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // The snake_case ids map to camelCase fields, for example act_user_avatar_civ to
      // actUserAvatarCiv. The lookup uses the XML id name.
      id = R.id.act_user_avatar_civ;
      CircleImageView actUserAvatarCiv = ViewBindings.findChildViewById(rootView, id);
      if (actUserAvatarCiv == null) {
        break missingId;
      }

      id = R.id.act_user_avatar_ll;
      LinearLayout actUserAvatarLl = ViewBindings.findChildViewById(rootView, id);
      if (actUserAvatarLl == null) {
        break missingId;
      }

      id = R.id.btnDeleteUser;
      TextView btnDeleteUser = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteUser == null) {
        break missingId;
      }

      id = R.id.btnLoginOut;
      TextView btnLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginOut == null) {
        break missingId;
      }

      // R.id.ivClose is the same constant that other layouts in this module use. Because the
      // search is limited to rootView, only this layout's ivClose is found.
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivUserVipStatus;
      ImageView ivUserVipStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivUserVipStatus == null) {
        break missingId;
      }

      id = R.id.rlVipContainer;
      RelativeLayout rlVipContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlVipContainer == null) {
        break missingId;
      }

      id = R.id.tvInfoDownload;
      TextView tvInfoDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoDownload == null) {
        break missingId;
      }

      id = R.id.tvOpenVip;
      RelativeLayout tvOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVip == null) {
        break missingId;
      }

      id = R.id.tvShardId;
      TextView tvShardId = ViewBindings.findChildViewById(rootView, id);
      if (tvShardId == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvUserId;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tvVipDay;
      TextView tvVipDay = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDay == null) {
        break missingId;
      }

      id = R.id.tvVipLevel;
      TextView tvVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvVipLevel == null) {
        break missingId;
      }

      id = R.id.vipDayContainer;
      RelativeLayout vipDayContainer = ViewBindings.findChildViewById(rootView, id);
      if (vipDayContainer == null) {
        break missingId;
      }

      id = R.id.vipLevelContainer;
      RelativeLayout vipLevelContainer = ViewBindings.findChildViewById(rootView, id);
      if (vipLevelContainer == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is reached only after all sixteen lookups succeed. A root of
      // another type throws ClassCastException instead of the missing-view error.
      return new ActivityUserInfoBinding((ConstraintLayout) rootView, actUserAvatarCiv,
          actUserAvatarLl, btnDeleteUser, btnLoginOut, ivClose, ivUserVipStatus, rlVipContainer,
          tvInfoDownload, tvOpenVip, tvShardId, tvTips, tvUserId, tvVipDay, tvVipLevel,
          vipDayContainer, vipLevelContainer);
    }
    // For example, if only tvVipLevel is missing, id still holds R.id.tvVipLevel and the message
    // ends in ":id/tvVipLevel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

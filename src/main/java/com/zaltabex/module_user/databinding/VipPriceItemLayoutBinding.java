/*
 * Holds typed references to the seven child views of the vip_price_item_layout layout, with the
 * ConstraintLayout root returned by getRoot. Both inflate overloads end in bind, which looks up
 * each view by id and builds the instance only when all seven are found. As a result, every public
 * field is non-null once an instance exists.
 */
package com.zaltabex.module_user.databinding;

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

import com.zaltabex.module_user.R;

public final class VipPriceItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivSelectedTips;

  @NonNull
  public final TextView tvFirstPrice;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvSelectedTips;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvVipName;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private VipPriceItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivSelectedTips, @NonNull TextView tvFirstPrice,
      @NonNull TextView tvOriginPrice, @NonNull TextView tvSelectedTips, @NonNull TextView tvTip,
      @NonNull TextView tvVipName) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivSelectedTips = ivSelectedTips;
    this.tvFirstPrice = tvFirstPrice;
    this.tvOriginPrice = tvOriginPrice;
    this.tvSelectedTips = tvSelectedTips;
    this.tvTip = tvTip;
    this.tvVipName = tvVipName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipPriceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipPriceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent still supplies layout params, then adds the
    // view itself; parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.vip_price_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipPriceItemLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was absent.
    int id;
    // Each failed lookup leaves this labeled block early, skipping the constructor and reaching
    // the throw below.
    missingId: {
      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivSelectedTips;
      ImageView ivSelectedTips = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedTips == null) {
        break missingId;
      }

      id = R.id.tvFirstPrice;
      TextView tvFirstPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstPrice == null) {
        break missingId;
      }

      id = R.id.tvOriginPrice;
      TextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.tvSelectedTips;
      TextView tvSelectedTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedTips == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvVipName;
      TextView tvVipName = ViewBindings.findChildViewById(rootView, id);
      if (tvVipName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new VipPriceItemLayoutBinding((ConstraintLayout) rootView, ivBg, ivSelectedTips,
          tvFirstPrice, tvOriginPrice, tvSelectedTips, tvTip, tvVipName);
    }
    // Turns the id into its full resource name for the exception message; for example, if only
    // tvTip is absent, the message names tvTip's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_shouye_huodong_cz layout: a root ConstraintLayout with one ImageView and three
 * TextViews, one of them tvHdTag. inflate turns the layout into views and hands the root to bind,
 * which finds each child in turn and builds the binding only when all four exist. The binding
 * keeps the references and has no other state.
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

public final class ItemShouyeHuodongCzBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvBiaoti;

  /**
   * A TextView here, while the binding for item_shouye_huodong types the same id as an ImageView,
   * so code shared between the two cannot use one field type for both.
   */
  @NonNull
  public final TextView tvHdTag;

  @NonNull
  public final TextView tvTime;

  private ItemShouyeHuodongCzBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPic,
      @NonNull TextView tvBiaoti, @NonNull TextView tvHdTag, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvBiaoti = tvBiaoti;
    this.tvHdTag = tvHdTag;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShouyeHuodongCzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives false for attach in every case; addView is called on parent only when
   * attachToParent is true, so null is accepted only with false.
   */
  @NonNull
  public static ItemShouyeHuodongCzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shouye_huodong_cz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order ivPic, tvBiaoti, tvHdTag, tvTime decides which id the error names when
   * several are absent: the first one found missing.
   */
  @NonNull
  public static ItemShouyeHuodongCzBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivPic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tvBiaoti;
      TextView tvBiaoti = ViewBindings.findChildViewById(rootView, id);
      if (tvBiaoti == null) {
        break missingId;
      }

      id = R.id.tvHdTag;
      TextView tvHdTag = ViewBindings.findChildViewById(rootView, id);
      if (tvHdTag == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemShouyeHuodongCzBinding((ConstraintLayout) rootView, ivPic, tvBiaoti, tvHdTag,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

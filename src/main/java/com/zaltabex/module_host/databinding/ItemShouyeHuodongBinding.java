/*
 * Binds the item_shouye_huodong layout: a root ConstraintLayout with two ImageViews and two
 * TextViews. inflate turns the layout into views and hands the root to bind, which finds each
 * child by id and only then builds the binding through the private constructor. A missing child
 * stops binding with a NullPointerException naming that id.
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

public final class ItemShouyeHuodongBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvBiaoti;

  /**
   * Holds an ImageView, unlike the TextView of the same id in the item_shouye_huodong_cz binding,
   * so text calls cannot be made on it here.
   */
  @NonNull
  public final ImageView tvHdTag;

  @NonNull
  public final TextView tvTime;

  private ItemShouyeHuodongBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPic,
      @NonNull TextView tvBiaoti, @NonNull ImageView tvHdTag, @NonNull TextView tvTime) {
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
  public static ItemShouyeHuodongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; the root is added to parent afterwards only when attachToParent is
   * true, and parent may be null only otherwise.
   */
  @NonNull
  public static ItemShouyeHuodongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shouye_huodong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With ivPic present and tvBiaoti missing, id ends as R.id.tvBiaoti, tvHdTag and tvTime are
   * never looked up, and the message names tvBiaoti.
   */
  @NonNull
  public static ItemShouyeHuodongBinding bind(@NonNull View rootView) {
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
      ImageView tvHdTag = ViewBindings.findChildViewById(rootView, id);
      if (tvHdTag == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemShouyeHuodongBinding((ConstraintLayout) rootView, ivPic, tvBiaoti, tvHdTag,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_shouye_play_sub layout: a root ConstraintLayout holding an ImageFilterView, two
 * ImageViews and four TextViews. inflate turns the layout into views and hands the root to bind,
 * which finds all seven children by id before it calls the private constructor. The first child
 * that is missing stops binding with a NullPointerException carrying its resource name. Each
 * reference is final and set once, so the binding always reflects the tree that was passed to
 * bind.
 */
package com.zaltabex.module_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_host.R;

public final class ItemShouyePlaySubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ImageFilterView from the ConstraintLayout utils package, which is itself an ImageView
   * subclass, so it can be used wherever an ImageView is expected.
   */
  @NonNull
  public final ImageFilterView imageFilterView;

  @NonNull
  public final ImageView ivGb;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvBiaoti;

  @NonNull
  public final TextView tvHdTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWatch;

  private ItemShouyePlaySubBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView imageFilterView, @NonNull ImageView ivGb, @NonNull ImageView ivPic,
      @NonNull TextView tvBiaoti, @NonNull TextView tvHdTag, @NonNull TextView tvTime,
      @NonNull TextView tvWatch) {
    this.rootView = rootView;
    this.imageFilterView = imageFilterView;
    this.ivGb = ivGb;
    this.ivPic = ivPic;
    this.tvBiaoti = tvBiaoti;
    this.tvHdTag = tvHdTag;
    this.tvTime = tvTime;
    this.tvWatch = tvWatch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShouyePlaySubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adds the root to parent only after inflating it unattached; attachToParent true with a null
   * parent fails at addView with a NullPointerException.
   */
  @NonNull
  public static ItemShouyePlaySubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shouye_play_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if tvTime is missing, the first five children are found, id is R.id.tvTime when the
   * break happens, tvWatch is never looked up, and the error names tvTime.
   */
  @NonNull
  public static ItemShouyePlaySubBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageFilterView;
      ImageFilterView imageFilterView = ViewBindings.findChildViewById(rootView, id);
      if (imageFilterView == null) {
        break missingId;
      }

      id = R.id.ivGb;
      ImageView ivGb = ViewBindings.findChildViewById(rootView, id);
      if (ivGb == null) {
        break missingId;
      }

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

      id = R.id.tvWatch;
      TextView tvWatch = ViewBindings.findChildViewById(rootView, id);
      if (tvWatch == null) {
        break missingId;
      }

      // The root cast happens only here, after all seven lookups succeed, so a root that is not a
      // ConstraintLayout shows up as ClassCastException rather than a missing-view error.
      return new ItemShouyePlaySubBinding((ConstraintLayout) rootView, imageFilterView, ivGb, ivPic,
          tvBiaoti, tvHdTag, tvTime, tvWatch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the inflated activity_edit_image2 layout and holds typed references to its root and twelve
 * of its child views. Callers either inflate the layout through one of the two inflate overloads
 * or pass an existing view tree to bind. Both paths end in bind, which resolves every field once,
 * so later access needs no further view lookups. The object holds no other state, and every field
 * is final, so a binding describes a single view tree for its whole life.
 */
package com.xinlan.imageeditlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.libbasecoreui.widget.NoScrollViewPager;
import com.xinlan.imageeditlibrary.R;

public final class ActivityEditImage2Binding implements ViewBinding {
  /**
   * Kept private and returned only by getRoot, whose return type narrows the ViewBinding contract
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout funcLayout;

  @NonNull
  public final ImageView ivRecovery;

  @NonNull
  public final ImageView ivRevoke;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final TextView tvAddFrame;

  @NonNull
  public final TextView tvCurrentIndex;

  @NonNull
  public final TextView tvImportPic;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final NoScrollViewPager viewPager;

  @NonNull
  public final FrameLayout workSpace;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ActivityEditImage2Binding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout funcLayout, @NonNull ImageView ivRecovery, @NonNull ImageView ivRevoke,
      @NonNull ImageView ivShare, @NonNull TextView saveBtn, @NonNull TextView tvAddFrame,
      @NonNull TextView tvCurrentIndex, @NonNull TextView tvImportPic, @NonNull TextView tvSave,
      @NonNull NoScrollViewPager viewPager, @NonNull FrameLayout workSpace) {
    this.rootView = rootView;
    this.back = back;
    this.funcLayout = funcLayout;
    this.ivRecovery = ivRecovery;
    this.ivRevoke = ivRevoke;
    this.ivShare = ivShare;
    this.saveBtn = saveBtn;
    this.tvAddFrame = tvAddFrame;
    this.tvCurrentIndex = tvCurrentIndex;
    this.tvImportPic = tvImportPic;
    this.tvSave = tvSave;
    this.viewPager = viewPager;
    this.workSpace = workSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind or created by inflate.
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment, so the root gets no layout params
   * from a parent.
   */
  @NonNull
  public static ActivityEditImage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditImage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot always false lets the inflater build layout params from the
    // parent without attaching. The inflated root itself is therefore returned, and attachment is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_edit_image2, parent, false);
    // attachToParent set to true needs a non-null parent, because parent.addView is called
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditImage2Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    // The labeled block lets each failed lookup skip the constructor call and go straight to the
    // error path below, with id still holding the ID that failed. For example, if back is found
    // but func_layout is not, the message names func_layout.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.func_layout;
      LinearLayout funcLayout = ViewBindings.findChildViewById(rootView, id);
      if (funcLayout == null) {
        break missingId;
      }

      id = R.id.iv_recovery;
      ImageView ivRecovery = ViewBindings.findChildViewById(rootView, id);
      if (ivRecovery == null) {
        break missingId;
      }

      id = R.id.iv_revoke;
      ImageView ivRevoke = ViewBindings.findChildViewById(rootView, id);
      if (ivRevoke == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.save_btn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.tv_add_frame;
      TextView tvAddFrame = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFrame == null) {
        break missingId;
      }

      id = R.id.tv_current_index;
      TextView tvCurrentIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentIndex == null) {
        break missingId;
      }

      id = R.id.tv_import_pic;
      TextView tvImportPic = ViewBindings.findChildViewById(rootView, id);
      if (tvImportPic == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.work_space;
      FrameLayout workSpace = ViewBindings.findChildViewById(rootView, id);
      if (workSpace == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new ActivityEditImage2Binding((LinearLayout) rootView, back, funcLayout, ivRecovery,
          ivRevoke, ivShare, saveBtn, tvAddFrame, tvCurrentIndex, tvImportPic, tvSave, viewPager,
          workSpace);
    }
    // Reached only through a break, so id is the first required ID that was not found. Its
    // resource name makes the failure readable in a stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

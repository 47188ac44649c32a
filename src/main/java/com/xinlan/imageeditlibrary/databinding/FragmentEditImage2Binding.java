/*
 * Wraps the fragment_edit_image2 layout and exposes its root LinearLayout and seventeen descendant
 * views as final typed fields. These include the crop, rotate and zoomable image views from the
 * library's own view package. The inflate overloads create the view tree, and bind resolves every
 * child by id in a fixed order. bind either returns a fully populated binding or throws, naming
 * the first id it could not find. The result is never a partly filled binding, so callers may use
 * any field without null checks.
 */
package com.xinlan.imageeditlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xinlan.imageeditlibrary.R;
import com.xinlan.imageeditlibrary.editimage.view.CropImageView;
import com.xinlan.imageeditlibrary.editimage.view.RotateImageView2;
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouch;

public final class FragmentEditImage2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView apply;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CropImageView cropPanel;

  /**
   * Typed as a plain View, so a view of any class with the divider id satisfies this lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout editLayout;

  @NonNull
  public final ConstraintLayout funcLayout;

  @NonNull
  public final ImageView ivAnticlockwise1;

  @NonNull
  public final ImageView ivClockwise1;

  @NonNull
  public final ImageView ivClockwise90;

  @NonNull
  public final ImageViewTouch mainImage;

  @NonNull
  public final RotateImageView2 rotatePanel;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvIdentify;

  @NonNull
  public final TextView tvShow;

  @NonNull
  public final FrameLayout workSpace;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only after all
   * seventeen lookups have succeeded. The argument order must match the order of the parameter
   * list, because several arguments share a type and a swap would not be caught when compiling.
   */
  private FragmentEditImage2Binding(@NonNull LinearLayout rootView, @NonNull ImageView apply,
      @NonNull RelativeLayout bottomBar, @NonNull ImageView cancel, @NonNull FrameLayout container,
      @NonNull CropImageView cropPanel, @NonNull View divider, @NonNull RelativeLayout editLayout,
      @NonNull ConstraintLayout funcLayout, @NonNull ImageView ivAnticlockwise1,
      @NonNull ImageView ivClockwise1, @NonNull ImageView ivClockwise90,
      @NonNull ImageViewTouch mainImage, @NonNull RotateImageView2 rotatePanel,
      @NonNull TextView title, @NonNull TextView tvIdentify, @NonNull TextView tvShow,
      @NonNull FrameLayout workSpace) {
    this.rootView = rootView;
    this.apply = apply;
    this.bottomBar = bottomBar;
    this.cancel = cancel;
    this.container = container;
    this.cropPanel = cropPanel;
    this.divider = divider;
    this.editLayout = editLayout;
    this.funcLayout = funcLayout;
    this.ivAnticlockwise1 = ivAnticlockwise1;
    this.ivClockwise1 = ivClockwise1;
    this.ivClockwise90 = ivClockwise90;
    this.mainImage = mainImage;
    this.rotatePanel = rotatePanel;
    this.title = title;
    this.tvIdentify = tvIdentify;
    this.tvShow = tvShow;
    this.workSpace = workSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditImage2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is never attached to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditImage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach set to false and, when requested, added to parent
    // afterwards. attachToParent true with a null parent throws a NullPointerException in addView.
    View root = inflater.inflate(R.layout.fragment_edit_image2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditImage2Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order written, so the reported id depends on that order. For example, if
    // both apply and title are absent, id still holds R.id.apply when the block is left, and apply
    // is the view named in the error.
    missingId: {
      id = R.id.apply;
      // findChildViewById searches the descendants of rootView and skips rootView itself. Its
      // result is generic, so a view with this id but an unrelated class fails with
      // ClassCastException on assignment instead of returning null.
      ImageView apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      RelativeLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.crop_panel;
      CropImageView cropPanel = ViewBindings.findChildViewById(rootView, id);
      if (cropPanel == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      RelativeLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.func_layout;
      ConstraintLayout funcLayout = ViewBindings.findChildViewById(rootView, id);
      if (funcLayout == null) {
        break missingId;
      }

      id = R.id.iv_anticlockwise_1;
      ImageView ivAnticlockwise1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAnticlockwise1 == null) {
        break missingId;
      }

      id = R.id.iv_clockwise_1;
      ImageView ivClockwise1 = ViewBindings.findChildViewById(rootView, id);
      if (ivClockwise1 == null) {
        break missingId;
      }

      id = R.id.iv_clockwise_90;
      ImageView ivClockwise90 = ViewBindings.findChildViewById(rootView, id);
      if (ivClockwise90 == null) {
        break missingId;
      }

      id = R.id.main_image;
      ImageViewTouch mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.rotate_panel;
      RotateImageView2 rotatePanel = ViewBindings.findChildViewById(rootView, id);
      if (rotatePanel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_identify;
      TextView tvIdentify = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentify == null) {
        break missingId;
      }

      id = R.id.tv_show;
      TextView tvShow = ViewBindings.findChildViewById(rootView, id);
      if (tvShow == null) {
        break missingId;
      }

      id = R.id.work_space;
      FrameLayout workSpace = ViewBindings.findChildViewById(rootView, id);
      if (workSpace == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if the layout's root is
      // another type, even though every child was found.
      return new FragmentEditImage2Binding((LinearLayout) rootView, apply, bottomBar, cancel,
          container, cropPanel, divider, editLayout, funcLayout, ivAnticlockwise1, ivClockwise1,
          ivClockwise90, mainImage, rotatePanel, title, tvIdentify, tvShow, workSpace);
    }
    // getResourceName gives the package:type/entry form, so the message ends in something like
    // id/apply and names the layout entry to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

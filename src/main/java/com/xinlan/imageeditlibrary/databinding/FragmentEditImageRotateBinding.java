/*
 * Binds fragment_edit_image_rotate, a LinearLayout root, to three ImageViews and a SeekBar found
 * by id. inflate inflates the layout and passes the root to bind. bind checks rotate_90,
 * rotate_bar, rotate_left_right and rotate_up_down in that order and throws on the first one
 * missing, naming it, so a returned binding never holds a null view.
 */
package com.xinlan.imageeditlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xinlan.imageeditlibrary.R;

public final class FragmentEditImageRotateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView rotate90;

  @NonNull
  public final SeekBar rotateBar;

  @NonNull
  public final ImageView rotateLeftRight;

  @NonNull
  public final ImageView rotateUpDown;

  /**
   * Private: instances come only from bind, after every lookup has succeeded.
   */
  private FragmentEditImageRotateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView rotate90, @NonNull SeekBar rotateBar, @NonNull ImageView rotateLeftRight,
      @NonNull ImageView rotateUpDown) {
    this.rootView = rootView;
    this.rotate90 = rotate90;
    this.rotateBar = rotateBar;
    this.rotateLeftRight = rotateLeftRight;
    this.rotateUpDown = rotateUpDown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditImageRotateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout attributes have no parent to build layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditImageRotateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edit_image_rotate, parent, false);
    // When true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditImageRotateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rotate_90;
      ImageView rotate90 = ViewBindings.findChildViewById(rootView, id);
      if (rotate90 == null) {
        break missingId;
      }

      id = R.id.rotate_bar;
      // findChildViewById is generic, so a view with this id that is not a SeekBar fails at this
      // assignment with ClassCastException, not at the null check.
      SeekBar rotateBar = ViewBindings.findChildViewById(rootView, id);
      if (rotateBar == null) {
        break missingId;
      }

      id = R.id.rotate_left_right;
      ImageView rotateLeftRight = ViewBindings.findChildViewById(rootView, id);
      if (rotateLeftRight == null) {
        break missingId;
      }

      id = R.id.rotate_up_down;
      ImageView rotateUpDown = ViewBindings.findChildViewById(rootView, id);
      if (rotateUpDown == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups pass. A root of another type
      // therefore throws ClassCastException and not the missing-view exception.
      return new FragmentEditImageRotateBinding((LinearLayout) rootView, rotate90, rotateBar,
          rotateLeftRight, rotateUpDown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

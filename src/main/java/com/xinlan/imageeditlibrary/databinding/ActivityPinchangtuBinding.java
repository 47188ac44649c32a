/*
 * Binds the activity_pinchangtu layout: a LinearLayout root with a SubsamplingScaleImageView, an
 * ImageView, a FloatingActionButton and a TextView. Both inflate overloads end in bind. bind looks
 * up the four children in the order the fields are declared and either builds the binding or
 * throws, naming the first absent ID.
 */
package com.xinlan.imageeditlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.xinlan.imageeditlibrary.R;

public final class ActivityPinchangtuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SubsamplingScaleImageView iv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FloatingActionButton tvDirection;

  @NonNull
  public final TextView tvSave;

  /**
   * Only bind calls this, after confirming that each view was found.
   */
  private ActivityPinchangtuBinding(@NonNull LinearLayout rootView,
      @NonNull SubsamplingScaleImageView iv, @NonNull ImageView ivBack,
      @NonNull FloatingActionButton tvDirection, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivBack = ivBack;
    this.tvDirection = tvDirection;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPinchangtuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPinchangtuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot set to false so that the root view, not parent, is returned.
    // Attachment happens below and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pinchangtu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPinchangtuBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    // If tv_direction is missing, the earlier iv and iv_back lookups are discarded, and id already
    // equals R.id.tv_direction when control reaches the throw.
    missingId: {
      id = R.id.iv;
      SubsamplingScaleImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_direction;
      FloatingActionButton tvDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvDirection == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityPinchangtuBinding((LinearLayout) rootView, iv, ivBack, tvDirection,
          tvSave);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

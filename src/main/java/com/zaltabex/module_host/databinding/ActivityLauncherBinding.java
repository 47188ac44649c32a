/*
 * Wraps the launcher layout in typed references to its background image and its splash ad
 * container. inflate builds the tree from that layout and passes its root to bind, which finds
 * both views by id and returns them with the root, or throws naming the first id it could not
 * find.
 */
package com.zaltabex.module_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_host.R;

public final class ActivityLauncherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLauncherBg;

  @NonNull
  public final FrameLayout splashAdContainer;

  private ActivityLauncherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLauncherBg, @NonNull FrameLayout splashAdContainer) {
    this.rootView = rootView;
    this.ivLauncherBg = ivLauncherBg;
    this.splashAdContainer = splashAdContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's own root rather than the parent, so bind gets the
    // view it casts; parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLauncherBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Lookups run in field order, so when both views are missing only ivLauncherBg is reported.
    missingId: {
      id = R.id.ivLauncherBg;
      ImageView ivLauncherBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLauncherBg == null) {
        break missingId;
      }

      id = R.id.splashAdContainer;
      FrameLayout splashAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (splashAdContainer == null) {
        break missingId;
      }

      return new ActivityLauncherBinding((ConstraintLayout) rootView, ivLauncherBg,
          splashAdContainer);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

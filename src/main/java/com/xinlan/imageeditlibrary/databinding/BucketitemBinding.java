/*
 * Binds the bucketitem layout, a RelativeLayout root with a TextView and a child view that is
 * wrapped by ImageitemBinding. bind finds that child by ID and wraps it with ImageitemBinding.bind
 * before looking up the text view. It throws, naming the first required ID that is absent.
 */
package com.xinlan.imageeditlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xinlan.imageeditlibrary.R;

public final class BucketitemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding rather than a View, so the children of the view at R.id.icon are
   * reached through it.
   */
  @NonNull
  public final ImageitemBinding icon;

  @NonNull
  public final TextView text;

  private BucketitemBinding(@NonNull RelativeLayout rootView, @NonNull ImageitemBinding icon,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BucketitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BucketitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bucketitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BucketitemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.icon;
      View icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      // Runs before the text lookup, so any exception thrown by ImageitemBinding.bind propagates
      // from here unchanged and the text view is never searched.
      ImageitemBinding binding_icon = ImageitemBinding.bind(icon);

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast.
      return new BucketitemBinding((RelativeLayout) rootView, binding_icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the view_sticker_item layout, whose root is a single ImageView, so getRoot and img are the
 * same object. inflate builds the view and bind wraps it without any child lookup.
 */
package com.xinlan.imageeditlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xinlan.imageeditlibrary.R;

public final class ViewStickerItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView img;

  private ViewStickerItemBinding(@NonNull ImageView rootView, @NonNull ImageView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_sticker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStickerItemBinding bind(@NonNull View rootView) {
    // Fails with a message naming the argument; the cast below throws if the view is not an
    // ImageView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView img = (ImageView) rootView;

    return new ViewStickerItemBinding((ImageView) rootView, img);
  }
}

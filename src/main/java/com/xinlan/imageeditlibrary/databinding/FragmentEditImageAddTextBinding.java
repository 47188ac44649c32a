/*
 * Wraps the fragment_edit_image_add_text layout, exposing its root LinearLayout, an ImageView and
 * an EditText as final fields. Both inflate overloads pass the new root to bind, which looks up
 * the two children in order. bind throws on the first one missing, so an instance always has both
 * children set.
 */
package com.xinlan.imageeditlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xinlan.imageeditlibrary.R;

public final class FragmentEditImageAddTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView textColor;

  @NonNull
  public final EditText textInput;

  private FragmentEditImageAddTextBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView textColor, @NonNull EditText textInput) {
    this.rootView = rootView;
    this.textColor = textColor;
    this.textInput = textInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditImageAddTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditImageAddTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand only when attachToParent is true, and in that case
    // parent must not be null.
    View root = inflater.inflate(R.layout.fragment_edit_image_add_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditImageAddTextBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // text_color is checked first, so if both ids are missing the error names text_color.
    missingId: {
      id = R.id.text_color;
      ImageView textColor = ViewBindings.findChildViewById(rootView, id);
      if (textColor == null) {
        break missingId;
      }

      id = R.id.text_input;
      EditText textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      // Only a LinearLayout root passes this cast; any other root type throws ClassCastException.
      return new FragmentEditImageAddTextBinding((LinearLayout) rootView, textColor, textInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

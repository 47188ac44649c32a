/*
 * Binds the color_picker_ui layout, a LinearLayout root holding three SeekBars, five TextViews and
 * one plain View, to typed final fields. The inflate overloads build the tree and pass its root to
 * bind. bind resolves the nine children in the alphabetical order of their IDs and throws at the
 * first one missing.
 */
package com.xinlan.imageeditlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xinlan.imageeditlibrary.R;

public final class ColorPickerUiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar blueSeekBar;

  @NonNull
  public final TextView blueToolTip;

  @NonNull
  public final TextView codHex;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View colorView;

  @NonNull
  public final SeekBar greenSeekBar;

  @NonNull
  public final TextView greenToolTip;

  @NonNull
  public final TextView okColorButton;

  @NonNull
  public final SeekBar redSeekBar;

  @NonNull
  public final TextView redToolTip;

  /**
   * Private; instances come only from bind, after all nine lookups succeed.
   */
  private ColorPickerUiBinding(@NonNull LinearLayout rootView, @NonNull SeekBar blueSeekBar,
      @NonNull TextView blueToolTip, @NonNull TextView codHex, @NonNull View colorView,
      @NonNull SeekBar greenSeekBar, @NonNull TextView greenToolTip,
      @NonNull TextView okColorButton, @NonNull SeekBar redSeekBar, @NonNull TextView redToolTip) {
    this.rootView = rootView;
    this.blueSeekBar = blueSeekBar;
    this.blueToolTip = blueToolTip;
    this.codHex = codHex;
    this.colorView = colorView;
    this.greenSeekBar = greenSeekBar;
    this.greenToolTip = greenToolTip;
    this.okColorButton = okColorButton;
    this.redSeekBar = redSeekBar;
    this.redToolTip = redToolTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorPickerUiBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorPickerUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflated root is what bind receives. Attaching happens
    // separately and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.color_picker_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorPickerUiBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    // The lookup order decides which ID is reported when several views are missing.
    missingId: {
      id = R.id.blueSeekBar;
      SeekBar blueSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (blueSeekBar == null) {
        break missingId;
      }

      id = R.id.blueToolTip;
      TextView blueToolTip = ViewBindings.findChildViewById(rootView, id);
      if (blueToolTip == null) {
        break missingId;
      }

      id = R.id.codHex;
      TextView codHex = ViewBindings.findChildViewById(rootView, id);
      if (codHex == null) {
        break missingId;
      }

      id = R.id.colorView;
      // Any view type is accepted here, since the lookup result only has to be a View.
      View colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.greenSeekBar;
      SeekBar greenSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (greenSeekBar == null) {
        break missingId;
      }

      id = R.id.greenToolTip;
      TextView greenToolTip = ViewBindings.findChildViewById(rootView, id);
      if (greenToolTip == null) {
        break missingId;
      }

      id = R.id.okColorButton;
      TextView okColorButton = ViewBindings.findChildViewById(rootView, id);
      if (okColorButton == null) {
        break missingId;
      }

      id = R.id.redSeekBar;
      SeekBar redSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (redSeekBar == null) {
        break missingId;
      }

      id = R.id.redToolTip;
      TextView redToolTip = ViewBindings.findChildViewById(rootView, id);
      if (redToolTip == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ColorPickerUiBinding((LinearLayout) rootView, blueSeekBar, blueToolTip, codHex,
          colorView, greenSeekBar, greenToolTip, okColorButton, redSeekBar, redToolTip);
    }
    // For example, if only redToolTip is absent, the first eight lookups succeed, id is
    // R.id.redToolTip at the break, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

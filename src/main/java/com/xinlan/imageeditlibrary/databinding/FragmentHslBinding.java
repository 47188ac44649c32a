/*
 * Gives typed access to the three SeekBar views of the fragment_hsl layout, held under a
 * LinearLayout root. Both inflate overloads create the view tree and pass it to bind. bind can
 * also take a tree inflated elsewhere. bind looks each child up by id in a fixed order and builds
 * the object only when all three are found, so every field is set once and never null.
 */
package com.xinlan.imageeditlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xinlan.imageeditlibrary.R;

public final class FragmentHslBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar sbBaohedu;

  @NonNull
  public final SeekBar sbLiangdu;

  @NonNull
  public final SeekBar sbSexiang;

  private FragmentHslBinding(@NonNull LinearLayout rootView, @NonNull SeekBar sbBaohedu,
      @NonNull SeekBar sbLiangdu, @NonNull SeekBar sbSexiang) {
    this.rootView = rootView;
    this.sbBaohedu = sbBaohedu;
    this.sbLiangdu = sbLiangdu;
    this.sbSexiang = sbSexiang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHslBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHslBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root, and attaching happens below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_hsl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHslBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.sb_baohedu;
      SeekBar sbBaohedu = ViewBindings.findChildViewById(rootView, id);
      if (sbBaohedu == null) {
        break missingId;
      }

      id = R.id.sb_liangdu;
      SeekBar sbLiangdu = ViewBindings.findChildViewById(rootView, id);
      if (sbLiangdu == null) {
        break missingId;
      }

      id = R.id.sb_sexiang;
      SeekBar sbSexiang = ViewBindings.findChildViewById(rootView, id);
      if (sbSexiang == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the given root is not a LinearLayout.
      return new FragmentHslBinding((LinearLayout) rootView, sbBaohedu, sbLiangdu, sbSexiang);
    }
    // Turns the id left by the failed lookup into its resource name. If sb_liangdu and sb_sexiang
    // are both missing, the message names only sb_liangdu, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

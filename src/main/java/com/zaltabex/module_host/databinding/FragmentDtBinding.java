/*
 * Inflates or wraps the fragment_dt layout and exposes only its root LinearLayout. It has no child
 * fields, so bind looks up no ids.
 */
package com.zaltabex.module_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.module_host.R;

public final class FragmentDtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentDtBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, because addView is called on it below.
    View root = inflater.inflate(R.layout.fragment_dt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDtBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only guard against a null root, since
    // casting null would let a null root reach the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentDtBinding((LinearLayout) rootView);
  }
}

/*
 * Inflates or wraps the fragment_dati layout and returns its ConstraintLayout root with four typed
 * children: one guideline, one image and two text views. Both inflate overloads hand the new view
 * to bind. Bind finds the children in a fixed order and throws, naming the first missing id,
 * before any instance is created.
 */
package com.zaltabex.module_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_host.R;

public final class FragmentDatiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline only positions other views, but bind still requires it, so removing it from the
   * layout breaks binding even though nothing on screen changes.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivJs;

  @NonNull
  public final TextView tvBiaoti;

  @NonNull
  public final TextView tvStart;

  private FragmentDatiBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline2,
      @NonNull ImageView ivJs, @NonNull TextView tvBiaoti, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.ivJs = ivJs;
    this.tvBiaoti = tvBiaoti;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDatiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDatiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dati, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDatiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out of this block with id still set to that lookup. For
    // example, if tvBiaoti is missing, the exception names tvBiaoti and tvStart is never searched.
    missingId: {
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.ivJs;
      ImageView ivJs = ViewBindings.findChildViewById(rootView, id);
      if (ivJs == null) {
        break missingId;
      }

      id = R.id.tvBiaoti;
      TextView tvBiaoti = ViewBindings.findChildViewById(rootView, id);
      if (tvBiaoti == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if fragment_dati's root is not a ConstraintLayout.
      return new FragmentDatiBinding((ConstraintLayout) rootView, guideline2, ivJs, tvBiaoti,
          tvStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the fragment_mine layout and returns its LinearLayout root with five typed
 * TextViews. Both inflate overloads pass the new view to bind. Bind looks up each TextView by id
 * and creates the binding only when all five exist. Otherwise it throws with the first missing
 * id's resource name.
 */
package com.zaltabex.module_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_host.R;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvKf;

  @NonNull
  public final TextView tvYs;

  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAbout,
      @NonNull TextView tvClean, @NonNull TextView tvFeedback, @NonNull TextView tvKf,
      @NonNull TextView tvYs) {
    this.rootView = rootView;
    this.tvAbout = tvAbout;
    this.tvClean = tvClean;
    this.tvFeedback = tvFeedback;
    this.tvKf = tvKf;
    this.tvYs = tvYs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is passed, the inflater does not attach the view. The addView call below does
    // it, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The block is left at the first null lookup. If tv_feedback is missing, the error names
    // tv_feedback and tv_kf and tv_ys are never searched.
    missingId: {
      // The layout ids are snake_case while the fields are camelCase, so renaming an id in the
      // layout means changing the matching R.id reference here.
      id = R.id.tv_about;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_clean;
      TextView tvClean = ViewBindings.findChildViewById(rootView, id);
      if (tvClean == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_kf;
      TextView tvKf = ViewBindings.findChildViewById(rootView, id);
      if (tvKf == null) {
        break missingId;
      }

      id = R.id.tv_ys;
      TextView tvYs = ViewBindings.findChildViewById(rootView, id);
      if (tvYs == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of fragment_mine is not a LinearLayout.
      return new FragmentMineBinding((LinearLayout) rootView, tvAbout, tvClean, tvFeedback, tvKf,
          tvYs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

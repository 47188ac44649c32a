/*
 * Inflates or wraps the fragment_home layout and returns its LinearLayout root with three
 * RecyclerViews and two TextViews. Both inflate overloads pass the new view to bind. Bind resolves
 * all five children by id in a fixed order and builds the binding only when none is missing.
 * Otherwise it throws with the resource name of the first missing id.
 */
package com.zaltabex.module_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_host.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final RecyclerView rvItem2;

  @NonNull
  public final RecyclerView rvItem3;

  @NonNull
  public final TextView tvHuati;

  @NonNull
  public final TextView tvSelectedCourses;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvItem,
      @NonNull RecyclerView rvItem2, @NonNull RecyclerView rvItem3, @NonNull TextView tvHuati,
      @NonNull TextView tvSelectedCourses) {
    this.rootView = rootView;
    this.rvItem = rvItem;
    this.rvItem2 = rvItem2;
    this.rvItem3 = rvItem3;
    this.tvHuati = tvHuati;
    this.tvSelectedCourses = tvSelectedCourses;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attaching is done by the addView call below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The checks run rvItem, rvItem2, rvItem3, tvHuati, then tvSelectedCourses. If rvItem2 is
    // missing, rvItem is found, the block is left at rvItem2 and the error names rvItem2.
    missingId: {
      id = R.id.rvItem;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.rvItem2;
      RecyclerView rvItem2 = ViewBindings.findChildViewById(rootView, id);
      if (rvItem2 == null) {
        break missingId;
      }

      id = R.id.rvItem3;
      RecyclerView rvItem3 = ViewBindings.findChildViewById(rootView, id);
      if (rvItem3 == null) {
        break missingId;
      }

      id = R.id.tvHuati;
      TextView tvHuati = ViewBindings.findChildViewById(rootView, id);
      if (tvHuati == null) {
        break missingId;
      }

      id = R.id.tvSelectedCourses;
      TextView tvSelectedCourses = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCourses == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of fragment_home is not a LinearLayout.
      return new FragmentHomeBinding((LinearLayout) rootView, rvItem, rvItem2, rvItem3, tvHuati,
          tvSelectedCourses);
    }
    // This line runs only after a break, so id always holds the id of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

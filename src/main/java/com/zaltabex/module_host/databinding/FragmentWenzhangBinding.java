/*
 * Binds the fragment_wenzhang layout, whose root is a LinearLayout holding a MyActionBar and a
 * ProgressWebview from the libbasecoreui widget package. inflate creates the tree and passes the
 * root to bind, which looks up both children and builds the binding only if both exist. The
 * references are fixed at construction.
 */
package com.zaltabex.module_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.libbasecoreui.widget.MyActionBar;
import com.zaltabex.libbasecoreui.widget.ProgressWebview;
import com.zaltabex.module_host.R;

public final class FragmentWenzhangBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyActionBar myActionBar;

  @NonNull
  public final ProgressWebview pwebview;

  private FragmentWenzhangBinding(@NonNull LinearLayout rootView,
      @NonNull MyActionBar myActionBar, @NonNull ProgressWebview pwebview) {
    this.rootView = rootView;
    this.myActionBar = myActionBar;
    this.pwebview = pwebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWenzhangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is done by addView after inflation, so parent is only read by the inflater and not
   * written to unless attachToParent is true.
   */
  @NonNull
  public static FragmentWenzhangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wenzhang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks myActionBar before pwebview, so when both are absent the error names myActionBar; a
   * root that is not a LinearLayout gives a ClassCastException after both are found.
   */
  @NonNull
  public static FragmentWenzhangBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.myActionBar;
      MyActionBar myActionBar = ViewBindings.findChildViewById(rootView, id);
      if (myActionBar == null) {
        break missingId;
      }

      id = R.id.pwebview;
      ProgressWebview pwebview = ViewBindings.findChildViewById(rootView, id);
      if (pwebview == null) {
        break missingId;
      }

      return new FragmentWenzhangBinding((LinearLayout) rootView, myActionBar, pwebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

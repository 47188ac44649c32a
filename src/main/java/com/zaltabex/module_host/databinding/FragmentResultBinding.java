/*
 * Gives typed access to the fragment_result layout: a root ConstraintLayout, a back ImageView,
 * five TextViews and two plain Views. A caller gets an instance only through inflate or bind,
 * since the constructor is private. inflate turns the layout into views and hands the root to
 * bind, which checks every child in a fixed order and fails with the first one it cannot find.
 * After that, the binding just holds the references and does no further work.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_host.R;

public final class FragmentResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvGrage;

  @NonNull
  public final TextView tvTi;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWatch;

  /**
   * Typed only as View, so anything beyond plain View methods needs a cast by the caller.
   */
  @NonNull
  public final View viewTag;

  @NonNull
  public final View viewTag2;

  private FragmentResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView tvGrage, @NonNull TextView tvTi, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvWatch, @NonNull View viewTag,
      @NonNull View viewTag2) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvGrage = tvGrage;
    this.tvTi = tvTi;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvWatch = tvWatch;
    this.viewTag = viewTag;
    this.viewTag2 = viewTag2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater whatever attachToParent says, then calls parent.addView itself
   * when it is true; a null parent with true fails there with a NullPointerException.
   */
  @NonNull
  public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order; if, for example, tvTi is missing, ivBack and tvGrage have already
   * been found, id ends as R.id.tvTi, the later five ids are never checked, and the message names
   * tvTi.
   */
  @NonNull
  public static FragmentResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvGrage;
      TextView tvGrage = ViewBindings.findChildViewById(rootView, id);
      if (tvGrage == null) {
        break missingId;
      }

      id = R.id.tvTi;
      TextView tvTi = ViewBindings.findChildViewById(rootView, id);
      if (tvTi == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWatch;
      TextView tvWatch = ViewBindings.findChildViewById(rootView, id);
      if (tvWatch == null) {
        break missingId;
      }

      id = R.id.viewTag;
      View viewTag = ViewBindings.findChildViewById(rootView, id);
      if (viewTag == null) {
        break missingId;
      }

      id = R.id.viewTag2;
      View viewTag2 = ViewBindings.findChildViewById(rootView, id);
      if (viewTag2 == null) {
        break missingId;
      }

      return new FragmentResultBinding((ConstraintLayout) rootView, ivBack, tvGrage, tvTi, tvTime,
          tvTitle, tvWatch, viewTag, viewTag2);
    }
    // getResourceName yields the full name with package, type and entry, which is more readable in
    // a crash log than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the fragment_ctb layout and returns typed references to its six named child
 * views and its ConstraintLayout root. Both inflate overloads end in bind, and bind can also be
 * called on a view that is already inflated. Bind finds every required child before the private
 * constructor runs, so a finished instance holds no null view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_host.R;

public final class FragmentCtbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAddSubject;

  @NonNull
  public final ImageView ivPct;

  @NonNull
  public final ImageView ivPsj;

  @NonNull
  public final ImageView ivTopbar;

  @NonNull
  public final RecyclerView rvSubjectList;

  @NonNull
  public final TextView tvTitle;

  private FragmentCtbBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAddSubject,
      @NonNull ImageView ivPct, @NonNull ImageView ivPsj, @NonNull ImageView ivTopbar,
      @NonNull RecyclerView rvSubjectList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAddSubject = btnAddSubject;
    this.ivPct = ivPct;
    this.ivPsj = ivPsj;
    this.ivTopbar = ivTopbar;
    this.rvSubjectList = rvSubjectList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCtbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCtbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that fit it. Passing false every time
    // leaves attaching to the addView call below, so parent must not be null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_ctb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCtbBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this labelled block skips the constructor and leaves id set to the lookup
    // that failed. For example, if iv_psj is missing, btn_add_subject and iv_pct are found and the
    // error names iv_psj.
    missingId: {
      // The layout ids are snake_case and the fields are camelCase, so renaming an id in the
      // layout means changing the matching R.id reference here.
      id = R.id.btn_add_subject;
      TextView btnAddSubject = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSubject == null) {
        break missingId;
      }

      id = R.id.iv_pct;
      ImageView ivPct = ViewBindings.findChildViewById(rootView, id);
      if (ivPct == null) {
        break missingId;
      }

      id = R.id.iv_psj;
      ImageView ivPsj = ViewBindings.findChildViewById(rootView, id);
      if (ivPsj == null) {
        break missingId;
      }

      id = R.id.iv_topbar;
      ImageView ivTopbar = ViewBindings.findChildViewById(rootView, id);
      if (ivTopbar == null) {
        break missingId;
      }

      id = R.id.rv_subject_list;
      RecyclerView rvSubjectList = ViewBindings.findChildViewById(rootView, id);
      if (rvSubjectList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentCtbBinding((ConstraintLayout) rootView, btnAddSubject, ivPct, ivPsj,
          ivTopbar, rvSubjectList, tvTitle);
    }
    // getResourceName returns the full package:type/entry name, so the message points to the exact
    // layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

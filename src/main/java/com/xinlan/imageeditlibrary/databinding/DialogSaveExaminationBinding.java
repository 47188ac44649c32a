/*
 * Wraps the save-examination dialog layout: a ConstraintLayout root with eleven required child
 * views, among them two RecyclerViews, a Group and several text and image views. bind checks them
 * in a fixed order. It either returns a binding with every field filled, or throws naming the
 * first id it could not find, so every public field is non-null once an instance exists.
 */
package com.xinlan.imageeditlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xinlan.imageeditlibrary.R;

public final class DialogSaveExaminationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Group is a ConstraintLayout helper that still sits in the view tree under its own id, so it is
   * looked up like any other child.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGx;

  @NonNull
  public final RecyclerView rvSubjectList;

  @NonNull
  public final RecyclerView rvTypeList;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * tvTitle1 is bound from tv_title_1, a separate id from tv_title. Both fields are TextViews, so
   * mixing them up would still compile.
   */
  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvType;

  /**
   * Arguments must come in the same order as the fields. Several share a type, so a swapped pair
   * compiles and yet binds the wrong view.
   */
  private DialogSaveExaminationBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
      @NonNull ImageView ivClose, @NonNull ImageView ivGx, @NonNull RecyclerView rvSubjectList,
      @NonNull RecyclerView rvTypeList, @NonNull TextView tvSave, @NonNull TextView tvSubject,
      @NonNull TextView tvTip, @NonNull TextView tvTitle, @NonNull TextView tvTitle1,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.group = group;
    this.ivClose = ivClose;
    this.ivGx = ivGx;
    this.rvSubjectList = rvSubjectList;
    this.rvTypeList = rvTypeList;
    this.tvSave = tvSave;
    this.tvSubject = tvSubject;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveExaminationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveExaminationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand keeps the inflated root, not the parent, as the view
    // handed to bind.
    View root = inflater.inflate(R.layout.dialog_save_examination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveExaminationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.group;
      // Each lookup's result is cast to the declared type. An id present in the layout on a view
      // of an unrelated class throws ClassCastException instead of reaching the missing-id path.
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_gx;
      ImageView ivGx = ViewBindings.findChildViewById(rootView, id);
      if (ivGx == null) {
        break missingId;
      }

      id = R.id.rv_subject_list;
      RecyclerView rvSubjectList = ViewBindings.findChildViewById(rootView, id);
      if (rvSubjectList == null) {
        break missingId;
      }

      id = R.id.rv_type_list;
      RecyclerView rvTypeList = ViewBindings.findChildViewById(rootView, id);
      if (rvTypeList == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new DialogSaveExaminationBinding((ConstraintLayout) rootView, group, ivClose, ivGx,
          rvSubjectList, rvTypeList, tvSave, tvSubject, tvTip, tvTitle, tvTitle1, tvType);
    }
    // Reached only by a break. getResourceName turns id into a "package:type/entry" name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

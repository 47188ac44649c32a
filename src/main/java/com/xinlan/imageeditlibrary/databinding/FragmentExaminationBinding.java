/*
 * Binds fragment_examination, a NestedScrollView root, to seventeen public view fields, sixteen of
 * them found by id among the root's descendants. inflate creates the tree and hands its root to
 * bind. bind checks the sixteen ids one at a time and throws a NullPointerException naming the
 * first one missing, so a returned binding has no null field. scrollView is not looked up: it is
 * the root itself, the same object getRoot returns.
 */
package com.xinlan.imageeditlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xinlan.imageeditlibrary.R;

public final class FragmentExaminationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clAnswer;

  /**
   * Looked up as a LinearLayout, unlike cl_answer and cl_note, which are taken as
   * ConstraintLayouts. A cl_content view of another type fails with ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout clContent;

  @NonNull
  public final ConstraintLayout clNote;

  @NonNull
  public final EditText etAnswer;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final RecyclerView rvAnswerList;

  @NonNull
  public final RecyclerView rvNoteList;

  /**
   * Same object as rootView, set in bind by casting the root instead of by an id lookup.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvCamera1;

  @NonNull
  public final TextView tvCamera2;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  /**
   * Private, so an instance exists only after bind has found all sixteen views; each field is
   * final and assigned once here.
   */
  private FragmentExaminationBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clAnswer, @NonNull LinearLayout clContent,
      @NonNull ConstraintLayout clNote, @NonNull EditText etAnswer, @NonNull EditText etContent,
      @NonNull EditText etNote, @NonNull FrameLayout flContainer,
      @NonNull RecyclerView rvAnswerList, @NonNull RecyclerView rvNoteList,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvCamera1,
      @NonNull TextView tvCamera2, @NonNull TextView tvSave, @NonNull TextView tvSkip,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle2, @NonNull TextView tvTitle3) {
    this.rootView = rootView;
    this.clAnswer = clAnswer;
    this.clContent = clContent;
    this.clNote = clNote;
    this.etAnswer = etAnswer;
    this.etContent = etContent;
    this.etNote = etNote;
    this.flContainer = flContainer;
    this.rvAnswerList = rvAnswerList;
    this.rvNoteList = rvNoteList;
    this.scrollView = scrollView;
    this.tvCamera1 = tvCamera1;
    this.tvCamera2 = tvCamera2;
    this.tvSave = tvSave;
    this.tvSkip = tvSkip;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExaminationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout attributes have nothing to build layout params
    // from and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExaminationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the inflated NestedScrollView rather than parent, which bind
    // casts. Attaching, if requested, happens just below.
    View root = inflater.inflate(R.layout.fragment_examination, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExaminationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookups run in the order the fields are declared. If et_note and tv_save are both
    // missing, the first five ids are found, et_note fails, and the message names et_note. tv_save
    // is never checked.
    missingId: {
      id = R.id.cl_answer;
      ConstraintLayout clAnswer = ViewBindings.findChildViewById(rootView, id);
      if (clAnswer == null) {
        break missingId;
      }

      id = R.id.cl_content;
      LinearLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_note;
      ConstraintLayout clNote = ViewBindings.findChildViewById(rootView, id);
      if (clNote == null) {
        break missingId;
      }

      id = R.id.et_answer;
      EditText etAnswer = ViewBindings.findChildViewById(rootView, id);
      if (etAnswer == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_note;
      EditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.rv_answer_list;
      RecyclerView rvAnswerList = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswerList == null) {
        break missingId;
      }

      id = R.id.rv_note_list;
      RecyclerView rvNoteList = ViewBindings.findChildViewById(rootView, id);
      if (rvNoteList == null) {
        break missingId;
      }

      // The root is cast here, after nine lookups and before tv_camera_1. A root of another type
      // throws ClassCastException at this point, and any missing id later in the list goes
      // unreported.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.tv_camera_1;
      TextView tvCamera1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera1 == null) {
        break missingId;
      }

      id = R.id.tv_camera_2;
      TextView tvCamera2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera2 == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_title_1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title_2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title_3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as scrollView.
      return new FragmentExaminationBinding((NestedScrollView) rootView, clAnswer, clContent, clNote,
          etAnswer, etContent, etNote, flContainer, rvAnswerList, rvNoteList, scrollView, tvCamera1,
          tvCamera2, tvSave, tvSkip, tvTitle1, tvTitle2, tvTitle3);
    }
    // getResourceName yields the package:type/entry name of the id that was last assigned before
    // the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

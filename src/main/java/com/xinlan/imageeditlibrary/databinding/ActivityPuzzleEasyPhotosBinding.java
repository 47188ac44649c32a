/*
 * Binds the activity_puzzle_easy_photos layout: a RelativeLayout root holding a PuzzleView, a
 * RecyclerView, a FloatingActionButton, a ProgressBar, two TextViews and two nested
 * RelativeLayouts. inflate builds the tree and hands it to bind. bind resolves the eight children
 * in a fixed order and either returns a fully populated binding or throws at the first one not
 * found. Every field is final and non-null once the binding is constructed.
 */
package com.xinlan.imageeditlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.xinlan.imageeditlibrary.R;
import com.xinlan.imageeditlibrary.puzzle.PuzzleView;

public final class ActivityPuzzleEasyPhotosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  /**
   * This field is separate from rootView. It is found by ID below the root, so it refers to a
   * nested RelativeLayout, while getRoot returns the outer one.
   */
  @NonNull
  public final RelativeLayout mRootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final PuzzleView puzzleView;

  @NonNull
  public final RecyclerView rvPuzzleTemplate;

  @NonNull
  public final RelativeLayout topViewContainer;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  /**
   * Private; bind is the sole caller and passes only non-null views.
   */
  private ActivityPuzzleEasyPhotosBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull RelativeLayout mRootView,
      @NonNull ProgressBar progress, @NonNull PuzzleView puzzleView,
      @NonNull RecyclerView rvPuzzleTemplate, @NonNull RelativeLayout topViewContainer,
      @NonNull TextView tvCancel, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.fab = fab;
    this.mRootView = mRootView;
    this.progress = progress;
    this.puzzleView = puzzleView;
    this.rvPuzzleTemplate = rvPuzzleTemplate;
    this.topViewContainer = topViewContainer;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPuzzleEasyPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPuzzleEasyPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the returned view is the layout's own root. When
    // attachToParent is true, the root is added afterwards, which throws if parent is null.
    View root = inflater.inflate(R.layout.activity_puzzle_easy_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPuzzleEasyPhotosBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    // Each lookup stores its ID in id before searching, so a break always leaves the failing ID
    // there for the message below.
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      // Looked up among the root's descendants, not matched against the root itself.
      id = R.id.m_root_view;
      RelativeLayout mRootView = ViewBindings.findChildViewById(rootView, id);
      if (mRootView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.puzzle_view;
      PuzzleView puzzleView = ViewBindings.findChildViewById(rootView, id);
      if (puzzleView == null) {
        break missingId;
      }

      id = R.id.rv_puzzle_template;
      RecyclerView rvPuzzleTemplate = ViewBindings.findChildViewById(rootView, id);
      if (rvPuzzleTemplate == null) {
        break missingId;
      }

      id = R.id.top_view_container;
      RelativeLayout topViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (topViewContainer == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a RelativeLayout.
      return new ActivityPuzzleEasyPhotosBinding((RelativeLayout) rootView, fab, mRootView,
          progress, puzzleView, rvPuzzleTemplate, topViewContainer, tvCancel, tvSave);
    }
    // For example, if puzzle_view is absent, fab, m_root_view and progress were found and then
    // dropped, and the exception names puzzle_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the puzzle view and the plain select_view View of the
 * item_puzzle_easy_photos layout under a FrameLayout root. inflate builds the tree and calls bind.
 * bind looks up puzzle and then select_view, and creates the object only once both exist. The
 * fields are final, so each binding stays tied to the one view tree it was built from.
 */
package com.xinlan.imageeditlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xinlan.imageeditlibrary.R;
import com.xinlan.imageeditlibrary.puzzle.SquarePuzzleView;

public final class ItemPuzzleEasyPhotosBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SquarePuzzleView puzzle;

  @NonNull
  public final View selectView;

  private ItemPuzzleEasyPhotosBinding(@NonNull FrameLayout rootView,
      @NonNull SquarePuzzleView puzzle, @NonNull View selectView) {
    this.rootView = rootView;
    this.puzzle = puzzle;
    this.selectView = selectView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPuzzleEasyPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPuzzleEasyPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_puzzle_easy_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPuzzleEasyPhotosBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.puzzle;
      // findChildViewById is generic, so the assignment itself types the result as
      // SquarePuzzleView; a view of another type with this id fails with ClassCastException.
      SquarePuzzleView puzzle = ViewBindings.findChildViewById(rootView, id);
      if (puzzle == null) {
        break missingId;
      }

      id = R.id.select_view;
      View selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      return new ItemPuzzleEasyPhotosBinding((FrameLayout) rootView, puzzle, selectView);
    }
    // If both views are missing the message names puzzle, the first lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the inflated fragment_edit_image_fliter layout and exposes its RecyclerView with id list
 * as a typed field. inflate creates the tree and hands its root to bind. bind finds list by id and
 * throws a NullPointerException naming the id if it is missing, so a returned binding never
 * carries a null list.
 */
package com.xinlan.imageeditlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xinlan.imageeditlibrary.R;

public final class FragmentEditImageFliterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  private FragmentEditImageFliterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditImageFliterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching. Without a parent the inflater has nothing to build
    // the root's layout params from, so the root's layout attributes take no effect until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditImageFliterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the lines below so that inflate returns the inflated root itself, the
    // view bind expects.
    View root = inflater.inflate(R.layout.fragment_edit_image_fliter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditImageFliterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new FragmentEditImageFliterBinding((LinearLayout) rootView, list);
    }
    // getResourceName turns the numeric id into its package:type/entry name. A missing list gives
    // a message ending in that name, for id/list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

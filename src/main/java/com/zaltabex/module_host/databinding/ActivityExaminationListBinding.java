/*
 * Wraps the examination-list layout in typed view references. inflate builds the tree and passes
 * its root to bind, which finds the action bar and the list by id and returns them with the root,
 * or throws naming the first id it could not find. Callers use getRoot as the screen's content and
 * the fields to reach its widgets.
 */
package com.zaltabex.module_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.libbasecoreui.widget.MyActionBar;
import com.zaltabex.module_host.R;

public final class ActivityExaminationListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyActionBar myActionBar;

  @NonNull
  public final RecyclerView rvExaminationList;

  private ActivityExaminationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyActionBar myActionBar, @NonNull RecyclerView rvExaminationList) {
    this.rootView = rootView;
    this.myActionBar = myActionBar;
    this.rvExaminationList = rvExaminationList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExaminationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExaminationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's own root, not the parent, and bind needs that
    // root; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_examination_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExaminationListBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      id = R.id.myActionBar;
      MyActionBar myActionBar = ViewBindings.findChildViewById(rootView, id);
      if (myActionBar == null) {
        // Breaking out keeps id at the failed lookup, so if only the list is missing the message
        // names rv_examination_list.
        break missingId;
      }

      id = R.id.rv_examination_list;
      RecyclerView rvExaminationList = ViewBindings.findChildViewById(rootView, id);
      if (rvExaminationList == null) {
        break missingId;
      }

      // The cast requires rootView to be this layout's ConstraintLayout root; any other view type
      // throws ClassCastException.
      return new ActivityExaminationListBinding((ConstraintLayout) rootView, myActionBar,
          rvExaminationList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

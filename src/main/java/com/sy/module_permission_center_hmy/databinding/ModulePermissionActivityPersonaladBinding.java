/*
 * Maps the module_permission_activity_personalad layout, including a SwitchCompat, onto final
 * typed fields under a ConstraintLayout root. Either inflate method inflates the layout and
 * forwards the root to bind. bind finds each child by id one after another and constructs the
 * holder only if none is missing. A missing view stops the search and raises a
 * NullPointerException carrying that view's resource name.
 */
package com.sy.module_permission_center_hmy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.libbasecoreui.widget.MyActionBar;
import com.sy.module_permission_center_hmy.R;

/**
 * Created only through bind, since the constructor is private. A holder never exists with some of
 * its views unresolved.
 */
public final class ModulePermissionActivityPersonaladBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyActionBar myActionBar;

  @NonNull
  public final SwitchCompat stRecommend;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final View viewLine1;

  private ModulePermissionActivityPersonaladBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyActionBar myActionBar, @NonNull SwitchCompat stRecommend,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView tvDescribe,
      @NonNull View viewLine1) {
    this.rootView = rootView;
    this.myActionBar = myActionBar;
    this.stRecommend = stRecommend;
    this.textView = textView;
    this.textView2 = textView2;
    this.tvDescribe = tvDescribe;
    this.viewLine1 = viewLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePermissionActivityPersonaladBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach. The root is returned
    // detached and the caller must add it to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePermissionActivityPersonaladBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the value returned is the layout root itself rather than the
    // parent. The parent is used only to build layout params, and addView performs any attach. A
    // true attachToParent with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.module_permission_activity_personalad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePermissionActivityPersonaladBinding bind(@NonNull View rootView) {
    int id;
    // Because id is overwritten just before each lookup, the value left after a break identifies
    // the first absent view. For example, a missing stRecommend leaves id as R.id.stRecommend.
    missingId: {
      id = R.id.myActionBar;
      MyActionBar myActionBar = ViewBindings.findChildViewById(rootView, id);
      if (myActionBar == null) {
        break missingId;
      }

      id = R.id.stRecommend;
      SwitchCompat stRecommend = ViewBindings.findChildViewById(rootView, id);
      if (stRecommend == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tvDescribe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.viewLine1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      // All six views were found to reach here. The root is cast to ConstraintLayout, so a
      // different root type in the layout throws ClassCastException.
      return new ModulePermissionActivityPersonaladBinding((ConstraintLayout) rootView, myActionBar,
          stRecommend, textView, textView2, tvDescribe, viewLine1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name of the id that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

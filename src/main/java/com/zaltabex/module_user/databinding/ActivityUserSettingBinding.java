/*
 * Binds the activity_user_setting layout to an action bar widget and five SuperTextView rows.
 * Unlike the other bindings here, framLayout is not looked up: it is the root itself cast to
 * ConstraintLayout. inflate inflates without attaching, adds the view to the parent on request,
 * and calls bind. bind then resolves the six child ids in order and throws a NullPointerException
 * naming the first one missing.
 */
package com.zaltabex.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperTextView;
import com.zaltabex.libbasecoreui.widget.MyActionBar;
import com.zaltabex.module_user.R;

public final class ActivityUserSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, so framLayout and getRoot() return one view.
   */
  @NonNull
  public final ConstraintLayout framLayout;

  @NonNull
  public final MyActionBar myActionBar;

  @NonNull
  public final SuperTextView stAboutUs;

  @NonNull
  public final SuperTextView stClearCache;

  @NonNull
  public final SuperTextView stContactServer;

  @NonNull
  public final SuperTextView stUserFeedBack;

  /**
   * All five rows are SuperTextViews from the com.allen.library package, and bind assigns each one
   * with that type.
   */
  @NonNull
  public final SuperTextView stVipContainer;

  /**
   * Private. bind supplies the root twice, once as rootView and once as framLayout.
   */
  private ActivityUserSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout framLayout, @NonNull MyActionBar myActionBar,
      @NonNull SuperTextView stAboutUs, @NonNull SuperTextView stClearCache,
      @NonNull SuperTextView stContactServer, @NonNull SuperTextView stUserFeedBack,
      @NonNull SuperTextView stVipContainer) {
    this.rootView = rootView;
    this.framLayout = framLayout;
    this.myActionBar = myActionBar;
    this.stAboutUs = stAboutUs;
    this.stClearCache = stClearCache;
    this.stContactServer = stContactServer;
    this.stUserFeedBack = stUserFeedBack;
    this.stVipContainer = stVipContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so bind receives the layout root, which must be a
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_user_setting, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserSettingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // even when every child exists. No id is involved, so this failure never takes the
      // missing-view path.
      ConstraintLayout framLayout = (ConstraintLayout) rootView;

      // id is first assigned here, so a missing myActionBar is the earliest failure the message
      // can report.
      id = R.id.myActionBar;
      MyActionBar myActionBar = ViewBindings.findChildViewById(rootView, id);
      if (myActionBar == null) {
        break missingId;
      }

      id = R.id.stAboutUs;
      SuperTextView stAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (stAboutUs == null) {
        break missingId;
      }

      id = R.id.stClearCache;
      SuperTextView stClearCache = ViewBindings.findChildViewById(rootView, id);
      if (stClearCache == null) {
        break missingId;
      }

      id = R.id.stContactServer;
      SuperTextView stContactServer = ViewBindings.findChildViewById(rootView, id);
      if (stContactServer == null) {
        break missingId;
      }

      id = R.id.stUserFeedBack;
      SuperTextView stUserFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (stUserFeedBack == null) {
        break missingId;
      }

      id = R.id.stVipContainer;
      SuperTextView stVipContainer = ViewBindings.findChildViewById(rootView, id);
      if (stVipContainer == null) {
        break missingId;
      }

      // rootView is cast a second time here. Because the first cast already succeeded, this cast
      // cannot fail.
      return new ActivityUserSettingBinding((ConstraintLayout) rootView, framLayout, myActionBar,
          stAboutUs, stClearCache, stContactServer, stUserFeedBack, stVipContainer);
    }
    // For example, if stClearCache is absent, the message ends in ":id/stClearCache" and the rows
    // after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the eleven child views of the activity_forget_password layout to typed final fields of one
 * object whose root is a NestedScrollView. These include four EditTexts (etInputPhone,
 * etInputCode, etInputPassword and etConfirmInputPassword) and two status ImageViews. Both inflate
 * overloads inflate the layout detached, add it to the parent only when asked, and call bind. bind
 * looks up each view by id in the order the fields are declared. It builds the binding only if
 * none is missing, and otherwise throws a NullPointerException carrying the first missing id's
 * resource name.
 */
package com.zaltabex.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_user.R;

public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView btnComplete;

  @NonNull
  public final Button btnSendCode;

  @NonNull
  public final EditText etConfirmInputPassword;

  @NonNull
  public final EditText etInputCode;

  @NonNull
  public final EditText etInputPassword;

  @NonNull
  public final EditText etInputPhone;

  @NonNull
  public final ImageView ivChangePwdStatus;

  /**
   * A separate ImageView from ivChangePwdStatus. bind requires both, so a layout with only one of
   * them fails in bind.
   */
  @NonNull
  public final ImageView ivChangePwdStatus2;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private ActivityForgetPasswordBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView btnComplete, @NonNull Button btnSendCode,
      @NonNull EditText etConfirmInputPassword, @NonNull EditText etInputCode,
      @NonNull EditText etInputPassword, @NonNull EditText etInputPhone,
      @NonNull ImageView ivChangePwdStatus, @NonNull ImageView ivChangePwdStatus2,
      @NonNull ImageView ivClose, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.btnSendCode = btnSendCode;
    this.etConfirmInputPassword = etConfirmInputPassword;
    this.etInputCode = etInputCode;
    this.etInputPassword = etInputPassword;
    this.etInputPhone = etInputPhone;
    this.ivChangePwdStatus = ivChangePwdStatus;
    this.ivChangePwdStatus2 = ivChangePwdStatus2;
    this.ivClose = ivClose;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach. The view is added by addView below, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups run in constructor-parameter order and only the first null is reported, so a layout
    // missing several views shows just one of them per failure.
    missingId: {
      id = R.id.btnComplete;
      TextView btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.btnSendCode;
      Button btnSendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.etConfirmInputPassword;
      EditText etConfirmInputPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmInputPassword == null) {
        break missingId;
      }

      id = R.id.etInputCode;
      EditText etInputCode = ViewBindings.findChildViewById(rootView, id);
      if (etInputCode == null) {
        break missingId;
      }

      id = R.id.etInputPassword;
      EditText etInputPassword = ViewBindings.findChildViewById(rootView, id);
      if (etInputPassword == null) {
        break missingId;
      }

      id = R.id.etInputPhone;
      EditText etInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (etInputPhone == null) {
        break missingId;
      }

      id = R.id.ivChangePwdStatus;
      ImageView ivChangePwdStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivChangePwdStatus == null) {
        break missingId;
      }

      id = R.id.ivChangePwdStatus2;
      ImageView ivChangePwdStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (ivChangePwdStatus2 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast throws ClassCastException if the
      // root is not a NestedScrollView.
      return new ActivityForgetPasswordBinding((NestedScrollView) rootView, btnComplete,
          btnSendCode, etConfirmInputPassword, etInputCode, etInputPassword, etInputPhone,
          ivChangePwdStatus, ivChangePwdStatus2, ivClose, tvSubTitle, tvTitle);
    }
    // If etConfirmInputPassword is the first absent view, the two earlier lookups succeed, id
    // still equals R.id.etConfirmInputPassword, and its name becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

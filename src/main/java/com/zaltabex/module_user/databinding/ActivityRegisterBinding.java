/*
 * Binds the activity_register layout, whose root is a NestedScrollView, to ten typed view fields.
 * inflate creates the tree and hands its root to bind. bind looks up each id under that root in a
 * fixed order and constructs the binding only if all ten are present. Otherwise it throws a
 * NullPointerException naming the first missing id. The instance cannot change after construction.
 */
package com.zaltabex.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_user.R;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, so getRoot returns the scroll container without a cast at the call
   * site.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * btnRegister is a TextView rather than a Button, so any click handling is attached to it as a
   * plain view.
   */
  @NonNull
  public final TextView btnRegister;

  /**
   * Four EditText fields are exposed here. The binding only holds references to them and keeps no
   * text state of its own.
   */
  @NonNull
  public final EditText etConfirmInputPassword;

  @NonNull
  public final EditText etConfirmInputPhone;

  @NonNull
  public final EditText etInputPassword;

  @NonNull
  public final EditText etInputPhone;

  @NonNull
  public final ImageView ivChangePwdStatus;

  @NonNull
  public final ImageView ivChangePwdStatus2;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only through bind, which passes the constructor non-null views.
   */
  private ActivityRegisterBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView btnRegister, @NonNull EditText etConfirmInputPassword,
      @NonNull EditText etConfirmInputPhone, @NonNull EditText etInputPassword,
      @NonNull EditText etInputPhone, @NonNull ImageView ivChangePwdStatus,
      @NonNull ImageView ivChangePwdStatus2, @NonNull ImageView ivClose,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.etConfirmInputPassword = etConfirmInputPassword;
    this.etConfirmInputPhone = etConfirmInputPhone;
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
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the XML layout params of the root are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the returned view is the layout root. With attach true the
    // inflater would return the parent, and bind would then search and cast the parent instead.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // A null parent combined with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * May be used on a view inflated by other code, provided it is the root of activity_register.
   */
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // Any break from this block leaves id set to the lookup that returned null, and that id is
    // what the message reports.
    missingId: {
      id = R.id.btnRegister;
      TextView btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.etConfirmInputPassword;
      EditText etConfirmInputPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmInputPassword == null) {
        break missingId;
      }

      id = R.id.etConfirmInputPhone;
      EditText etConfirmInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmInputPhone == null) {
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

      // The cast to NestedScrollView happens only after all ten lookups succeed. A root of another
      // type throws ClassCastException here.
      return new ActivityRegisterBinding((NestedScrollView) rootView, btnRegister,
          etConfirmInputPassword, etConfirmInputPhone, etInputPassword, etInputPhone,
          ivChangePwdStatus, ivChangePwdStatus2, ivClose, tvSubTitle, tvTitle);
    }
    // For example, if ivChangePwdStatus2 is absent but ivChangePwdStatus is present, the message
    // ends in ":id/ivChangePwdStatus2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

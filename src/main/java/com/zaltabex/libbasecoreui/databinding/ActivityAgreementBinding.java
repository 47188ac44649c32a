/*
 * View binding for the agreement screen. inflate builds the layout and passes it to bind, which
 * looks up four TextViews by id and keeps them with the LinearLayout root. The ids are looked up
 * in turn, and the first missing one makes bind throw an exception naming that id. Callers
 * therefore get either a binding with every view present or an exception, never a half-filled
 * binding.
 */
package com.zaltabex.libbasecoreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.libbasecoreui.R;

/** Binding for R.layout.activity_agreement. */
public final class ActivityAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView stBuyAgreement;

  @NonNull
  public final TextView stPrivacy;

  @NonNull
  public final TextView stSubscribeAgreement;

  @NonNull
  public final TextView stUserAgreement;

  private ActivityAgreementBinding(@NonNull LinearLayout rootView, @NonNull TextView stBuyAgreement,
      @NonNull TextView stPrivacy, @NonNull TextView stSubscribeAgreement,
      @NonNull TextView stUserAgreement) {
    this.rootView = rootView;
    this.stBuyAgreement = stBuyAgreement;
    this.stPrivacy = stPrivacy;
    this.stSubscribeAgreement = stSubscribeAgreement;
    this.stUserAgreement = stUserAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // This short form never attaches, so the caller must add getRoot to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false and added afterwards. That way the returned
    // root is always the inflated layout rather than the parent, and bind needs the layout as its
    // root.
    View root = inflater.inflate(R.layout.activity_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgreementBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup break out with id still holding the missing view's
    // id, which the message below uses.
    missingId: {
      id = R.id.stBuyAgreement;
      TextView stBuyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (stBuyAgreement == null) {
        break missingId;
      }

      id = R.id.stPrivacy;
      TextView stPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (stPrivacy == null) {
        break missingId;
      }

      id = R.id.stSubscribeAgreement;
      TextView stSubscribeAgreement = ViewBindings.findChildViewById(rootView, id);
      if (stSubscribeAgreement == null) {
        break missingId;
      }

      id = R.id.stUserAgreement;
      TextView stUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (stUserAgreement == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top-level view must be a LinearLayout.
      return new ActivityAgreementBinding((LinearLayout) rootView, stBuyAgreement, stPrivacy,
          stSubscribeAgreement, stUserAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the dialog_popup_config layout so callers reach its views through typed fields instead of
 * repeated lookups. Either inflate method builds the view tree and passes its root to bind. bind
 * can also be called alone on a tree inflated elsewhere. bind finds each required child by id in a
 * fixed order and either returns a complete holder or throws. Every field is final and set once in
 * the constructor, so the references stay tied to the one tree they were bound from.
 */
package com.sy.module_ad_switch_manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy.module_ad_switch_manager.R;

/**
 * The constructor is private, so only the static factories can create an instance, and each
 * instance has passed every lookup in bind.
 */
public final class DialogPopupConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageButton ivClose;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVip;

  private DialogPopupConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageButton ivClose,
      @NonNull TextView tvAd, @NonNull TextView tvCancel, @NonNull TextView tvTitle,
      @NonNull TextView tvVip) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.ivClose = ivClose;
    this.tvAd = tvAd;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
    this.tvVip = tvVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPopupConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout params for. The root's
    // layout_ attributes are then left unapplied until the caller adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopupConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root rather than the
    // parent, which is what bind must receive. The parent is still passed so the root gets layout
    // params suited to it. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_popup_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPopupConfigBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the id of the view that was not
    // found, and later lookups are skipped.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageButton ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvAd;
      TextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      // This line is reached only after all six lookups returned views. The cast requires the
      // layout's root to be a ConstraintLayout and throws ClassCastException otherwise.
      return new DialogPopupConfigBinding((ConstraintLayout) rootView, constraintLayout, ivClose,
          tvAd, tvCancel, tvTitle, tvVip);
    }
    // getResourceName turns the int id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

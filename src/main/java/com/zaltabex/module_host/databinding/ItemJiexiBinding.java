/*
 * Binds the item_jiexi layout: a root ConstraintLayout, one LinearLayout and seven TextViews.
 * inflate turns the layout into views and passes the root to bind, which must find all eight
 * children before it calls the private constructor. Fields are final and set only there, so every
 * reference stays bound to the tree that bind was given; binding another tree means calling bind
 * again.
 */
package com.zaltabex.module_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_host.R;

public final class ItemJiexiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final TextView tvA;

  @NonNull
  public final TextView tvB;

  @NonNull
  public final TextView tvBiaoti;

  @NonNull
  public final TextView tvC;

  @NonNull
  public final TextView tvD;

  @NonNull
  public final TextView tvDaAn;

  @NonNull
  public final TextView tvDaAnJiexi;

  private ItemJiexiBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llTag,
      @NonNull TextView tvA, @NonNull TextView tvB, @NonNull TextView tvBiaoti,
      @NonNull TextView tvC, @NonNull TextView tvD, @NonNull TextView tvDaAn,
      @NonNull TextView tvDaAnJiexi) {
    this.rootView = rootView;
    this.llTag = llTag;
    this.tvA = tvA;
    this.tvB = tvB;
    this.tvBiaoti = tvBiaoti;
    this.tvC = tvC;
    this.tvD = tvD;
    this.tvDaAn = tvDaAn;
    this.tvDaAnJiexi = tvDaAnJiexi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJiexiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told never to attach, and addView is done here only on request; parent must be
   * non-null when attachToParent is true.
   */
  @NonNull
  public static ItemJiexiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_jiexi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in the order llTag, tvA, tvB, tvBiaoti, tvC, tvD, tvDaAn, tvDaAnJiexi;
   * for example, with tvC absent, the first four are found, id ends as R.id.tvC, the last three
   * are never looked up, and the exception names tvC.
   */
  @NonNull
  public static ItemJiexiBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.llTag;
      LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.tvA;
      TextView tvA = ViewBindings.findChildViewById(rootView, id);
      if (tvA == null) {
        break missingId;
      }

      id = R.id.tvB;
      TextView tvB = ViewBindings.findChildViewById(rootView, id);
      if (tvB == null) {
        break missingId;
      }

      id = R.id.tvBiaoti;
      TextView tvBiaoti = ViewBindings.findChildViewById(rootView, id);
      if (tvBiaoti == null) {
        break missingId;
      }

      id = R.id.tvC;
      TextView tvC = ViewBindings.findChildViewById(rootView, id);
      if (tvC == null) {
        break missingId;
      }

      id = R.id.tvD;
      TextView tvD = ViewBindings.findChildViewById(rootView, id);
      if (tvD == null) {
        break missingId;
      }

      id = R.id.tvDaAn;
      TextView tvDaAn = ViewBindings.findChildViewById(rootView, id);
      if (tvDaAn == null) {
        break missingId;
      }

      id = R.id.tvDaAnJiexi;
      TextView tvDaAnJiexi = ViewBindings.findChildViewById(rootView, id);
      if (tvDaAnJiexi == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the root cast can still throw
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemJiexiBinding((ConstraintLayout) rootView, llTag, tvA, tvB, tvBiaoti, tvC, tvD,
          tvDaAn, tvDaAnJiexi);
    }
    // The full resource name, with package, type and entry, is used in the message, not the raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

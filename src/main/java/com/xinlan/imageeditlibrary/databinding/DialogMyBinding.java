/*
 * Wraps the dialog_my layout: a LinearLayout root that holds four TextViews found by id. inflate
 * builds the view tree and hands its root to bind. bind looks up each child, stops at the first
 * one that is absent, and otherwise stores all five views in final fields for the caller.
 */
package com.xinlan.imageeditlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xinlan.imageeditlibrary.R;

public final class DialogMyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancels;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView title;

  private DialogMyBinding(@NonNull LinearLayout rootView, @NonNull TextView cancels,
      @NonNull TextView content, @NonNull TextView submit, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancels = cancels;
    this.content = content;
    this.submit = submit;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the new root rather than parent, which is the view bind
    // needs. The addView below then attaches it, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMyBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path,
    // and id still holds the id last tried. For example, if cancels is found but content is not,
    // id is R.id.content and the message names that resource.
    missingId: {
      id = R.id.cancels;
      TextView cancels = ViewBindings.findChildViewById(rootView, id);
      if (cancels == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogMyBinding((LinearLayout) rootView, cancels, content, submit, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

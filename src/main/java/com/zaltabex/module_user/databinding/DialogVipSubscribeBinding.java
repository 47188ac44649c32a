/*
 * Binds dialog_vip_subscribe, whose FrameLayout root contains a LinearLayout container, a content
 * text and a confirm text. inflate builds the views and bind resolves all three by id, throwing a
 * NullPointerException that names the first one not found.
 */
package com.zaltabex.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaltabex.module_user.R;

/** Binding for dialog_vip_subscribe. */
public final class DialogVipSubscribeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by id like the other fields; all three are non-null whenever a binding exists, because
   * bind throws otherwise.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  private DialogVipSubscribeBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llContainer, @NonNull TextView tvConfirm, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers that place the root themselves, such as with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here even when attachToParent is true; the manual addView below
    // keeps the inflated root as the value bind works on.
    View root = inflater.inflate(R.layout.dialog_vip_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipSubscribeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so that after a break it still names the view that
      // failed.
      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new DialogVipSubscribeBinding((FrameLayout) rootView, llContainer, tvConfirm, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

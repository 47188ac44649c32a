/*
 * Binds fragment_user_mine, a LinearLayout root whose descendants include a CircleImageView, an
 * ImageView, a MyActionBar, seven SuperTextView rows, a RelativeLayout, a TextView, a LinearLayout
 * and a plain View. inflate creates the view tree and hands its root to bind, which resolves these
 * fourteen children in a fixed order and stops at the first one missing. The private constructor
 * then stores them, so every public field is non-null for the binding's life.
 */
package com.zaltabex.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.allen.library.SuperTextView;
import com.zaltabex.libbasecoreui.widget.MyActionBar;
import com.zaltabex.module_user.R;
import de.hdodenhof.circleimageview.CircleImageView;

/** Binding for fragment_user_mine. */
public final class FragmentUserMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the circleimageview library's CircleImageView; the layout must declare that class for
   * this id.
   */
  @NonNull
  public final CircleImageView cvUserHead;

  @NonNull
  public final ImageView ivUserVipStatus;

  @NonNull
  public final MyActionBar myActionBar;

  @NonNull
  public final SuperTextView stAboutUs;

  @NonNull
  public final SuperTextView stAllAgreement;

  @NonNull
  public final SuperTextView stClearCache;

  @NonNull
  public final SuperTextView stContactServer;

  @NonNull
  public final SuperTextView stReportFeedBack;

  @NonNull
  public final SuperTextView stToComment;

  @NonNull
  public final SuperTextView stUserFeedBack;

  /**
   * A RelativeLayout, unlike the SuperTextView rows around it, so click and visibility calls act
   * on a whole container.
   */
  @NonNull
  public final RelativeLayout stVipContainer;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final LinearLayout userInfoContainer;

  /**
   * A plain View: code can only change its visibility, background and the like, not text or image.
   */
  @NonNull
  public final View vRedDot;

  /**
   * Takes every view already resolved by bind; nothing here checks for null because bind has done
   * so.
   */
  private FragmentUserMineBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView cvUserHead, @NonNull ImageView ivUserVipStatus, @NonNull MyActionBar myActionBar, @NonNull SuperTextView stAboutUs, @NonNull SuperTextView stAllAgreement, @NonNull SuperTextView stClearCache, @NonNull SuperTextView stContactServer, @NonNull SuperTextView stReportFeedBack, @NonNull SuperTextView stToComment, @NonNull SuperTextView stUserFeedBack, @NonNull RelativeLayout stVipContainer, @NonNull TextView tvUserName, @NonNull LinearLayout userInfoContainer, @NonNull View vRedDot) {
    this.rootView = rootView;
    this.cvUserHead = cvUserHead;
    this.ivUserVipStatus = ivUserVipStatus;
    this.myActionBar = myActionBar;
    this.stAboutUs = stAboutUs;
    this.stAllAgreement = stAllAgreement;
    this.stClearCache = stClearCache;
    this.stContactServer = stContactServer;
    this.stReportFeedBack = stReportFeedBack;
    this.stToComment = stToComment;
    this.stUserFeedBack = stUserFeedBack;
    this.stVipContainer = stVipContainer;
    this.tvUserName = tvUserName;
    this.userInfoContainer = userInfoContainer;
    this.vRedDot = vRedDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's own layout_width and layout_height attributes have
    // no parent to produce layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to build layout params here; attaching, when asked, is done
    // by addView so the returned root stays the layout's root.
    View root = inflater.inflate(R.layout.fragment_user_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserMineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow the field order; the first null sets id to that view's id and breaks out,
      // so later views are not searched.
      id = R.id.cvUserHead;
      CircleImageView cvUserHead = ViewBindings.findChildViewById(rootView, id);
      if (cvUserHead == null) {
        break missingId;
      }

      id = R.id.ivUserVipStatus;
      ImageView ivUserVipStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivUserVipStatus == null) {
        break missingId;
      }

      id = R.id.myActionBar;
      // findChildViewById is generic, so a view of another class under this id surfaces as a
      // ClassCastException at this assignment, not as the missing-id exception.
      MyActionBar myActionBar = ViewBindings.findChildViewById(rootView, id);
      if (myActionBar == null) {
        break missingId;
      }

      id = R.id.stAboutUs;
      SuperTextView stAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (stAboutUs == null) {
        break missingId;
      }

      id = R.id.stAllAgreement;
      SuperTextView stAllAgreement = ViewBindings.findChildViewById(rootView, id);
      if (stAllAgreement == null) {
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

      id = R.id.stReportFeedBack;
      SuperTextView stReportFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (stReportFeedBack == null) {
        break missingId;
      }

      id = R.id.stToComment;
      SuperTextView stToComment = ViewBindings.findChildViewById(rootView, id);
      if (stToComment == null) {
        break missingId;
      }

      id = R.id.stUserFeedBack;
      SuperTextView stUserFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (stUserFeedBack == null) {
        break missingId;
      }

      id = R.id.stVipContainer;
      RelativeLayout stVipContainer = ViewBindings.findChildViewById(rootView, id);
      if (stVipContainer == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.userInfoContainer;
      LinearLayout userInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (userInfoContainer == null) {
        break missingId;
      }

      id = R.id.vRedDot;
      // Declared as View, so any view class under vRedDot passes.
      View vRedDot = ViewBindings.findChildViewById(rootView, id);
      if (vRedDot == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeeded; the root itself must be a LinearLayout
      // for the cast.
      return new FragmentUserMineBinding((LinearLayout) rootView, cvUserHead, ivUserVipStatus, myActionBar, stAboutUs, stAllAgreement, stClearCache, stContactServer, stReportFeedBack, stToComment, stUserFeedBack, stVipContainer, tvUserName, userInfoContainer, vRedDot);
    }
    // getResourceName turns the numeric id into package:type/name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

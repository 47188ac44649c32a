/*
 * Inflates or wraps the fragment_data_sub layout and returns seventeen typed child views under a
 * LinearLayout root. Both inflate overloads send the new view to bind. Bind looks up each child by
 * id in a fixed order and builds the binding only when every one is present. Otherwise it throws
 * with the resource name of the first id it could not find. The fields are final and set once, so
 * each instance stays tied to the one view tree it was built from.
 */
package com.zaltabex.module_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_host.R;

public final class FragmentDataSubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerAdFrameLayout;

  @NonNull
  public final TextView endtitle;

  /**
   * Flow is a ConstraintLayout helper, not a visible widget, but bind treats it as required like
   * every other field and fails if the layout has no flowTag.
   */
  @NonNull
  public final Flow flowTag;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout nsvtag;

  @NonNull
  public final TextView tvA;

  @NonNull
  public final TextView tvB;

  @NonNull
  public final TextView tvC;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCuttime;

  @NonNull
  public final TextView tvD;

  @NonNull
  public final TextView tvDanXuan;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPre;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this private constructor, so the order of its seventeen view parameters must
   * match the argument list built there. Swapping two TextViews of the same type would still
   * compile but would bind the wrong views.
   */
  private FragmentDataSubBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bannerAdFrameLayout, @NonNull TextView endtitle,
      @NonNull Flow flowTag, @NonNull ImageView ivBack, @NonNull ImageView ivBg,
      @NonNull LinearLayout nsvtag, @NonNull TextView tvA, @NonNull TextView tvB,
      @NonNull TextView tvC, @NonNull TextView tvContent, @NonNull TextView tvCuttime,
      @NonNull TextView tvD, @NonNull TextView tvDanXuan, @NonNull TextView tvNext,
      @NonNull TextView tvNum, @NonNull TextView tvPre, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bannerAdFrameLayout = bannerAdFrameLayout;
    this.endtitle = endtitle;
    this.flowTag = flowTag;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.nsvtag = nsvtag;
    this.tvA = tvA;
    this.tvB = tvB;
    this.tvC = tvC;
    this.tvContent = tvContent;
    this.tvCuttime = tvCuttime;
    this.tvD = tvD;
    this.tvDanXuan = tvDanXuan;
    this.tvNext = tvNext;
    this.tvNum = tvNum;
    this.tvPre = tvPre;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataSubBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from. Use the
    // three-argument overload when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument means the inflater never attaches the view itself. Attaching happens only
    // through addView below, which fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_data_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataSubBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookups run in field order and stop at the first failure. If both tvA and tvTitle are
    // missing, only tvA is reported, and the views after it are never searched.
    missingId: {
      id = R.id.bannerAdFrameLayout;
      FrameLayout bannerAdFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdFrameLayout == null) {
        break missingId;
      }

      id = R.id.endtitle;
      TextView endtitle = ViewBindings.findChildViewById(rootView, id);
      if (endtitle == null) {
        break missingId;
      }

      id = R.id.flowTag;
      Flow flowTag = ViewBindings.findChildViewById(rootView, id);
      if (flowTag == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.nsvtag;
      LinearLayout nsvtag = ViewBindings.findChildViewById(rootView, id);
      if (nsvtag == null) {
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

      id = R.id.tvC;
      TextView tvC = ViewBindings.findChildViewById(rootView, id);
      if (tvC == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvCuttime;
      TextView tvCuttime = ViewBindings.findChildViewById(rootView, id);
      if (tvCuttime == null) {
        break missingId;
      }

      id = R.id.tvD;
      TextView tvD = ViewBindings.findChildViewById(rootView, id);
      if (tvD == null) {
        break missingId;
      }

      id = R.id.tvDanXuan;
      TextView tvDanXuan = ViewBindings.findChildViewById(rootView, id);
      if (tvDanXuan == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvPre;
      TextView tvPre = ViewBindings.findChildViewById(rootView, id);
      if (tvPre == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if fragment_data_sub's root is not a LinearLayout. The
      // argument order must stay in step with the constructor's parameter list.
      return new FragmentDataSubBinding((LinearLayout) rootView, bannerAdFrameLayout, endtitle,
          flowTag, ivBack, ivBg, nsvtag, tvA, tvB, tvC, tvContent, tvCuttime, tvD, tvDanXuan,
          tvNext, tvNum, tvPre, tvTitle);
    }
    // The message uses the full resource name rather than the numeric id, so it can be matched
    // against the layout file directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

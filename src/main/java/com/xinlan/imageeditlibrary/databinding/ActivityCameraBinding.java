/*
 * Binds the views of the activity_camera layout to typed fields so callers can reach them without
 * repeated lookups. A caller either inflates the layout through one of the inflate methods, which
 * hands the new root to bind, or passes an already inflated root to bind directly. bind looks up
 * each required child by id in a fixed order and calls the private constructor only after every
 * lookup has succeeded, so a built binding never holds a null field. If any view is absent, bind
 * stops at the first one and throws with that view's resource name instead of returning a partial
 * binding.
 */
package com.xinlan.imageeditlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.libbasecoreui.widget.RoundImageView;
import com.xinlan.imageeditlibrary.R;
import com.xinlan.imageeditlibrary.editimage.widget.FocusImageView;
import com.xinlan.imageeditlibrary.editimage.widget.SquareCameraPreview;

/**
 * Holder of one inflated camera layout; instances come only from bind, because the constructor is
 * private, and each field keeps pointing at the same view for the life of the binding.
 */
@SuppressWarnings("all")
public final class ActivityCameraBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, returned by getRoot; it is the same object that bind casts
   * into the public constraintLayout field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First view that bind looks up, so a layout lacking it fails before any other lookup runs.
   */
  @NonNull
  public final ConstraintLayout clWatermark;

  /**
   * Not found by id: bind fills it with the root view itself, so it is always identical to what
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  /**
   * Custom view type from the same library; bind's lookup is generic, so the id must point at a
   * FocusImageView or the assignment fails with a ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final FocusImageView focusImageView;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final FrameLayout framelayout2;

  /**
   * ConstraintLayout Group helper; like the other Group fields it must exist as a view in the
   * layout, since bind treats a null lookup result as a missing view.
   */
  @NonNull
  public final Group groupFlashlight;

  @NonNull
  public final Group groupLine;

  @NonNull
  public final Group groupScale;

  @NonNull
  public final Group groupTime;

  @NonNull
  public final ImageView ivCapture;

  /**
   * Declared as RoundImageView, not ImageView, so the view behind iv_cover must be that subclass
   * or bind fails with a ClassCastException.
   */
  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final ImageView ivDirection;

  @NonNull
  public final ImageView ivExist;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final ImageView ivFlashlightAuto;

  @NonNull
  public final ImageView ivFlashlightOff;

  @NonNull
  public final ImageView ivFlashlightOn;

  @NonNull
  public final ImageView ivIndicator1;

  @NonNull
  public final ImageView ivIndicator2;

  @NonNull
  public final ImageView ivIndicatorFlash;

  @NonNull
  public final ImageView ivIndicatorLine;

  @NonNull
  public final ImageView ivIndicatorScale;

  @NonNull
  public final ImageView ivIndicatorTime;

  @NonNull
  public final ImageView ivIndicatorWatermark;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivLine1;

  @NonNull
  public final ImageView ivLine2;

  @NonNull
  public final ImageView ivLine3;

  @NonNull
  public final ImageView ivLine4;

  @NonNull
  public final ImageView ivLineNo;

  @NonNull
  public final ImageView ivReferenceLine;

  @NonNull
  public final ImageView ivRightMenu;

  @NonNull
  public final ImageView ivScale;

  @NonNull
  public final ImageView ivScale11;

  @NonNull
  public final ImageView ivScale34;

  @NonNull
  public final ImageView ivScale916;

  @NonNull
  public final ImageView ivScaleFullscreen;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final ImageView ivTime0;

  @NonNull
  public final ImageView ivTime10;

  @NonNull
  public final ImageView ivTime3;

  @NonNull
  public final ImageView ivTime5;

  @NonNull
  public final ImageView ivWatermark;

  @NonNull
  public final ImageView ivWatermarkLocation;

  @NonNull
  public final ImageView ivWatermarkOff;

  @NonNull
  public final ImageView ivWatermarkTime;

  /**
   * Camera preview widget looked up under the surfaceView id; its declared type is
   * SquareCameraPreview, so a plain view with that id would fail the cast inside bind.
   */
  @NonNull
  public final SquareCameraPreview surfaceView;

  @NonNull
  public final TextView tvCaptureMultipleExamination;

  @NonNull
  public final TextView tvCaptureSingleExamination;

  @NonNull
  public final TextView tvExaminationNum;

  @NonNull
  public final TextView tvPhotoLocation;

  @NonNull
  public final TextView tvPhotoTime;

  @NonNull
  public final TextView tvRightMenu;

  @NonNull
  public final TextView tvTime;

  /**
   * Takes every view already resolved by bind, in the exact order of the field declarations;
   * nothing here checks for null, because bind has already rejected any missing view before
   * calling it.
   */
  private ActivityCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clWatermark, @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout constraintLayout1, @NonNull FocusImageView focusImageView,
      @NonNull FrameLayout framelayout, @NonNull FrameLayout framelayout2,
      @NonNull Group groupFlashlight, @NonNull Group groupLine, @NonNull Group groupScale,
      @NonNull Group groupTime, @NonNull ImageView ivCapture, @NonNull RoundImageView ivCover,
      @NonNull ImageView ivDirection, @NonNull ImageView ivExist, @NonNull ImageView ivFlash,
      @NonNull ImageView ivFlashlightAuto, @NonNull ImageView ivFlashlightOff,
      @NonNull ImageView ivFlashlightOn, @NonNull ImageView ivIndicator1,
      @NonNull ImageView ivIndicator2, @NonNull ImageView ivIndicatorFlash,
      @NonNull ImageView ivIndicatorLine, @NonNull ImageView ivIndicatorScale,
      @NonNull ImageView ivIndicatorTime, @NonNull ImageView ivIndicatorWatermark,
      @NonNull ImageView ivLine, @NonNull ImageView ivLine1, @NonNull ImageView ivLine2,
      @NonNull ImageView ivLine3, @NonNull ImageView ivLine4, @NonNull ImageView ivLineNo,
      @NonNull ImageView ivReferenceLine, @NonNull ImageView ivRightMenu,
      @NonNull ImageView ivScale, @NonNull ImageView ivScale11, @NonNull ImageView ivScale34,
      @NonNull ImageView ivScale916, @NonNull ImageView ivScaleFullscreen,
      @NonNull ImageView ivTime, @NonNull ImageView ivTime0, @NonNull ImageView ivTime10,
      @NonNull ImageView ivTime3, @NonNull ImageView ivTime5, @NonNull ImageView ivWatermark,
      @NonNull ImageView ivWatermarkLocation, @NonNull ImageView ivWatermarkOff,
      @NonNull ImageView ivWatermarkTime, @NonNull SquareCameraPreview surfaceView,
      @NonNull TextView tvCaptureMultipleExamination, @NonNull TextView tvCaptureSingleExamination,
      @NonNull TextView tvExaminationNum, @NonNull TextView tvPhotoLocation,
      @NonNull TextView tvPhotoTime, @NonNull TextView tvRightMenu, @NonNull TextView tvTime) {
    // Plain field stores with no copying or validation; the argument order in bind's final call
    // must match this parameter list, since most parameters share a type and a swap would compile
    // but bind the wrong view.
    this.rootView = rootView;
    this.clWatermark = clWatermark;
    this.constraintLayout = constraintLayout;
    this.constraintLayout1 = constraintLayout1;
    this.focusImageView = focusImageView;
    this.framelayout = framelayout;
    this.framelayout2 = framelayout2;
    this.groupFlashlight = groupFlashlight;
    this.groupLine = groupLine;
    this.groupScale = groupScale;
    this.groupTime = groupTime;
    this.ivCapture = ivCapture;
    this.ivCover = ivCover;
    this.ivDirection = ivDirection;
    this.ivExist = ivExist;
    this.ivFlash = ivFlash;
    this.ivFlashlightAuto = ivFlashlightAuto;
    this.ivFlashlightOff = ivFlashlightOff;
    this.ivFlashlightOn = ivFlashlightOn;
    this.ivIndicator1 = ivIndicator1;
    this.ivIndicator2 = ivIndicator2;
    this.ivIndicatorFlash = ivIndicatorFlash;
    this.ivIndicatorLine = ivIndicatorLine;
    this.ivIndicatorScale = ivIndicatorScale;
    this.ivIndicatorTime = ivIndicatorTime;
    this.ivIndicatorWatermark = ivIndicatorWatermark;
    this.ivLine = ivLine;
    this.ivLine1 = ivLine1;
    this.ivLine2 = ivLine2;
    this.ivLine3 = ivLine3;
    this.ivLine4 = ivLine4;
    this.ivLineNo = ivLineNo;
    this.ivReferenceLine = ivReferenceLine;
    this.ivRightMenu = ivRightMenu;
    this.ivScale = ivScale;
    this.ivScale11 = ivScale11;
    this.ivScale34 = ivScale34;
    this.ivScale916 = ivScale916;
    this.ivScaleFullscreen = ivScaleFullscreen;
    this.ivTime = ivTime;
    this.ivTime0 = ivTime0;
    this.ivTime10 = ivTime10;
    this.ivTime3 = ivTime3;
    this.ivTime5 = ivTime5;
    this.ivWatermark = ivWatermark;
    this.ivWatermarkLocation = ivWatermarkLocation;
    this.ivWatermarkOff = ivWatermarkOff;
    this.ivWatermarkTime = ivWatermarkTime;
    this.surfaceView = surfaceView;
    this.tvCaptureMultipleExamination = tvCaptureMultipleExamination;
    this.tvCaptureSingleExamination = tvCaptureSingleExamination;
    this.tvExaminationNum = tvExaminationNum;
    this.tvPhotoLocation = tvPhotoLocation;
    this.tvPhotoTime = tvPhotoTime;
    this.tvRightMenu = tvRightMenu;
    this.tvTime = tvTime;
  }

  /**
   * Satisfies ViewBinding so generic code can get the top view, for example to pass to
   * setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root, which bind obtained by casting the view it was given, so it is the
    // inflated layout's top-level ConstraintLayout.
    return rootView;
  }

  /**
   * Convenience overload for a view that will be attached later, such as an activity's content
   * view; it inflates without a parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false keeps the three-argument version from ever
    // calling addView on null.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_camera and binds it; when attachToParent is true the parent must be
   * non-null, since the code calls parent.addView on it.
   */
  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with the attach flag false and attaches manually below; supplying the parent
    // still lets LayoutInflater build layout params suited to that container, while the manual
    // addView keeps the returned root the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    // Attaching happens before bind, so if bind later throws for a missing view the inflated root
    // has already been added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing required view makes bind throw here, so callers of inflate see the same
    // exception as direct callers of bind.
    return bind(root);
  }

  /**
   * Resolves every required child of rootView by id and returns a fully populated binding, or
   * throws; rootView must be the layout's ConstraintLayout root, because it is cast to that type
   * twice.
   */
  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    // Labeled block used as a single exit for all failures: each null lookup breaks out to the
    // code after the block, which builds the error message, while the success path returns from
    // inside the block.
    missingId: {
      // The id is assigned before each lookup, not after, so that a break always leaves it set to
      // the failing view's id.
      id = R.id.cl_watermark;
      // ViewBindings.findChildViewById searches the views below rootView and returns null when
      // nothing matches, instead of throwing.
      ConstraintLayout clWatermark = ViewBindings.findChildViewById(rootView, id);
      if (clWatermark == null) {
        break missingId;
      }

      // The root is reused rather than looked up, since a search below rootView would not match
      // rootView itself; a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // The remaining lookups follow the same pattern in a fixed order; only the first missing id
      // in this order is ever reported, so a layout missing several views needs one run per view
      // to surface them all.
      id = R.id.constraintLayout1;
      ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = R.id.focusImageView;
      FocusImageView focusImageView = ViewBindings.findChildViewById(rootView, id);
      if (focusImageView == null) {
        break missingId;
      }

      id = R.id.framelayout;
      FrameLayout framelayout = ViewBindings.findChildViewById(rootView, id);
      if (framelayout == null) {
        break missingId;
      }

      id = R.id.framelayout2;
      FrameLayout framelayout2 = ViewBindings.findChildViewById(rootView, id);
      if (framelayout2 == null) {
        break missingId;
      }

      // Group ids are resolved like ordinary views, so each Group must be declared in the layout
      // as its own element.
      id = R.id.group_flashlight;
      Group groupFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (groupFlashlight == null) {
        break missingId;
      }

      id = R.id.group_line;
      Group groupLine = ViewBindings.findChildViewById(rootView, id);
      if (groupLine == null) {
        break missingId;
      }

      id = R.id.group_scale;
      Group groupScale = ViewBindings.findChildViewById(rootView, id);
      if (groupScale == null) {
        break missingId;
      }

      id = R.id.group_time;
      Group groupTime = ViewBindings.findChildViewById(rootView, id);
      if (groupTime == null) {
        break missingId;
      }

      // The target types of these lookups are inferred from the local variable declarations, so
      // changing a field's declared type also changes what view class the layout must supply.
      id = R.id.iv_capture;
      ImageView ivCapture = ViewBindings.findChildViewById(rootView, id);
      if (ivCapture == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RoundImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_direction;
      ImageView ivDirection = ViewBindings.findChildViewById(rootView, id);
      if (ivDirection == null) {
        break missingId;
      }

      id = R.id.iv_exist;
      ImageView ivExist = ViewBindings.findChildViewById(rootView, id);
      if (ivExist == null) {
        break missingId;
      }

      id = R.id.iv_flash;
      ImageView ivFlash = ViewBindings.findChildViewById(rootView, id);
      if (ivFlash == null) {
        break missingId;
      }

      id = R.id.iv_flashlight_auto;
      ImageView ivFlashlightAuto = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashlightAuto == null) {
        break missingId;
      }

      id = R.id.iv_flashlight_off;
      ImageView ivFlashlightOff = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashlightOff == null) {
        break missingId;
      }

      id = R.id.iv_flashlight_on;
      ImageView ivFlashlightOn = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashlightOn == null) {
        break missingId;
      }

      // Indicator and line views are all required; removing any of them from the layout makes
      // every bind call fail, even for callers that never touch that view.
      id = R.id.iv_indicator_1;
      ImageView ivIndicator1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator1 == null) {
        break missingId;
      }

      id = R.id.iv_indicator_2;
      ImageView ivIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator2 == null) {
        break missingId;
      }

      id = R.id.iv_indicator_flash;
      ImageView ivIndicatorFlash = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicatorFlash == null) {
        break missingId;
      }

      id = R.id.iv_indicator_line;
      ImageView ivIndicatorLine = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicatorLine == null) {
        break missingId;
      }

      id = R.id.iv_indicator_scale;
      ImageView ivIndicatorScale = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicatorScale == null) {
        break missingId;
      }

      id = R.id.iv_indicator_time;
      ImageView ivIndicatorTime = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicatorTime == null) {
        break missingId;
      }

      id = R.id.iv_indicator_watermark;
      ImageView ivIndicatorWatermark = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicatorWatermark == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_line_1;
      ImageView ivLine1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLine1 == null) {
        break missingId;
      }

      id = R.id.iv_line_2;
      ImageView ivLine2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLine2 == null) {
        break missingId;
      }

      id = R.id.iv_line_3;
      ImageView ivLine3 = ViewBindings.findChildViewById(rootView, id);
      if (ivLine3 == null) {
        break missingId;
      }

      id = R.id.iv_line_4;
      ImageView ivLine4 = ViewBindings.findChildViewById(rootView, id);
      if (ivLine4 == null) {
        break missingId;
      }

      id = R.id.iv_line_no;
      ImageView ivLineNo = ViewBindings.findChildViewById(rootView, id);
      if (ivLineNo == null) {
        break missingId;
      }

      id = R.id.iv_reference_line;
      ImageView ivReferenceLine = ViewBindings.findChildViewById(rootView, id);
      if (ivReferenceLine == null) {
        break missingId;
      }

      id = R.id.iv_right_menu;
      ImageView ivRightMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivRightMenu == null) {
        break missingId;
      }

      id = R.id.iv_scale;
      ImageView ivScale = ViewBindings.findChildViewById(rootView, id);
      if (ivScale == null) {
        break missingId;
      }

      id = R.id.iv_scale_11;
      ImageView ivScale11 = ViewBindings.findChildViewById(rootView, id);
      if (ivScale11 == null) {
        break missingId;
      }

      id = R.id.iv_scale_34;
      ImageView ivScale34 = ViewBindings.findChildViewById(rootView, id);
      if (ivScale34 == null) {
        break missingId;
      }

      id = R.id.iv_scale_916;
      ImageView ivScale916 = ViewBindings.findChildViewById(rootView, id);
      if (ivScale916 == null) {
        break missingId;
      }

      id = R.id.iv_scale_fullscreen;
      ImageView ivScaleFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (ivScaleFullscreen == null) {
        break missingId;
      }

      // These lookups resolve the time-related image views one by one; each is checked on its own,
      // so keeping the names and ids aligned is what makes the error message point at the right
      // view.
      id = R.id.iv_time;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.iv_time_0;
      ImageView ivTime0 = ViewBindings.findChildViewById(rootView, id);
      if (ivTime0 == null) {
        break missingId;
      }

      id = R.id.iv_time_10;
      ImageView ivTime10 = ViewBindings.findChildViewById(rootView, id);
      if (ivTime10 == null) {
        break missingId;
      }

      id = R.id.iv_time_3;
      ImageView ivTime3 = ViewBindings.findChildViewById(rootView, id);
      if (ivTime3 == null) {
        break missingId;
      }

      id = R.id.iv_time_5;
      ImageView ivTime5 = ViewBindings.findChildViewById(rootView, id);
      if (ivTime5 == null) {
        break missingId;
      }

      id = R.id.iv_watermark;
      ImageView ivWatermark = ViewBindings.findChildViewById(rootView, id);
      if (ivWatermark == null) {
        break missingId;
      }

      id = R.id.iv_watermark_location;
      ImageView ivWatermarkLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivWatermarkLocation == null) {
        break missingId;
      }

      id = R.id.iv_watermark_off;
      ImageView ivWatermarkOff = ViewBindings.findChildViewById(rootView, id);
      if (ivWatermarkOff == null) {
        break missingId;
      }

      id = R.id.iv_watermark_time;
      ImageView ivWatermarkTime = ViewBindings.findChildViewById(rootView, id);
      if (ivWatermarkTime == null) {
        break missingId;
      }

      // The preview is found by its id like the other children; a null here stops binding before
      // any of the text views are looked up.
      id = R.id.surfaceView;
      SquareCameraPreview surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      // Text views are resolved last, so a missing text view is reported only after all image
      // views above were found.
      id = R.id.tv_capture_multiple_examination;
      TextView tvCaptureMultipleExamination = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptureMultipleExamination == null) {
        break missingId;
      }

      id = R.id.tv_capture_single_examination;
      TextView tvCaptureSingleExamination = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptureSingleExamination == null) {
        break missingId;
      }

      id = R.id.tv_examination_num;
      TextView tvExaminationNum = ViewBindings.findChildViewById(rootView, id);
      if (tvExaminationNum == null) {
        break missingId;
      }

      id = R.id.tv_photo_location;
      TextView tvPhotoLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoLocation == null) {
        break missingId;
      }

      id = R.id.tv_photo_time;
      TextView tvPhotoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoTime == null) {
        break missingId;
      }

      id = R.id.tv_right_menu;
      TextView tvRightMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvRightMenu == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again here, which cannot fail
      // because the same cast already succeeded earlier in the block.
      return new ActivityCameraBinding((ConstraintLayout) rootView, clWatermark, constraintLayout,
          constraintLayout1, focusImageView, framelayout, framelayout2, groupFlashlight, groupLine,
          groupScale, groupTime, ivCapture, ivCover, ivDirection, ivExist, ivFlash,
          ivFlashlightAuto, ivFlashlightOff, ivFlashlightOn, ivIndicator1, ivIndicator2,
          ivIndicatorFlash, ivIndicatorLine, ivIndicatorScale, ivIndicatorTime, ivIndicatorWatermark,
          ivLine, ivLine1, ivLine2, ivLine3, ivLine4, ivLineNo, ivReferenceLine, ivRightMenu,
          ivScale, ivScale11, ivScale34, ivScale916, ivScaleFullscreen, ivTime, ivTime0, ivTime10,
          ivTime3, ivTime5, ivWatermark, ivWatermarkLocation, ivWatermarkOff, ivWatermarkTime,
          surfaceView, tvCaptureMultipleExamination, tvCaptureSingleExamination, tvExaminationNum,
          tvPhotoLocation, tvPhotoTime, tvRightMenu, tvTime);
    }
    // Only reached through a break, with id still holding the failing lookup; getResourceName
    // turns it into a readable name of the form package:id/entry, for example ending in
    // id/iv_cover when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as a NullPointerException carrying the missing view's name, rather than
    // returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the main editing screen layout: a LinearLayout root whose thirty-four required children
 * include toolbar buttons, a ViewPager, a RecyclerView, a Group and several of the library's own
 * view classes. inflate produces the tree, and bind resolves each child by id in a fixed order.
 * bind builds the binding only if all children are found; otherwise it throws naming the first
 * missing id. Callers then reach every view through the public final fields instead of searching
 * by id themselves.
 */
package com.xinlan.imageeditlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.xinlan.imageeditlibrary.R;
import com.xinlan.imageeditlibrary.editimage.view.CropImageView;
import com.xinlan.imageeditlibrary.editimage.view.CustomPaintView;
import com.xinlan.imageeditlibrary.editimage.view.RotateImageView;
import com.xinlan.imageeditlibrary.editimage.view.StickerView;
import com.xinlan.imageeditlibrary.editimage.view.TextStickerView;
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouch;

public final class EditUiBinding implements ViewBinding {
  /**
   * getRoot returns this as a LinearLayout, and bind casts the root to that type, so the layout's
   * top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView apply;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final ConstraintLayout clEditMenu;

  @NonNull
  public final FrameLayout container;

  /**
   * CropImageView and the other library view types below are checked against the actual view at
   * each id. A view with the right id whose class is neither this type nor a subclass of it fails
   * with ClassCastException in bind.
   */
  @NonNull
  public final CropImageView cropPanel;

  @NonNull
  public final CustomPaintView customPaintView;

  /**
   * divider is typed as plain View, so a view of any class at that id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout editLayout;

  @NonNull
  public final LinearLayout funcLayout;

  /**
   * groupEraser is a ConstraintLayout Group. It sits in the tree under its own id and is found
   * like any ordinary view.
   */
  @NonNull
  public final Group groupEraser;

  /**
   * The four eraser views share one type and differ only by their id suffix. Swapping them in the
   * constructor call still compiles, but binds the wrong image.
   */
  @NonNull
  public final ImageView ivEraser1;

  @NonNull
  public final ImageView ivEraser2;

  @NonNull
  public final ImageView ivEraser3;

  @NonNull
  public final ImageView ivEraser4;

  @NonNull
  public final ImageView ivRecovery;

  @NonNull
  public final ImageView ivRevoke;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ImageViewTouch mainImage;

  @NonNull
  public final RotateImageView rotatePanel;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final StickerView stickerPanel;

  @NonNull
  public final TextStickerView textStickerPanel;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAddFrame;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCurrentIndex;

  @NonNull
  public final TextView tvImportPic;

  /**
   * tvSave and tvSave1 come from two different ids, tv_save and tv_save_1. save_btn, a third
   * TextView, is bound to saveBtn.
   */
  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSave1;

  /**
   * The cast needs the androidx ViewPager class, or a subclass of it, at this id. An unrelated
   * pager class fails in bind.
   */
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final FrameLayout workSpace;

  /**
   * Parameters follow the lookup order in bind, which follows the ids alphabetically. To add a
   * view, declare the field, add the parameter, add the lookup and pass the view in the matching
   * position. Many arguments share a type, so the compiler will not catch one that is misplaced.
   */
  private EditUiBinding(@NonNull LinearLayout rootView, @NonNull ImageView apply,
      @NonNull ImageView back, @NonNull RelativeLayout bottomBar, @NonNull ImageView cancel,
      @NonNull ConstraintLayout clEditMenu, @NonNull FrameLayout container,
      @NonNull CropImageView cropPanel, @NonNull CustomPaintView customPaintView,
      @NonNull View divider, @NonNull RelativeLayout editLayout, @NonNull LinearLayout funcLayout,
      @NonNull Group groupEraser, @NonNull ImageView ivEraser1, @NonNull ImageView ivEraser2,
      @NonNull ImageView ivEraser3, @NonNull ImageView ivEraser4, @NonNull ImageView ivRecovery,
      @NonNull ImageView ivRevoke, @NonNull ImageView ivShare, @NonNull RecyclerView list,
      @NonNull ImageViewTouch mainImage, @NonNull RotateImageView rotatePanel,
      @NonNull TextView saveBtn, @NonNull StickerView stickerPanel,
      @NonNull TextStickerView textStickerPanel, @NonNull TextView title,
      @NonNull TextView tvAddFrame, @NonNull TextView tvCancel, @NonNull TextView tvCurrentIndex,
      @NonNull TextView tvImportPic, @NonNull TextView tvSave, @NonNull TextView tvSave1,
      @NonNull ViewPager viewPager, @NonNull FrameLayout workSpace) {
    this.rootView = rootView;
    this.apply = apply;
    this.back = back;
    this.bottomBar = bottomBar;
    this.cancel = cancel;
    this.clEditMenu = clEditMenu;
    this.container = container;
    this.cropPanel = cropPanel;
    this.customPaintView = customPaintView;
    this.divider = divider;
    this.editLayout = editLayout;
    this.funcLayout = funcLayout;
    this.groupEraser = groupEraser;
    this.ivEraser1 = ivEraser1;
    this.ivEraser2 = ivEraser2;
    this.ivEraser3 = ivEraser3;
    this.ivEraser4 = ivEraser4;
    this.ivRecovery = ivRecovery;
    this.ivRevoke = ivRevoke;
    this.ivShare = ivShare;
    this.list = list;
    this.mainImage = mainImage;
    this.rotatePanel = rotatePanel;
    this.saveBtn = saveBtn;
    this.stickerPanel = stickerPanel;
    this.textStickerPanel = textStickerPanel;
    this.title = title;
    this.tvAddFrame = tvAddFrame;
    this.tvCancel = tvCancel;
    this.tvCurrentIndex = tvCurrentIndex;
    this.tvImportPic = tvImportPic;
    this.tvSave = tvSave;
    this.tvSave1 = tvSave1;
    this.viewPager = viewPager;
    this.workSpace = workSpace;
  }

  /**
   * Returns the same LinearLayout that bind was given. All the views in the fields live inside it,
   * so it is the view to set as content or add to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditUiBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the root element's layout_ attributes, since
    // there is no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditUiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes inflate return the new root rather than parent, which bind needs.
    // The manual addView then attaches it, so attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.edit_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditUiBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it still names the view that was not
    // found.
    int id;
    // Any break leaves the labeled block early, and the block's last statement returns. The code
    // after the block therefore runs only for a missing view.
    missingId: {
      id = R.id.apply;
      // Lookups are scoped to the views under rootView. Ids such as title, tv_cancel or tv_save,
      // which also appear in the dialog layouts, do not clash here.
      ImageView apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      RelativeLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cl_edit_menu;
      ConstraintLayout clEditMenu = ViewBindings.findChildViewById(rootView, id);
      if (clEditMenu == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.crop_panel;
      CropImageView cropPanel = ViewBindings.findChildViewById(rootView, id);
      if (cropPanel == null) {
        break missingId;
      }

      id = R.id.custom_paint_view;
      CustomPaintView customPaintView = ViewBindings.findChildViewById(rootView, id);
      if (customPaintView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      RelativeLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.func_layout;
      LinearLayout funcLayout = ViewBindings.findChildViewById(rootView, id);
      if (funcLayout == null) {
        break missingId;
      }

      id = R.id.group_eraser;
      Group groupEraser = ViewBindings.findChildViewById(rootView, id);
      if (groupEraser == null) {
        break missingId;
      }

      id = R.id.iv_eraser_1;
      ImageView ivEraser1 = ViewBindings.findChildViewById(rootView, id);
      if (ivEraser1 == null) {
        break missingId;
      }

      id = R.id.iv_eraser_2;
      ImageView ivEraser2 = ViewBindings.findChildViewById(rootView, id);
      if (ivEraser2 == null) {
        break missingId;
      }

      id = R.id.iv_eraser_3;
      ImageView ivEraser3 = ViewBindings.findChildViewById(rootView, id);
      if (ivEraser3 == null) {
        break missingId;
      }

      id = R.id.iv_eraser_4;
      ImageView ivEraser4 = ViewBindings.findChildViewById(rootView, id);
      if (ivEraser4 == null) {
        break missingId;
      }

      id = R.id.iv_recovery;
      ImageView ivRecovery = ViewBindings.findChildViewById(rootView, id);
      if (ivRecovery == null) {
        break missingId;
      }

      id = R.id.iv_revoke;
      ImageView ivRevoke = ViewBindings.findChildViewById(rootView, id);
      if (ivRevoke == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.main_image;
      ImageViewTouch mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.rotate_panel;
      RotateImageView rotatePanel = ViewBindings.findChildViewById(rootView, id);
      if (rotatePanel == null) {
        break missingId;
      }

      id = R.id.save_btn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.sticker_panel;
      StickerView stickerPanel = ViewBindings.findChildViewById(rootView, id);
      if (stickerPanel == null) {
        break missingId;
      }

      id = R.id.text_sticker_panel;
      TextStickerView textStickerPanel = ViewBindings.findChildViewById(rootView, id);
      if (textStickerPanel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_add_frame;
      TextView tvAddFrame = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFrame == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_current_index;
      TextView tvCurrentIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentIndex == null) {
        break missingId;
      }

      id = R.id.tv_import_pic;
      TextView tvImportPic = ViewBindings.findChildViewById(rootView, id);
      if (tvImportPic == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_save_1;
      TextView tvSave1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSave1 == null) {
        break missingId;
      }

      // This id is camelCase, unlike the rest, so its constant is R.id.viewPager. It still sorts
      // by its raw text, which puts it just before work_space.
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.work_space;
      FrameLayout workSpace = ViewBindings.findChildViewById(rootView, id);
      if (workSpace == null) {
        break missingId;
      }

      // All 34 child views passed here are non-null. The cast of rootView to LinearLayout still
      // throws ClassCastException if the layout's top element is another type, even when every
      // child was found.
      return new EditUiBinding((LinearLayout) rootView, apply, back, bottomBar, cancel, clEditMenu,
          container, cropPanel, customPaintView, divider, editLayout, funcLayout, groupEraser,
          ivEraser1, ivEraser2, ivEraser3, ivEraser4, ivRecovery, ivRevoke, ivShare, list,
          mainImage, rotatePanel, saveBtn, stickerPanel, textStickerPanel, title, tvAddFrame,
          tvCancel, tvCurrentIndex, tvImportPic, tvSave, tvSave1, viewPager, workSpace);
    }
    // Example: a layout that has apply and back but no bottom_bar leaves id at R.id.bottom_bar.
    // The message then ends with that resource's name in "package:id/bottom_bar" form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout without one of these ids fails at bind time, instead of leaving
    // a null field to be hit later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

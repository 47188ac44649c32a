/*
 * Wraps the fragment_edit_image layout and exposes its root LinearLayout and twenty-seven
 * descendants as final typed fields. These include the library's crop, paint, rotate, sticker,
 * text-sticker and zoomable image views, a RecyclerView, and a ConstraintLayout Group. The inflate
 * overloads build the tree and hand it to bind. bind resolves every id in a fixed sequence and
 * stops at the first failure with a NullPointerException naming that id. As a result, a returned
 * binding never has a null field, and the layout must keep every one of these ids, with a
 * compatible class, under the root.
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

import com.xinlan.imageeditlibrary.R;
import com.xinlan.imageeditlibrary.editimage.view.CropImageView;
import com.xinlan.imageeditlibrary.editimage.view.CustomPaintView;
import com.xinlan.imageeditlibrary.editimage.view.RotateImageView;
import com.xinlan.imageeditlibrary.editimage.view.StickerView;
import com.xinlan.imageeditlibrary.editimage.view.TextStickerView;
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouch;

public final class FragmentEditImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView apply;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final ConstraintLayout clEditMenu;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CropImageView cropPanel;

  @NonNull
  public final CustomPaintView customPaintView;

  /**
   * Declared as a plain View, so any view class carrying the divider id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout editLayout;

  @NonNull
  public final LinearLayout funcLayout;

  /**
   * Group is a ConstraintLayout helper that is itself a View, so it is found by id like the other
   * children. The layout must declare it among the root's descendants.
   */
  @NonNull
  public final Group groupEraser;

  @NonNull
  public final ImageView ivEraser1;

  @NonNull
  public final ImageView ivEraser2;

  @NonNull
  public final ImageView ivEraser3;

  @NonNull
  public final ImageView ivEraser4;

  /**
   * A RecyclerView field; bind finds it but sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ImageViewTouch mainImage;

  @NonNull
  public final RotateImageView rotatePanel;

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
  public final TextView tvImportPic;

  @NonNull
  public final TextView tvSave;

  /**
   * tv_save_1 is a separate id from tv_save, and each is required, so removing either from the
   * layout makes bind throw.
   */
  @NonNull
  public final TextView tvSave1;

  @NonNull
  public final FrameLayout workSpace;

  /**
   * Private, and bind calls it only after all twenty-seven lookups succeed, so every instance is
   * complete. Many parameters share a type (ImageView, TextView, FrameLayout), so a change in
   * argument order would compile and bind the wrong views to fields.
   */
  private FragmentEditImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView apply,
      @NonNull RelativeLayout bottomBar, @NonNull ImageView cancel,
      @NonNull ConstraintLayout clEditMenu, @NonNull FrameLayout container,
      @NonNull CropImageView cropPanel, @NonNull CustomPaintView customPaintView,
      @NonNull View divider, @NonNull RelativeLayout editLayout, @NonNull LinearLayout funcLayout,
      @NonNull Group groupEraser, @NonNull ImageView ivEraser1, @NonNull ImageView ivEraser2,
      @NonNull ImageView ivEraser3, @NonNull ImageView ivEraser4, @NonNull RecyclerView list,
      @NonNull ImageViewTouch mainImage, @NonNull RotateImageView rotatePanel,
      @NonNull StickerView stickerPanel, @NonNull TextStickerView textStickerPanel,
      @NonNull TextView title, @NonNull TextView tvAddFrame, @NonNull TextView tvCancel,
      @NonNull TextView tvImportPic, @NonNull TextView tvSave, @NonNull TextView tvSave1,
      @NonNull FrameLayout workSpace) {
    this.rootView = rootView;
    this.apply = apply;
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
    this.list = list;
    this.mainImage = mainImage;
    this.rotatePanel = rotatePanel;
    this.stickerPanel = stickerPanel;
    this.textStickerPanel = textStickerPanel;
    this.title = title;
    this.tvAddFrame = tvAddFrame;
    this.tvCancel = tvCancel;
    this.tvImportPic = tvImportPic;
    this.tvSave = tvSave;
    this.tvSave1 = tvSave1;
    this.workSpace = workSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is never attached to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the root afterwards lets parent supply layout
    // params either way. When attachToParent is true, a null parent throws a NullPointerException
    // in addView.
    View root = inflater.inflate(R.layout.fragment_edit_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditImageBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each lookup overwrites id before testing its result, so the id reported is the first missing
    // one in this sequence. For example, if cl_edit_menu and work_space are both absent,
    // cl_edit_menu is reported, because it is checked fourth and work_space last.
    missingId: {
      id = R.id.apply;
      // findChildViewById looks below rootView and never matches rootView itself. Its generic
      // return is cast on assignment, so a view with a matching id but the wrong class throws
      // ClassCastException instead of reaching the null check.
      ImageView apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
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
      // Group extends View, so the same descendant search that finds ordinary children finds this
      // helper.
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

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.main_image;
      // Typed as ImageViewTouch, so a plain ImageView with the main_image id would fail the
      // assignment cast.
      ImageViewTouch mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.rotate_panel;
      RotateImageView rotatePanel = ViewBindings.findChildViewById(rootView, id);
      if (rotatePanel == null) {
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

      id = R.id.work_space;
      FrameLayout workSpace = ViewBindings.findChildViewById(rootView, id);
      if (workSpace == null) {
        break missingId;
      }

      // The root cast runs only after every child lookup has passed. A layout whose root is not a
      // LinearLayout therefore fails here with ClassCastException, not with the missing-view
      // error.
      return new FragmentEditImageBinding((LinearLayout) rootView, apply, bottomBar, cancel,
          clEditMenu, container, cropPanel, customPaintView, divider, editLayout, funcLayout,
          groupEraser, ivEraser1, ivEraser2, ivEraser3, ivEraser4, list, mainImage, rotatePanel,
          stickerPanel, textStickerPanel, title, tvAddFrame, tvCancel, tvImportPic, tvSave, tvSave1,
          workSpace);
    }
    // getResourceName yields a package:type/entry string, so the message ends in the id's entry
    // name, such as id/tv_save_1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the file tools fragment's layout: a ScrollView root with nine required views, eight
 * TextViews and one LinearLayout. inflate builds the layout and always goes through bind. bind
 * looks up each view by id in a fixed order and creates the binding only when all are found. The
 * first missing id aborts with a NullPointerException that names it, so the layout and these
 * fields must change together. Once a binding exists, every field is final and non-null.
 */
package com.norrora.tookit.file.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrora.tookit.R;

/**
 * Binding for R.layout.fragment_file_utils: the file tools' buttons.
 */
public final class FragmentFileUtilsBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView tvInit;

  @NonNull
  public final TextView tvDirPath;

  @NonNull
  public final TextView tvSaveTxt;

  @NonNull
  public final TextView tvSavePic;

  @NonNull
  public final TextView tvSavePic2Gallery;

  /**
   * Declared as a LinearLayout, so a view of another class under this id fails the cast in bind.
   */
  @NonNull
  public final LinearLayout llSave2Gallery;

  @NonNull
  public final TextView saveBitmap2Gallery;

  @NonNull
  public final TextView saveImage2GalleryByPath;

  @NonNull
  public final TextView tvSaveVideo2Gallery;

  /**
   * Private, so an instance exists only after bind has found every view.
   */
  private FragmentFileUtilsBinding(@NonNull ScrollView rootView, @NonNull TextView tvInit, @NonNull TextView tvDirPath, @NonNull TextView tvSaveTxt, @NonNull TextView tvSavePic, @NonNull TextView tvSavePic2Gallery, @NonNull LinearLayout llSave2Gallery, @NonNull TextView saveBitmap2Gallery, @NonNull TextView saveImage2GalleryByPath, @NonNull TextView tvSaveVideo2Gallery) {
    this.rootView = rootView;
    this.tvInit = tvInit;
    this.tvDirPath = tvDirPath;
    this.tvSaveTxt = tvSaveTxt;
    this.tvSavePic = tvSavePic;
    this.tvSavePic2Gallery = tvSavePic2Gallery;
    this.llSave2Gallery = llSave2Gallery;
    this.saveBitmap2Gallery = saveBitmap2Gallery;
    this.saveImage2GalleryByPath = saveImage2GalleryByPath;
    this.tvSaveVideo2Gallery = tvSaveVideo2Gallery;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFileUtilsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFileUtilsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the parent only supplies layout params; the view is added afterwards
    // when requested.
    View root = inflater.inflate(R.layout.fragment_file_utils, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFileUtilsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Each failed lookup breaks out of this block straight to the error below.
    missingId: {
      // Lookups follow field order, and only the first missing view is reported even when several
      // are absent.
      id = R.id.tvInit;
      TextView tvInit = ViewBindings.findChildViewById(rootView, id);
      if (tvInit == null) {
        break missingId;
      }

      id = R.id.tvDirPath;
      TextView tvDirPath = ViewBindings.findChildViewById(rootView, id);
      if (tvDirPath == null) {
        break missingId;
      }

      id = R.id.tvSaveTxt;
      TextView tvSaveTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveTxt == null) {
        break missingId;
      }

      id = R.id.tvSavePic;
      TextView tvSavePic = ViewBindings.findChildViewById(rootView, id);
      if (tvSavePic == null) {
        break missingId;
      }

      id = R.id.tvSavePic2Gallery;
      TextView tvSavePic2Gallery = ViewBindings.findChildViewById(rootView, id);
      if (tvSavePic2Gallery == null) {
        break missingId;
      }

      id = R.id.llSave2Gallery;
      LinearLayout llSave2Gallery = ViewBindings.findChildViewById(rootView, id);
      if (llSave2Gallery == null) {
        break missingId;
      }

      id = R.id.saveBitmap2Gallery;
      TextView saveBitmap2Gallery = ViewBindings.findChildViewById(rootView, id);
      if (saveBitmap2Gallery == null) {
        break missingId;
      }

      id = R.id.saveImage2GalleryByPath;
      TextView saveImage2GalleryByPath = ViewBindings.findChildViewById(rootView, id);
      if (saveImage2GalleryByPath == null) {
        break missingId;
      }

      id = R.id.tvSaveVideo2Gallery;
      TextView tvSaveVideo2Gallery = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveVideo2Gallery == null) {
        break missingId;
      }

      // The root is cast to ScrollView, so the layout's root must be one.
      return new FragmentFileUtilsBinding((ScrollView) rootView, tvInit, tvDirPath, tvSaveTxt, tvSavePic, tvSavePic2Gallery, llSave2Gallery, saveBitmap2Gallery, saveImage2GalleryByPath, tvSaveVideo2Gallery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, such as the tvSaveTxt entry, to point at the layout
    // that lacks it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

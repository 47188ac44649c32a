/*
 * Binds fragment_edit_paint, a RelativeLayout root, to seven views found by id. These are the
 * ImageViews bi and xiangpi, a RecyclerView paint_color_list, a SeekBar seekbar, and the TextViews
 * select_xiangpi, txt1 and txt2. inflate creates the tree and hands its root to bind. bind checks
 * the ids in the order the fields are declared and throws on the first one missing, so a returned
 * binding has every field non-null. All fields are final and set once in the private constructor.
 */
package com.xinlan.imageeditlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xinlan.imageeditlibrary.R;

public final class FragmentEditPaintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bi;

  @NonNull
  public final RecyclerView paintColorList;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView selectXiangpi;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final ImageView xiangpi;

  private FragmentEditPaintBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bi,
      @NonNull RecyclerView paintColorList, @NonNull SeekBar seekbar,
      @NonNull TextView selectXiangpi, @NonNull TextView txt1, @NonNull TextView txt2,
      @NonNull ImageView xiangpi) {
    this.rootView = rootView;
    this.bi = bi;
    this.paintColorList = paintColorList;
    this.seekbar = seekbar;
    this.selectXiangpi = selectXiangpi;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.xiangpi = xiangpi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditPaintBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditPaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edit_paint, parent, false);
    // When true, parent must be non-null because addView is called on it. When false, parent only
    // supplies layout params, and the caller attaches the root later.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditPaintBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each failed lookup leaves the block with id still holding the failing id. For example, if
    // select_xiangpi is absent, bi, paint_color_list and seekbar are found, and the thrown message
    // names select_xiangpi.
    missingId: {
      id = R.id.bi;
      ImageView bi = ViewBindings.findChildViewById(rootView, id);
      if (bi == null) {
        break missingId;
      }

      id = R.id.paint_color_list;
      RecyclerView paintColorList = ViewBindings.findChildViewById(rootView, id);
      if (paintColorList == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.select_xiangpi;
      TextView selectXiangpi = ViewBindings.findChildViewById(rootView, id);
      if (selectXiangpi == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.xiangpi;
      ImageView xiangpi = ViewBindings.findChildViewById(rootView, id);
      if (xiangpi == null) {
        break missingId;
      }

      // Casting the root is the last step. A root that is not a RelativeLayout throws
      // ClassCastException only after all seven lookups pass.
      return new FragmentEditPaintBinding((RelativeLayout) rootView, bi, paintColorList, seekbar,
          selectXiangpi, txt1, txt2, xiangpi);
    }
    // getResourceName converts the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

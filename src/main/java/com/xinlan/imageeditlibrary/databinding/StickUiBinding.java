/*
 * Wraps the stick_ui layout and exposes its six TextViews and its RecyclerView as final fields on
 * a LinearLayout root. The inflate overloads build the view tree and pass it to bind. bind looks
 * up every child by id and either returns a complete instance or throws, so no field is null once
 * an instance exists.
 */
package com.xinlan.imageeditlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xinlan.imageeditlibrary.R;

public final class StickUiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView festival;

  @NonNull
  public final TextView header;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView lovely;

  @NonNull
  public final TextView meng;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView text;

  private StickUiBinding(@NonNull LinearLayout rootView, @NonNull TextView festival,
      @NonNull TextView header, @NonNull RecyclerView list, @NonNull TextView lovely,
      @NonNull TextView meng, @NonNull TextView number, @NonNull TextView text) {
    this.rootView = rootView;
    this.festival = festival;
    this.header = header;
    this.list = list;
    this.lovely = lovely;
    this.meng = meng;
    this.number = number;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickUiBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickUiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false and calling addView below lets parent supply layout params without attaching
    // the view twice; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.stick_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickUiBinding bind(@NonNull View rootView) {
    int id;
    // id is stored before each lookup, so a break leaves it naming the first child not found,
    // checked in field order from festival to text.
    missingId: {
      id = R.id.festival;
      TextView festival = ViewBindings.findChildViewById(rootView, id);
      if (festival == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.lovely;
      TextView lovely = ViewBindings.findChildViewById(rootView, id);
      if (lovely == null) {
        break missingId;
      }

      id = R.id.meng;
      TextView meng = ViewBindings.findChildViewById(rootView, id);
      if (meng == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, for example a root
      // from another layout.
      return new StickUiBinding((LinearLayout) rootView, festival, header, list, lovely, meng,
          number, text);
    }
    // Reached only through a break; the int id becomes its resource name, so a missing header
    // gives a message ending in that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Lets the user draw red strokes on the editor's paint layer over the main bitmap and bakes them
 * into it on save. onShow fits the picture to the screen, turns off zoom so the picture does not
 * move under strokes kept in view coordinates, clears the layer and shows it; the eraser button
 * toggles the layer's clear mode. savePaintImage copies the main bitmap, draws the layer's bitmap
 * onto it through the matrix from layerToPicture, makes the copy the main bitmap and stores a
 * Base64 snapshot. backToMain clears and hides the layer and turns zoom back on.
 */
package com.xinlan.imageeditlibrary.editimage.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xinlan.imageeditlibrary.R;
import com.xinlan.imageeditlibrary.editimage.utils.BitmapUtils;
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouchBase;

/** Paint: strokes on the paint layer over the picture; apply draws them into the picture. */
public class PaintFragment extends BaseEditFragment {

    private EditImageFragment editImageFragment;
    /**
     * Eraser state, flipped by each click on the xiangpi view and mirrored in that view's selected
     * state; onShow does not reset it, so it carries over between sessions.
     */
    private boolean eraser;

    public PaintFragment() {
    }

    public PaintFragment(EditImageFragment editImageFragment) {
        this.editImageFragment = editImageFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_paint, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (editImageFragment == null) {
            return;
        }
        view.findViewById(R.id.xiangpi).setOnClickListener(v -> {
            eraser = !eraser;
            editImageFragment.mPaintView.setEraser(eraser);
            v.setSelected(eraser);
        });
        onShow();
    }

    @Override
    public void onShow() {
        editImageFragment.mode = EditImageFragment.MODE_PAINT;
        editImageFragment.mainImage.setImageBitmap(editImageFragment.getMainBit());
        editImageFragment.mainImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        editImageFragment.mainImage.setScaleEnabled(false);
        editImageFragment.mPaintView.setColor(Color.RED);
        // Clears strokes left from an earlier session; the colour is forced back to red each time,
        // overriding any earlier setColor.
        editImageFragment.mPaintView.reset();
        editImageFragment.mPaintView.setVisibility(View.VISIBLE);
    }

    /** The brush width in pixels. */
    public void setPaintWidth(int width) {
        editImageFragment.mPaintView.setWidth(width);
    }

    /** Draws the strokes (view coordinates) into a copy of the picture and makes it the main one. */
    public void savePaintImage() {
        Bitmap main = editImageFragment.getMainBit();
        // Null when nothing has been drawn yet, because the layer makes its bitmap on the first
        // touch; in that case only backToMain runs.
        Bitmap strokes = editImageFragment.mPaintView.getPaintBit();
        if (main != null && strokes != null) {
            // A mutable ARGB_8888 copy, so the stroke drawing never touches the old main bitmap.
            Bitmap result = main.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(result);
            // With a null paint the layer is drawn over the picture as it is, so pixels that the
            // eraser cleared to transparent leave the picture unchanged.
            canvas.drawBitmap(strokes, layerToPicture(editImageFragment, editImageFragment.mPaintView), null);
            editImageFragment.changeMainBitmap(result, true);
            editImageFragment.bitmapMaps.put(editImageFragment.applyCount, BitmapUtils.bitmapToBase64(result));
        }
        backToMain();
    }

    @Override
    public void backToMain() {
        editImageFragment.mode = EditImageFragment.MODE_NONE;
        // Clearing here keeps these strokes out of the next paint session.
        editImageFragment.mPaintView.reset();
        editImageFragment.mPaintView.setVisibility(View.GONE);
        editImageFragment.mainImage.setScaleEnabled(true);
        editImageFragment.showFunc();
    }
}

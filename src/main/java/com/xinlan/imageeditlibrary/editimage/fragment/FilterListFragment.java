/*
 * Shows a grey-scale preview of the editor's main bitmap and, on apply, makes that preview the
 * main bitmap. onShow draws the main bitmap through a zero-saturation colour matrix into the
 * filtered field and puts the result on mainImage. applyFilterImage hands the preview to
 * changeMainBitmap and stores a Base64 snapshot in bitmapMaps; backToMain then drops the preview
 * and shows the main bitmap again. The preview lives only in filtered, so apply does anything only
 * after onShow has run on a non-null main bitmap.
 */
package com.xinlan.imageeditlibrary.editimage.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xinlan.imageeditlibrary.R;
import com.xinlan.imageeditlibrary.editimage.utils.BitmapUtils;

/** Filter: a black-and-white preview of the picture; apply keeps it. */
public class FilterListFragment extends BaseEditFragment {

    /**
     * Editor that owns the main bitmap, the mode and the views; it is null after the no-argument
     * constructor, and then onViewCreated skips onShow.
     */
    private EditImageFragment editImageFragment;
    /**
     * Grey preview waiting for apply; it is null before onShow, when there is no main bitmap, and
     * after apply or back.
     */
    private Bitmap filtered;

    public FilterListFragment() {
    }

    public FilterListFragment(EditImageFragment editImageFragment) {
        this.editImageFragment = editImageFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_image_fliter, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (editImageFragment != null) {
            onShow();
        }
    }

    @Override
    public void onShow() {
        editImageFragment.mode = EditImageFragment.MODE_FILTER;
        Bitmap main = editImageFragment.getMainBit();
        if (main == null) {
            return;
        }
        // A new ARGB_8888 bitmap of the same size leaves the main bitmap untouched until apply.
        filtered = Bitmap.createBitmap(main.getWidth(), main.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix gray = new ColorMatrix();
        // Saturation 0 maps each pixel to its grey level and keeps alpha.
        gray.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(gray));
        new Canvas(filtered).drawBitmap(main, 0, 0, paint);
        editImageFragment.mainImage.setImageBitmap(filtered);
    }

    public void applyFilterImage() {
        if (filtered != null) {
            editImageFragment.changeMainBitmap(filtered, true);
            editImageFragment.bitmapMaps.put(editImageFragment.applyCount, BitmapUtils.bitmapToBase64(filtered));
            filtered = null;
        }
        backToMain();
    }

    @Override
    public void backToMain() {
        filtered = null;
        editImageFragment.mode = EditImageFragment.MODE_NONE;
        // Puts the current main bitmap back on mainImage, replacing the preview when the filter
        // was not applied.
        editImageFragment.mainImage.setImageBitmap(editImageFragment.getMainBit());
        editImageFragment.showFunc();
    }
}

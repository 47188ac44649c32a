/*
 * Runs the crop tool on the shared page. Showing it resets the picture to fit the screen, turns
 * zoom off and lays a free frame over the whole picture. A ratio pick, or a resize of the picture
 * view, redraws the frame over the picture's current rect. Applying maps the frame to bitmap
 * pixels, clamps it and cuts only when a real, smaller piece remains. Leaving, applied or not,
 * hides the frame and turns zoom back on.
 */
package com.xinlan.imageeditlibrary.editimage.fragment;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xinlan.imageeditlibrary.R;
import com.xinlan.imageeditlibrary.editimage.adapter.CropAdapter;
import com.xinlan.imageeditlibrary.editimage.model.RatioItem;
import com.xinlan.imageeditlibrary.editimage.utils.BitmapUtils;
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouchBase;

import java.util.ArrayList;
import java.util.List;

/** Crop: a frame over the picture (free or of a chosen ratio); apply keeps what lies inside it. */
public class CropFragment extends BaseEditFragment {

    private EditImageFragment editImageFragment;
    private CropAdapter cropAdapter;

    public CropFragment() {
    }

    public CropFragment(EditImageFragment editImageFragment) {
        this.editImageFragment = editImageFragment;
    }

    /** The ratios offered, width over height; -1 is a free frame. */
    static List<RatioItem> ratios() {
        // The labels and icons pair up: 3:4 shares an icon with 4:3, and 9:16 with 16:9.
        List<RatioItem> list = new ArrayList<>();
        list.add(new RatioItem("自由", R.mipmap.icon_cj, -1f));
        list.add(new RatioItem("1:1", R.mipmap.icon_scale_11_nor, 1f));
        list.add(new RatioItem("3:4", R.mipmap.icon_scale_34_nor, 3f / 4f));
        list.add(new RatioItem("4:3", R.mipmap.icon_scale_34_nor, 4f / 3f));
        list.add(new RatioItem("9:16", R.mipmap.icon_scale_916_nor, 9f / 16f));
        list.add(new RatioItem("16:9", R.mipmap.icon_scale_916_nor, 16f / 9f));
        return list;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_image_crop, container, false);
        RecyclerView list = view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        cropAdapter = new CropAdapter(ratios());
        cropAdapter.setCropListener(ratio -> {
            if (editImageFragment != null) {
                // Each pick recomputes the frame from the picture's current rect, replacing any
                // frame the user has dragged.
                editImageFragment.mCropPanel.setRatioCropRect(editImageFragment.mainImage.getBitmapRect(), ratio);
            }
        });
        list.setAdapter(cropAdapter);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (editImageFragment != null) {
            // The page's bars change height as the tool opens, which moves the picture: the frame
            // follows it.
            editImageFragment.mainImage.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
                // Only a size change while cropping counts; a move without a resize keeps the
                // frame. The current ratio is kept, −1 if the frame is free.
                if (editImageFragment.mode == EditImageFragment.MODE_CROP && (r - l != or - ol || b - t != ob - ot)) {
                    editImageFragment.mCropPanel.setRatioCropRect(editImageFragment.mainImage.getBitmapRect(),
                            editImageFragment.mCropPanel.getRatio());
                }
            });
            onShow();
        }
    }

    @Override
    public void onShow() {
        editImageFragment.mode = EditImageFragment.MODE_CROP;
        // Setting the bitmap again and fitting it to the screen undoes any zoom, so the frame and
        // the view matrix agree with what is shown.
        editImageFragment.mainImage.setImageBitmap(editImageFragment.getMainBit());
        editImageFragment.mainImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        editImageFragment.mainImage.setScaleEnabled(false);
        if (cropAdapter != null) {
            cropAdapter.resetPos();
        }
        editImageFragment.mCropPanel.setRatioCropRect(editImageFragment.mainImage.getBitmapRect(), -1f);
        editImageFragment.mCropPanel.setVisibility(View.VISIBLE);
    }

    /** Cuts the main picture to the frame (mapped from the view back to the picture's pixels). */
    public void applyCropImage() {
        Bitmap main = editImageFragment.getMainBit();
        if (main == null) {
            backToMain();
            return;
        }
        RectF crop = editImageFragment.mCropPanel.getCropRect();
        Matrix inverse = new Matrix();
        editImageFragment.mainImage.getImageViewMatrix().invert(inverse);
        // The frame is in view coordinates, and the inverse view matrix maps it to bitmap pixels.
        // For example, with scale 0.5 and no offset, a frame edge at view x 100 maps to pixel 200.
        inverse.mapRect(crop);
        int left = Math.max(0, Math.round(crop.left));
        int top = Math.max(0, Math.round(crop.top));
        int right = Math.min(main.getWidth(), Math.round(crop.right));
        int bottom = Math.min(main.getHeight(), Math.round(crop.bottom));
        // A frame with no width or height, or one covering the whole picture, changes nothing and
        // stores nothing.
        if (right - left > 0 && bottom - top > 0
                && (left > 0 || top > 0 || right < main.getWidth() || bottom < main.getHeight())) {
            Bitmap cropped = Bitmap.createBitmap(main, left, top, right - left, bottom - top);
            editImageFragment.changeMainBitmap(cropped, true);
            editImageFragment.bitmapMaps.put(editImageFragment.applyCount, BitmapUtils.bitmapToBase64(cropped));
        }
        backToMain();
    }

    @Override
    public void backToMain() {
        editImageFragment.mode = EditImageFragment.MODE_NONE;
        editImageFragment.mCropPanel.setVisibility(View.GONE);
        editImageFragment.mainImage.setScaleEnabled(true);
        editImageFragment.showFunc();
    }
}

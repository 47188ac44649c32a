/*
 * Previews quarter-turn rotations of the main bitmap on the editor's rotate panel and applies the
 * chosen angle to the bitmap itself. onShow resets the angle to 0 and hands the main bitmap and
 * its on-screen rect to mRotatePanel. Each rotateImage call steps the angle through 0, 90, 180 and
 * 270 and passes it to the panel. applyRotateImage rotates the main bitmap by that angle with a
 * Matrix, makes the result the main bitmap, re-fits the crop frame and saves a Base64 snapshot;
 * backToMain then resets the angle and the panel.
 */
package com.xinlan.imageeditlibrary.editimage.fragment;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xinlan.imageeditlibrary.R;
import com.xinlan.imageeditlibrary.editimage.utils.BitmapUtils;
import com.xinlan.imageeditlibrary.editimage.view.RotateImageView;
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouchBase;

/** Rotate: each rotateImage() turns the preview a quarter clockwise; apply turns the picture so. */
public class RotateFragment extends BaseEditFragment {

    private EditImageFragment editImageFragment;
    /**
     * Clockwise preview angle in degrees; the wrap in rotateImage and the resets in onShow and
     * backToMain keep it at 0, 90, 180 or 270.
     */
    private int currentAngel = 0;

    public RotateFragment() {
    }

    public RotateFragment(EditImageFragment editImageFragment) {
        this.editImageFragment = editImageFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_image_rotate, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (editImageFragment == null) {
            return;
        }
        view.findViewById(R.id.rotate_90).setOnClickListener(v -> rotateImage());
        onShow();
    }

    @Override
    public void onShow() {
        currentAngel = 0;
        editImageFragment.mode = EditImageFragment.MODE_ROTATE;
        Bitmap main = editImageFragment.getMainBit();
        editImageFragment.mainImage.setImageBitmap(main);
        editImageFragment.mainImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        RotateImageView panel = editImageFragment.mRotatePanel;
        // The panel needs the bitmap's rect in the view; without that rect the panel is only
        // reset.
        if (main != null && editImageFragment.mainImage.getBitmapRect() != null) {
            panel.addBit(main, editImageFragment.mainImage.getBitmapRect());
        }
        panel.reset();
    }

    public void rotateImage() {
        currentAngel += 90;
        // Example: 270 + 90 gives 360, which wraps to 0, the unrotated picture.
        if (currentAngel == 360) {
            currentAngel = 0;
        }
        editImageFragment.mRotatePanel.rotateImage(currentAngel);
    }

    /** Turns the main picture by the previewed angle and writes it back. */
    public void applyRotateImage() {
        Bitmap main = editImageFragment.getMainBit();
        // An angle of 0 changes nothing, so no bitmap is made and no snapshot is stored.
        if (currentAngel % 360 == 0 || main == null) {
            backToMain();
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(currentAngel);
        // The output takes the rotated bounds, so 90 and 270 swap the sides: a 400x300 picture
        // becomes 300x400; filter true smooths the resampling.
        Bitmap rotated = Bitmap.createBitmap(main, 0, 0, main.getWidth(), main.getHeight(), matrix, true);
        editImageFragment.changeMainBitmap(rotated, true);
        // The crop frame is set from mainImage's bitmap rect after the change, because the turn
        // can change the picture's shape.
        editImageFragment.mCropPanel.setCropRect(editImageFragment.mainImage.getBitmapRect());
        editImageFragment.bitmapMaps.put(editImageFragment.applyCount, BitmapUtils.bitmapToBase64(rotated));
        backToMain();
    }

    @Override
    public void backToMain() {
        currentAngel = 0;
        editImageFragment.mode = EditImageFragment.MODE_NONE;
        editImageFragment.mRotatePanel.reset();
        editImageFragment.mRotatePanel.setVisibility(View.GONE);
        editImageFragment.mainImage.setVisibility(View.VISIBLE);
    }
}

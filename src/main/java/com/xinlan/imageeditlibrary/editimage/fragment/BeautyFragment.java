/*
 * Applies both effects in one pass on confirm. The whitening colour matrix draws the picture into
 * a new bitmap. If smoothing is set, a blurred copy is then drawn over it with partial alpha. The
 * result becomes the main picture, with its Base64 form stored under applyCount. Both bars reset
 * to 0 each time the tool is shown.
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
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xinlan.imageeditlibrary.R;
import com.xinlan.imageeditlibrary.editimage.utils.BitmapUtils;

/**
 * Beauty: whitening lifts every channel towards white by the whitening bar's share; smoothing
 * blends the picture with a softened copy of itself by the smoothing bar's share.
 */
public class BeautyFragment extends BaseEditFragment {

    private EditImageFragment editImageFragment;
    private SeekBar smoothBar;
    private SeekBar whiteBar;

    public BeautyFragment() {
    }

    public BeautyFragment(EditImageFragment editImageFragment) {
        this.editImageFragment = editImageFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_image_beauty, container, false);
        smoothBar = view.findViewById(R.id.smooth_value_bar);
        whiteBar = view.findViewById(R.id.white_skin_value_bar);
        // Both bars run from 0 to 10, and 0 turns that effect off.
        smoothBar.setMax(10);
        whiteBar.setMax(10);
        return view;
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
        editImageFragment.mode = EditImageFragment.MODE_BEAUTY;
        if (smoothBar != null) {
            smoothBar.setProgress(0);
            whiteBar.setProgress(0);
        }
    }

    public void applyBeauty() {
        Bitmap main = editImageFragment.getMainBit();
        int smooth = smoothBar == null ? 0 : smoothBar.getProgress();
        int white = whiteBar == null ? 0 : whiteBar.getProgress();
        // With both bars at 0 nothing changes and no entry is stored.
        if (main != null && (smooth > 0 || white > 0)) {
            Bitmap result = Bitmap.createBitmap(main.getWidth(), main.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            // lift ranges from 0 to 0.5, and each colour channel c becomes c·(1−lift)+255·lift. At
            // bar 10, a value of 100 becomes 50+127.5 = 177.5; alpha passes through unchanged.
            float lift = white / 20f;
            ColorMatrix whiten = new ColorMatrix(new float[]{
                    1 - lift, 0, 0, 0, 255 * lift,
                    0, 1 - lift, 0, 0, 255 * lift,
                    0, 0, 1 - lift, 0, 255 * lift,
                    0, 0, 0, 1, 0});
            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
            paint.setColorFilter(new ColorMatrixColorFilter(whiten));
            canvas.drawBitmap(main, 0, 0, paint);
            if (smooth > 0) {
                // A quarter-size copy scaled back up with filtering acts as a blur. Math.max(1, …)
                // stops pictures under 4 px from getting a 0 size, which createScaledBitmap
                // rejects.
                int w = Math.max(1, main.getWidth() / 4);
                int h = Math.max(1, main.getHeight() / 4);
                // Scales from result, so the blur works on the already whitened picture.
                Bitmap soft = Bitmap.createScaledBitmap(Bitmap.createScaledBitmap(result, w, h, true),
                        main.getWidth(), main.getHeight(), true);
                Paint blend = new Paint(Paint.FILTER_BITMAP_FLAG);
                // Alpha runs up to 127 of 255; for example, smooth 4 gives 51, so at most half of
                // the blurred copy shows.
                blend.setAlpha(smooth * 255 / 20);
                canvas.drawBitmap(soft, 0, 0, blend);
            }
            editImageFragment.changeMainBitmap(result, true);
            editImageFragment.bitmapMaps.put(editImageFragment.applyCount, BitmapUtils.bitmapToBase64(result));
        }
        backToMain();
    }

    @Override
    public void backToMain() {
        editImageFragment.mode = EditImageFragment.MODE_NONE;
        editImageFragment.showFunc();
    }
}

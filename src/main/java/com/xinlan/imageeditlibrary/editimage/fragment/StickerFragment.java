/*
 * Lets the user place sticker images, decoded from files, on the editor's sticker layer and draws
 * them into the main bitmap on apply. onShow shows the layer, and selectedStickerItem decodes a
 * file and adds it to the layer. applyStickers copies the main bitmap, concatenates the matrix
 * from layerToPicture onto a canvas over the copy, and draws each sticker's bitmap into its dst
 * rect through that matrix. backToMain clears and hides the layer whether or not anything was
 * applied.
 */
package com.xinlan.imageeditlibrary.editimage.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xinlan.imageeditlibrary.R;
import com.xinlan.imageeditlibrary.editimage.utils.BitmapUtils;
import com.xinlan.imageeditlibrary.editimage.view.StickerView;

/** Stickers: a picture file placed over the page; apply draws the stickers into the picture. */
public class StickerFragment extends BaseEditFragment {

    private EditImageFragment editImageFragment;

    public StickerFragment() {
    }

    public StickerFragment(EditImageFragment editImageFragment) {
        this.editImageFragment = editImageFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_image_sticker_type, container, false);
        // The back button leaves without drawing anything, and backToMain throws away the placed
        // stickers.
        view.findViewById(R.id.back_to_main).setOnClickListener(v -> backToMain());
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
        editImageFragment.mode = EditImageFragment.MODE_STICKERS;
        editImageFragment.mStickerView.setVisibility(View.VISIBLE);
    }

    /** Puts the sticker picture at this path on the page. */
    public void selectedStickerItem(String path) {
        // A path that cannot be decoded gives null, and then nothing is added.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap != null) {
            editImageFragment.mStickerView.addBitImage(bitmap);
        }
    }

    public void applyStickers() {
        StickerView layer = editImageFragment.mStickerView;
        Bitmap main = editImageFragment.getMainBit();
        // With no stickers there is no copy and no snapshot, though backToMain still clears the
        // layer.
        if (main != null && !layer.getStickers().isEmpty()) {
            Bitmap result = main.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(result);
            Matrix toPicture = layerToPicture(editImageFragment, layer);
            // Concatenated once, the matrix applies to every sticker drawn after it.
            canvas.concat(toPicture);
            for (StickerView.Sticker s : layer.getStickers()) {
                // A null src draws the whole sticker bitmap, scaled to fill dst.
                canvas.drawBitmap(s.bitmap, null, s.dst, null);
            }
            editImageFragment.changeMainBitmap(result, true);
            editImageFragment.bitmapMaps.put(editImageFragment.applyCount, BitmapUtils.bitmapToBase64(result));
        }
        backToMain();
    }

    @Override
    public void backToMain() {
        editImageFragment.mode = EditImageFragment.MODE_NONE;
        editImageFragment.mStickerView.clear();
        editImageFragment.mStickerView.setVisibility(View.GONE);
        editImageFragment.showFunc();
    }
}

/*
 * Opens a full-screen dialog with no title whose only view is the preview image. Glide loads the
 * file at the given path into it asynchronously, and a tap on the image dismisses the dialog.
 */
package com.xinlan.imageeditlibrary.editimage.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.xinlan.imageeditlibrary.databinding.DialogImagePreviewBinding;

import java.io.File;

/** Shows one picture file full size; a tap closes it. */
public class ImagePreviewDialog extends Dialog {

    private final String path;

    public ImagePreviewDialog(@NonNull Context context, String path) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // Read only in onCreate. It must not be null, because File rejects a null path.
        this.path = path;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogImagePreviewBinding binding = DialogImagePreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Glide.with(getContext()).load(new File(path)).into(binding.ivPreview);
        binding.ivPreview.setOnClickListener(v -> dismiss());
    }
}

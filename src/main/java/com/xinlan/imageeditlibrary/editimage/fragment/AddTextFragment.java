/*
 * Drives the page's text layer. While the tool is open, each edit of the input sets the layer's
 * text live. Applying copies the main picture, maps the layer onto its pixels and draws the text
 * at the layer's centre. The copy becomes the main picture, and its Base64 form is stored under
 * applyCount. Every exit, applied or not, passes through backToMain, which hides the keyboard,
 * clears and hides the layer, and brings the function bar back.
 */
package com.xinlan.imageeditlibrary.editimage.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xinlan.imageeditlibrary.R;
import com.xinlan.imageeditlibrary.editimage.utils.BitmapUtils;
import com.xinlan.imageeditlibrary.editimage.view.TextStickerView;

/** Text: the typed line shown over the page; apply draws it into the picture. */
public class AddTextFragment extends BaseEditFragment {

    private EditImageFragment editImageFragment;
    private EditText input;

    /**
     * The no-argument form leaves editImageFragment null, so typed text is not forwarded and
     * onViewCreated skips onShow.
     */
    public AddTextFragment() {
    }

    public AddTextFragment(EditImageFragment editImageFragment) {
        this.editImageFragment = editImageFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_image_add_text, container, false);
        input = view.findViewById(R.id.text_input);
        // Starts empty, so the layer shows nothing until the user types.
        input.setText("");
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (editImageFragment != null) {
                    editImageFragment.mTextStickerView.setText(s.toString());
                }
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onShow also runs on first creation, so opening the tool sets the mode and shows the
        // layer.
        if (editImageFragment != null) {
            onShow();
        }
    }

    @Override
    public void onShow() {
        editImageFragment.mode = EditImageFragment.MODE_TEXT;
        // If onShow is called before the view exists, input is null and the layer starts empty.
        editImageFragment.mTextStickerView.setText(input != null ? input.getText().toString() : "");
        editImageFragment.mTextStickerView.setVisibility(View.VISIBLE);
    }

    public void hideInput() {
        if (input != null && getActivity() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
        }
    }

    public void applyTextImage() {
        TextStickerView layer = editImageFragment.mTextStickerView;
        Bitmap main = editImageFragment.getMainBit();
        // With no picture or an empty text nothing is drawn, but the tool still closes.
        if (main != null && layer.getText().length() > 0) {
            Bitmap result = main.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(result);
            // After concat, drawText can use layer coordinates: the layer's centre (width/2,
            // height/2) lands on the matching picture pixel.
            canvas.concat(layerToPicture(editImageFragment, layer));
            layer.drawText(canvas, layer.getWidth() / 2f, layer.getHeight() / 2f);
            editImageFragment.changeMainBitmap(result, true);
            editImageFragment.bitmapMaps.put(editImageFragment.applyCount, BitmapUtils.bitmapToBase64(result));
        }
        backToMain();
    }

    @Override
    public void backToMain() {
        hideInput();
        editImageFragment.mode = EditImageFragment.MODE_NONE;
        editImageFragment.mTextStickerView.setText("");
        editImageFragment.mTextStickerView.setVisibility(View.GONE);
        editImageFragment.showFunc();
    }
}

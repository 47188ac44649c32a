/*
 * Base for the editor's tools, each set up by onShow and left through backToMain. It also holds a
 * helper that maps a layer view's points onto the picture's pixels.
 */
package com.xinlan.imageeditlibrary.editimage.fragment;

import android.graphics.Matrix;
import android.view.View;

import androidx.fragment.app.Fragment;

/** A tool of the editor page: shown over the picture, and back to the function bar when done. */
public abstract class BaseEditFragment extends Fragment {

    public BaseEditFragment() {
    }

    /** Sets the tool up on the current picture (called each time it is shown again). */
    public abstract void onShow();

    /** Leaves the tool without applying it. */
    public abstract void backToMain();

    /** The matrix from a layer view's coordinates to the pixels of the picture shown on the page. */
    static Matrix layerToPicture(EditImageFragment page, View layer) {
        Matrix inverse = new Matrix();
        page.mainImage.getImageViewMatrix().invert(inverse);
        int[] layerLoc = new int[2];
        int[] imageLoc = new int[2];
        layer.getLocationInWindow(layerLoc);
        page.mainImage.getLocationInWindow(imageLoc);
        // Pretranslating by the layer's window offset from the image view turns a layer point into
        // an image-view point first. The inverse view matrix then maps that to pixels; for
        // example, layer x 0 becomes view x 10 when the layer sits 10 px right.
        inverse.preTranslate(layerLoc[0] - imageLoc[0], layerLoc[1] - imageLoc[1]);
        return inverse;
    }
}

/*
 * Has only the two framework constructors, so layout inflation can create it. Its size and drawing
 * are the View defaults.
 */
package com.xinlan.imageeditlibrary.puzzle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The collage area of the puzzle layouts (nothing reaches them; it draws nothing). */
public class PuzzleView extends View {

    public PuzzleView(Context context) {
        super(context);
    }

    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

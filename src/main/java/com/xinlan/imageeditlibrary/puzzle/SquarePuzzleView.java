/*
 * Makes the puzzle area square by measuring with the width spec in both directions. For a plain
 * View this gives the height the same size as the width under exact or at-most specs.
 */
package com.xinlan.imageeditlibrary.puzzle;

import android.content.Context;
import android.util.AttributeSet;

/** A PuzzleView as tall as it is wide. */
public class SquarePuzzleView extends PuzzleView {

    public SquarePuzzleView(Context context) {
        super(context);
    }

    public SquarePuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}

// Stand-in for SuperTextView (com.github.lygttpod, served only by JitPack): a settings row, here a
// plain TextView that shows its text and takes clicks.
package com.allen.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Ignores the library's own XML attributes.
 */
public class SuperTextView extends TextView {

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

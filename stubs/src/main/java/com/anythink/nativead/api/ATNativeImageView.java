// Stand-in for the TopOn SDK's ATNativeImageView (not served by the registries): a plain ImageView
// that layouts name.
package com.anythink.nativead.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ATNativeImageView extends ImageView {
    public ATNativeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

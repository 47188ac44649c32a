/*
 * Gives the editor's activities a static helper that builds a loading dialog in code, with no
 * layout file: a horizontal row holding a spinner and a text taken from a string resource.
 */
package com.xinlan.imageeditlibrary;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** The editor library's activity base: a loading dialog with a message. */
public class BaseActivity extends AppCompatActivity {

    /** A spinner with the given message. */
    public static Dialog getLoadingDialog(Context context, int strRes, boolean cancelable) {
        Dialog dialog = new Dialog(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.HORIZONTAL);
        // 16 dp converted to pixels, used around the row and between spinner and text; at density
        // 2.0 that is 32 px.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        box.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(strRes);
        text.setPadding(pad, 0, 0, 0);
        box.addView(text);
        dialog.setContentView(box);
        dialog.setCancelable(cancelable);
        return dialog;
    }
}

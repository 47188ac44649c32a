// Stand-in for Kongzue's DialogV3 (not served by the registries): a short tip, its type shown as a mark
// before the text (✓ success, ! warning, ✕ error), closed after 1.5 s or by a tap outside.
package com.kongzue.dialog.v3;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.kongzue.dialog.util.BaseDialog;

public class TipDialog extends BaseDialog {
    public enum TYPE {
        SUCCESS("✓ "), WARNING("! "), ERROR("✕ ");

        private final String mark;

        TYPE(String mark) {
            this.mark = mark;
        }
    }

    public static TipDialog show(Activity activity, String message, TYPE type) {
        TipDialog tip = new TipDialog();
        TextView text = new TextView(activity);
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setGravity(Gravity.CENTER);
        text.setText(type.mark + message);
        tip.dialog = new Dialog(activity);
        tip.dialog.setContentView(text);
        tip.dialog.setCanceledOnTouchOutside(true);
        tip.dialog.show();
        new Handler(Looper.getMainLooper()).postDelayed(tip::doDismiss, 1500);
        return tip;
    }
}

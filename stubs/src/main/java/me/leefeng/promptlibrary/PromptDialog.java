// Stand-in for Android-PromptDialog (com.github.limxing, served only by JitPack): a loading dialog
// that shows its text until dismissed.
package me.leefeng.promptlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

public class PromptDialog {
    private final Activity activity;
    private Dialog dialog;

    public PromptDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Shows only the text, without the animated loading icon that Android-PromptDialog draws.
     */
    public void showLoading(String text) {
        if (activity.isFinishing()) {
            return;
        }
        dismiss();
        TextView view = new TextView(activity);
        view.setText(text);
        view.setPadding(48, 48, 48, 48);
        dialog = new Dialog(activity);
        dialog.setContentView(view);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}

/*
 * Base activity offering a loading dialog, toasts, one-time image-loader setup and an empty update
 * hook. The dialog is created on its first show and then reused. Show and hide both post to the UI
 * thread, so background callbacks may call them. onDestroy dismisses the dialog so no window
 * outlives the activity.
 */
package com.zaltabex.libbasecoreui.mvp;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/** The app's plain activity base: a loading dialog that the page shows while it works. */
public class BaseActivity extends AppCompatActivity {
    private Dialog loadingDialog;

    /** A non-cancelable spinner over the page. */
    public static Dialog createLoadingDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(new ProgressBar(context));
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // It is not cancelable, so Back does not hide it; only hideLoadingDialog or onDestroy
        // removes it.
        dialog.setCancelable(false);
        return dialog;
    }

    public void showLoadingDialog() {
        runOnUiThread(() -> {
            // A finishing or destroyed activity cannot show a window, and showing one then would
            // throw, so the request is dropped.
            if (isFinishing() || isDestroyed()) {
                return;
            }
            if (loadingDialog == null) {
                loadingDialog = createLoadingDialog(this);
            }
            loadingDialog.show();
        });
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void hideLoadingDialog() {
        runOnUiThread(() -> {
            // Hiding before any show, or hiding twice, does nothing.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        });
    }

    /** Sets up Universal Image Loader once for the process, with its default configuration. */
    public void checkInitImageLoader() {
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        }
    }

    /**
     * The home screens ask for an update check once they are set up. The app names no update
     * service or version data to compare with, so there is nothing to check.
     */
    public void checkAppUpdate() {
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed here so that no leaked-window error occurs if the activity goes
        // away while the spinner is up.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }
}

/*
 * Fragment base with the same lazily created loading dialog as BaseActivity. The dialog is built
 * from the host activity and dismissed in onDestroyView, so it does not outlive the fragment's
 * views.
 */
package com.zaltabex.libbasecoreui.mvp;

import android.app.Dialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/** The app's plain fragment base: a loading dialog, safe to show or hide from any thread. */
public class BaseFragment extends Fragment {
    private Dialog loadingDialog;

    public void showLoadingDialog() {
        FragmentActivity activity = getActivity();
        // A detached fragment has no activity to run on, so the call is ignored.
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            // This is checked again on the UI thread because the fragment may have been removed
            // between posting and running.
            if (!isAdded()) {
                return;
            }
            if (loadingDialog == null) {
                loadingDialog = BaseActivity.createLoadingDialog(activity);
            }
            loadingDialog.show();
        });
    }

    public void hideLoadingDialog() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    public void onDestroyView() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroyView();
    }
}

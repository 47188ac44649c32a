/*
 * Extends AdvancedWebView with a thin progress bar along its top and a permission gate in front of
 * the page's file picker. init() adds the bar and adjusts WebSettings, and the inner
 * WebChromeClient moves the bar as pages load. When the page asks for files, openFileInput checks
 * media permissions. If they are missing it first shows a consent dialog, then requests them
 * through PermissionUtil, and either opens the library's chooser or answers the page's callbacks
 * with null.
 */
package com.zaltabex.libbasecoreui.widget;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.zaltabex.libbasecoreui.dialog.CommonTipsDialog;
import com.zaltabex.libbasecoreui.utils.PermissionUtil;
import com.permissionx.guolindev.callback.RequestCallback;

import im.delight.android.webview.AdvancedWebView;

import java.util.List;

public class CustomerWebview extends AdvancedWebView {
    private ProgressView progressView;
    private FragmentActivity activity;


    public CustomerWebview(Context context) {

        super(context);
        init();
    }

    public CustomerWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomerWebview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        progressView = new ProgressView(getContext());
        // The bar fills the width and is 4dp tall; for example, 4dp at density 2.75 gives 11.5,
        // which is cast to 11 px.
        progressView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(getContext(), 4)));
        progressView.setColor(Color.BLUE);
        // The bar shows 10 until the first onProgressChanged value replaces it.
        progressView.setProgress(10);
        addView(progressView);

        WebSettings settings = getSettings();
        // Pages from file URLs may not read other files or other origins, while JavaScript stays
        // enabled.
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setJavaScriptEnabled(true);

        setWebChromeClient(new MyWebCromeClient());
    }

    /**
     * Every path answers the page: either the library's chooser runs, or both callbacks receive
     * null. A chooser callback left unanswered keeps the page's file input from opening again,
     * which is why cancel and denial both send null.
     */
    @Override
    protected void openFileInput(final ValueCallback<Uri> fileUploadCallbackFirst, ValueCallback<Uri[]> fileUploadCallbackSecond, boolean allowMultiple) {

        if (!hasPermission()) {
            CommonTipsDialog confirmDialog = getConfirmDialog();
            // Not cancelable, so the user must press one of the two buttons and a callback is
            // always answered.
            confirmDialog.setCancelable(false);

            // Agreeing leads only to the system permission request; the chooser opens only if that
            // request is granted.
            confirmDialog.setConfirmListener(v -> {
                openFile(fileUploadCallbackFirst, fileUploadCallbackSecond, allowMultiple);

                confirmDialog.dismiss();
            });

            confirmDialog.setCancelListener(v -> {
                if (fileUploadCallbackFirst != null) {
                    fileUploadCallbackFirst.onReceiveValue(null);
                }
                if (fileUploadCallbackSecond != null) {
                    fileUploadCallbackSecond.onReceiveValue(null);
                }

                confirmDialog.dismiss();
            });
            confirmDialog.show();
        } else {
            openFile(fileUploadCallbackFirst, fileUploadCallbackSecond, allowMultiple);
        }
    }

    private void openFile(final ValueCallback<Uri> fileUploadCallbackFirst, final ValueCallback<Uri[]> fileUploadCallbackSecond, boolean allowMultiple) {
        // getContext() must be an AppCompatActivity or this cast throws; hasPermission casts the
        // same way.
        PermissionUtil.requestPermisions((AppCompatActivity) getContext(), getPermissionArray(), new RequestCallback() {
            @Override
            public void onResult(boolean b, @NonNull List<String> list, @NonNull List<String> list1) {
                // b is PermissionX's all-granted flag; CustomerWebview.super reaches the
                // AdvancedWebView chooser directly, so the permission check is not repeated.
                if (b) {
                    CustomerWebview.super.openFileInput(fileUploadCallbackFirst, fileUploadCallbackSecond, allowMultiple);
                } else {
                    // 请求失败
                    if (fileUploadCallbackFirst != null) {
                        fileUploadCallbackFirst.onReceiveValue(null);
                    }
                    if (fileUploadCallbackSecond != null) {
                        fileUploadCallbackSecond.onReceiveValue(null);
                    }
                }
            }
        });
    }

    private boolean hasPermission() {
        // API 33 and up needs both the image and video media permissions, and API 23 to 32 needs
        // external storage read. Below 23 this returns false, so the consent dialog always appears
        // first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return ActivityCompat.checkSelfPermission((AppCompatActivity) getContext(), Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission((AppCompatActivity) getContext(), Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return ActivityCompat.checkSelfPermission((AppCompatActivity) getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        } else {
            return false;
        }
    }

    private CommonTipsDialog getConfirmDialog() {
        // The message says picking images needs album permission; the other two strings are the
        // button labels.
        CommonTipsDialog dialog = new CommonTipsDialog(getContext(), "图片选取需要申请相册权限才能使用", "以后再说", "同意");
        return dialog;
    }

    private String[] getPermissionArray() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        } else {
            return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        }
    }

    private int dp2px(Context cxt, float dpValue) {
        float scale = cxt.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Receives load progress from 0 to 100; super still runs after the bar is updated.
     */
    private class MyWebCromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden; the next load's progress shows it again.
            if (newProgress == 100) {
                progressView.setVisibility(GONE);
            } else {
                progressView.setVisibility(VISIBLE);
                progressView.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }

}

/*
 * Builds a WebView that carries its own horizontal ProgressBar child, 3 dp tall and hidden at
 * first, and drives it from page loading: loadUrl shows it at 10, the chrome client's progress
 * callbacks move it, and reaching 100 hides it again. Both paths go through setLoadingProgress,
 * which sets the value and the visibility together.
 */
package com.zaltabex.libbasecoreui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * A WebView for article pages: links open in it, JavaScript and DOM storage are on, and a thin bar
 * across the top shows the loading progress until the page is done.
 */
public class ProgressWebview extends WebView {
    private final ProgressBar progressBar;

    public ProgressWebview(Context context) {
        this(context, null);
    }

    public ProgressWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressBar.setBackgroundColor(Color.TRANSPARENT);
        // Three dp are turned into pixels with the screen density, e.g. 9 px at density 3,
        // truncated by the int cast.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        progressBar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        progressBar.setVisibility(View.GONE);
        addView(progressBar);

        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false);
        // With a WebViewClient set, the WebView loads clicked links itself instead of handing them
        // to another app.
        setWebViewClient(new WebViewClient());
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                setLoadingProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    /** Shows the bar at progress (0-100); hides it at 100. */
    private void setLoadingProgress(int progress) {
        progressBar.setProgress(progress);
        progressBar.setVisibility(progress >= 100 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void loadUrl(String url) {
        // Showing 10 first puts the bar on screen at once, before the first progress callback
        // arrives; that callback then overwrites it with the real value.
        setLoadingProgress(10);
        super.loadUrl(url);
    }
}

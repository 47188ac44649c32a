// Stand-in for Android-AdvancedWebView (im.delight.android.webview, JitPack only, not served): a WebView
// that forwards the activity's lifecycle (onResume/onPause/onDestroy/onActivityResult), goes back in its
// history on the back key, and opens the system file picker for <input type="file"> through
// openFileInput, which subclasses may override.
package im.delight.android.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class AdvancedWebView extends WebView {
    /** The request code of the file picker this view starts. */
    public static final int REQUEST_CODE_FILE_PICKER = 51426;

    private ValueCallback<Uri> fileUploadCallbackFirst;
    private ValueCallback<Uri[]> fileUploadCallbackSecond;
    private WebChromeClient customChromeClient;

    public AdvancedWebView(Context context) {
        super(context);
        init();
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AdvancedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        super.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
                openFileInput(null, filePathCallback, params.getMode() == FileChooserParams.MODE_OPEN_MULTIPLE);
                return true;
            }

            // Only progress reaches the caller's client here, while AdvancedWebView passes nearly
            // every WebChromeClient callback on to it, such as titles and JavaScript dialogs.
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (customChromeClient != null) {
                    customChromeClient.onProgressChanged(view, newProgress);
                }
            }
        });
    }

    /** The caller's client gets the progress; the file chooser stays with this view. */
    @Override
    public void setWebChromeClient(WebChromeClient client) {
        customChromeClient = client;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeTimers();
    }

    @Override
    public void onPause() {
        pauseTimers();
        super.onPause();
    }

    public void onDestroy() {
        try {
            ((android.view.ViewGroup) getParent()).removeView(this);
        } catch (Exception ignored) {
        }
        try {
            removeAllViews();
        } catch (Exception ignored) {
        }
        destroy();
    }

    /** Hands the picked file(s) back to the page that asked. */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != REQUEST_CODE_FILE_PICKER) {
            return;
        }
        Uri picked = resultCode == Activity.RESULT_OK && intent != null ? intent.getData() : null;
        if (fileUploadCallbackFirst != null) {
            fileUploadCallbackFirst.onReceiveValue(picked);
            fileUploadCallbackFirst = null;
        }
        if (fileUploadCallbackSecond != null) {
            Uri[] uris = null;
            if (resultCode == Activity.RESULT_OK && intent != null) {
                if (intent.getClipData() != null) {
                    uris = new Uri[intent.getClipData().getItemCount()];
                    for (int i = 0; i < uris.length; i++) {
                        uris[i] = intent.getClipData().getItemAt(i).getUri();
                    }
                } else if (picked != null) {
                    uris = new Uri[]{picked};
                }
            }
            fileUploadCallbackSecond.onReceiveValue(uris);
            fileUploadCallbackSecond = null;
        }
    }

    /** True when the activity may close: the page had no history to go back in. */
    public boolean onBackPressed() {
        if (canGoBack()) {
            goBack();
            return false;
        }
        return true;
    }

    /** Starts the system picker; the result comes back through onActivityResult. */
    protected void openFileInput(ValueCallback<Uri> fileUploadCallbackFirst, ValueCallback<Uri[]> fileUploadCallbackSecond, boolean allowMultiple) {
        if (this.fileUploadCallbackFirst != null) {
            this.fileUploadCallbackFirst.onReceiveValue(null);
        }
        if (this.fileUploadCallbackSecond != null) {
            this.fileUploadCallbackSecond.onReceiveValue(null);
        }
        this.fileUploadCallbackFirst = fileUploadCallbackFirst;
        this.fileUploadCallbackSecond = fileUploadCallbackSecond;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple);
        intent.setType("*/*");
        // The picker starts only when the view's own context is an Activity; otherwise nothing
        // opens and the new callbacks stay pending until the next pick replaces them with a null
        // answer.
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).startActivityForResult(Intent.createChooser(intent, "选择文件"), REQUEST_CODE_FILE_PICKER);
        }
    }
}

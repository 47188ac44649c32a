package com.zaltabex.libbasecoreui.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.constants.PrivacyConstantsUtils;
import com.zaltabex.libbasecoreui.mvp.BaseActivity;

/** One agreement in a web view: the subscription terms from their own URL, the others from the app's privacy URL. */
public class PrivacyWebActivity extends BaseActivity {
    private static final String KEY_TYPE = "protocol_type";

    public static void start(Context context, PrivacyConstantsUtils.ProtocolType type) {
        Intent intent = new Intent(context, PrivacyWebActivity.class).putExtra(KEY_TYPE, type.name());
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        String type = getIntent().getStringExtra(KEY_TYPE);
        String url = PrivacyConstantsUtils.ProtocolType.SUBSCRIBE_PROTOCOL.name().equals(type)
                ? AppConfigInfo.SUBSCRIBE_AGREEMENT_URL : AppConfigInfo.PRIVACY_URL;
        if (url != null && !url.isEmpty()) {
            webView.loadUrl(url);
        }
    }
}

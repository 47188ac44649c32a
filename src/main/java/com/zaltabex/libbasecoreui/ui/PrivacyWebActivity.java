/*
 * Shows one agreement chosen by a ProtocolType extra. start() puts the type in the intent, and
 * onCreate reads it back, defaulting to PRIVACY. onCreate then sets the bar title from titleOf. It
 * loads either the configured URL or an HTML page built by textOf, and the same title text heads
 * both the bar and that page.
 */
package com.zaltabex.libbasecoreui.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.zaltabex.libbasecoreui.R;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.constants.PrivacyConstantsUtils;
import com.zaltabex.libbasecoreui.constants.PrivacyConstantsUtils.ProtocolType;
import com.zaltabex.libbasecoreui.mvp.BaseActivity;
import com.zaltabex.libbasecoreui.widget.MyActionBar;

/**
 * One agreement in a WebView: the privacy policy (and the subscribe notice when it is configured)
 * from its AppConfigInfo URL, the others as text made from the app's names and VIP texts.
 */
public class PrivacyWebActivity extends BaseActivity {
    private static final String EXTRA_TYPE = "protocol_type";

    /**
     * The enum travels as a Serializable extra, which every Java enum is. FLAG_ACTIVITY_NEW_TASK
     * is added only when the caller is not an Activity, as in JumpActivityUtils.
     */
    public static void start(Context context, ProtocolType type) {
        Intent intent = new Intent(context, PrivacyWebActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_web);
        ProtocolType type = (ProtocolType) getIntent().getSerializableExtra(EXTRA_TYPE);
        // A missing extra, as when the page is started without start(), falls back to the privacy
        // policy.
        if (type == null) {
            type = ProtocolType.PRIVACY;
        }
        ((MyActionBar) findViewById(R.id.myActionBar)).setTitle(titleOf(type));
        WebView webView = findViewById(R.id.webView);
        // Only PRIVACY and SUBSCRIBE_PROTOCOL have URLs. A configured URL that is null or empty
        // also takes the text branch, because TextUtils.isEmpty is true for both.
        String url = type == ProtocolType.PRIVACY ? AppConfigInfo.PRIVACY_URL
                : type == ProtocolType.SUBSCRIBE_PROTOCOL ? AppConfigInfo.SUBSCRIBE_AGREEMENT_URL : "";
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        } else {
            webView.loadDataWithBaseURL(null, textOf(type), "text/html", "utf-8", null);
        }
    }

    /**
     * Any type not listed, PRIVACY included, gets the privacy title.
     */
    static String titleOf(ProtocolType type) {
        switch (type) {
            case USER_PROTOCOL: return "用户协议";
            case BUY_PROTOCOL: return "购买须知";
            case SUBSCRIBE_PROTOCOL: return "订阅须知";
            default: return "隐私政策";
        }
    }

    /**
     * The names and VIP texts are put into the HTML as they are, so markup in them is rendered and
     * a null one appears as "null".
     */
    private static String textOf(ProtocolType type) {
        String app = PrivacyConstantsUtils.appName;
        String company = PrivacyConstantsUtils.companyName;
        String body;
        switch (type) {
            case USER_PROTOCOL:
                body = "欢迎使用" + app + "。本协议是您与" + company + "之间关于使用" + app + "的约定。使用本产品即表示您同意本协议。";
                break;
            case BUY_PROTOCOL:
                body = PrivacyConstantsUtils.vipDesc + "<br/>" + PrivacyConstantsUtils.vipContent;
                break;
            case SUBSCRIBE_PROTOCOL:
                body = PrivacyConstantsUtils.vipContent;
                break;
            default:
                body = app + "（" + company + "）重视您的个人信息保护。";
        }
        return "<html><body><h3>" + titleOf(type) + "</h3><p>" + body + "</p></body></html>";
    }
}

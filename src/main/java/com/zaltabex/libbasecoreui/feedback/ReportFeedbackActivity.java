/*
 * The feedback form: start passes the category as an extra, onCreate titles the page with it and
 * sets up the submit button, and send posts a map of fields through FeedbackService. A loading
 * dialog covers the request. On success the user is thanked and the page closes; on failure the
 * message is shown and the text stays in place for another try.
 */
package com.zaltabex.libbasecoreui.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.zaltabex.lib_net.common.DefaultObserver;
import com.zaltabex.lib_net.common.RetrofitUtils;
import com.zaltabex.libbasecoreui.R;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.mvp.BaseActivity;
import com.zaltabex.libbasecoreui.utils.QuickClickUtils;
import com.zaltabex.libbasecoreui.widget.MyActionBar;

import java.util.HashMap;
import java.util.Map;

/** The feedback form: what happened and how to reach the user, sent to the back end. */
public class ReportFeedbackActivity extends BaseActivity {
    public static final String EXTRA_TYPE = "type";

    public static void start(Context context, String type) {
        context.startActivity(new Intent(context, ReportFeedbackActivity.class).putExtra(EXTRA_TYPE, type));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_feedback);
        String type = getIntent().getStringExtra(EXTRA_TYPE);
        // A missing or empty extra, as when the page is opened without start, falls back to a
        // default title and type.
        if (TextUtils.isEmpty(type)) {
            type = "举报反馈";
        }
        ((MyActionBar) findViewById(R.id.myActionBar)).setTitle(type);
        EditText content = findViewById(R.id.etContent);
        EditText contact = findViewById(R.id.etContact);
        TextView submit = findViewById(R.id.tvSubmit);
        // type is reassigned above, so the lambda captures this effectively final copy instead.
        String feedbackType = type;
        submit.setOnClickListener(v -> {
            // Repeated taps inside QuickClickUtils' window are dropped, so one feedback is not
            // sent twice.
            if (QuickClickUtils.isFastClick()) {
                return;
            }
            String text = content.getText().toString().trim();
            // Only the content is required; contact may be empty and is then sent as an empty
            // string.
            if (text.isEmpty()) {
                showToast("请输入反馈内容");
                return;
            }
            send(feedbackType, text, contact.getText().toString().trim());
        });
    }

    private void send(String type, String content, String contact) {
        Map<String, String> body = new HashMap<>();
        body.put("type", type);
        body.put("content", content);
        body.put("contact", contact);
        body.put("app_id", AppConfigInfo.APPLICATION_ID);
        body.put("version_code", String.valueOf(AppConfigInfo.VERSION_CODE));
        showLoadingDialog();
        // A Retrofit instance is built on each send against the release base URL.
        RetrofitUtils.getRetrofitBuilder(AppConfigInfo.BASE_RELEASE_URL).build().create(FeedbackService.class)
                .sendFeedback(body).with(this).subscribe(new DefaultObserver<Integer>() {
                    @Override
                    public void onSuccess(Integer id) {
                        hideLoadingDialog();
                        showToast("反馈成功，感谢您的反馈");
                        finish();
                    }

                    @Override
                    public void onError(String msg) {
                        hideLoadingDialog();
                        showToast("反馈失败：" + msg);
                    }
                });
    }
}

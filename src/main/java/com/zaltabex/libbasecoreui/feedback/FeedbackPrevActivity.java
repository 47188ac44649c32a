/*
 * A chooser for the feedback category: each of the four rows opens ReportFeedbackActivity with its
 * own visible text as the type. The label the user sees is therefore also the value sent to the
 * back end.
 */
package com.zaltabex.libbasecoreui.feedback;

import android.os.Bundle;
import android.widget.TextView;

import com.zaltabex.libbasecoreui.R;
import com.zaltabex.libbasecoreui.mvp.BaseActivity;
import com.zaltabex.libbasecoreui.widget.MyActionBar;

/** Picks what the feedback is about, then opens the form for that kind. */
public class FeedbackPrevActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_prev);
        ((MyActionBar) findViewById(R.id.myActionBar)).setTitle("意见反馈");
        for (int id : new int[]{R.id.tvTypeFunction, R.id.tvTypeContent, R.id.tvTypeAd, R.id.tvTypeOther}) {
            TextView row = findViewById(id);
            // The row's text is read at click time, so if the label has changed, the new one is
            // passed.
            row.setOnClickListener(v -> ReportFeedbackActivity.start(this, row.getText().toString()));
        }
    }
}

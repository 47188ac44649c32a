/*
 * Fills the about page from AppConfigInfo and the installed package. The version name comes from
 * the PackageManager. When that lookup throws or returns null, AppConfigInfo.VERSION_CODE is shown
 * after "版本" instead.
 */
package com.zaltabex.libbasecoreui.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.zaltabex.libbasecoreui.R;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.mvp.BaseActivity;
import com.zaltabex.libbasecoreui.utils.JumpActivityUtils;
import com.zaltabex.libbasecoreui.widget.MyActionBar;

/** The app's name, version and company, and the way to its agreements. */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ((MyActionBar) findViewById(R.id.myActionBar)).setTitle("关于我们");
        ((TextView) findViewById(R.id.tvAppName)).setText(AppConfigInfo.APP_NAME);
        String version;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            version = null;
        }
        ((TextView) findViewById(R.id.tvVersion)).setText("版本 " + (version == null ? AppConfigInfo.VERSION_CODE : version));
        ((TextView) findViewById(R.id.tvCompany)).setText(AppConfigInfo.APP_COMPANY);
        // Here the context is this Activity, so goNormalActivity adds no new-task flag and
        // AgreementActivity opens on top of this page in the same task.
        findViewById(R.id.tvAgreement).setOnClickListener(v -> JumpActivityUtils.goNormalActivity(this, AgreementActivity.class));
    }
}

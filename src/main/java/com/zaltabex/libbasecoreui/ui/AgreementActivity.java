/*
 * Shows a list of legal documents and opens the tapped one in PrivacyWebActivity. onCreate
 * inflates the view binding, sets the visibility of the buy and subscribe rows from AppConfigInfo
 * flags, then gives each of four rows a listener that passes its own ProtocolType.
 */
package com.zaltabex.libbasecoreui.ui;

import android.os.Bundle;
import android.view.View;

import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.constants.PrivacyConstantsUtils;
import com.zaltabex.libbasecoreui.databinding.ActivityAgreementBinding;
import com.zaltabex.libbasecoreui.mvp.BaseActivity;

public class AgreementActivity extends BaseActivity {
    private ActivityAgreementBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= ActivityAgreementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The flags are read once, at creation, so a change made later only shows the next time
        // the activity is created; GONE rather than INVISIBLE means a hidden row also gives up its
        // space.
        binding.stBuyAgreement.setVisibility(AppConfigInfo.isShowBuyAgreement?View.VISIBLE:View.GONE);
        binding.stSubscribeAgreement.setVisibility(AppConfigInfo.isShowSubscribeAgreement?View.VISIBLE:View.GONE);
        // Each listener passes this activity as the launching context and differs from the others
        // only in the ProtocolType it hands over.
        binding.stPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrivacyWebActivity.start(AgreementActivity.this, PrivacyConstantsUtils.ProtocolType.PRIVACY);
            }
        });
        binding.stUserAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrivacyWebActivity.start(AgreementActivity.this, PrivacyConstantsUtils.ProtocolType.USER_PROTOCOL);
            }
        });
        // Listeners are set even on rows the flags may hide; a GONE view cannot be tapped, so they
        // fire only when the row is shown.
        binding.stSubscribeAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrivacyWebActivity.start(AgreementActivity.this, PrivacyConstantsUtils.ProtocolType.SUBSCRIBE_PROTOCOL);
            }
        });
        binding.stBuyAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrivacyWebActivity.start(AgreementActivity.this, PrivacyConstantsUtils.ProtocolType.BUY_PROTOCOL);
            }
        });
    }
}

/*
 * Fills the chosen layout in onCreate from the builder's values. The two 《…》 titles are found in
 * the text and made clickable by link(). Each button dismisses the dialog and then tells the
 * listener. Only confirm writes true under privacyDialogIsShow.name() in MmkvUtils.
 */
package com.zaltabex.libbasecoreui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.zaltabex.libbasecoreui.R;
import com.zaltabex.libbasecoreui.constants.ConfigConstants;
import com.zaltabex.libbasecoreui.constants.PrivacyConstantsUtils;
import com.zaltabex.libbasecoreui.ui.PrivacyWebActivity;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;
import com.zaltabex.libbasecoreui.utils.PrivacyDialogConfig;

/**
 * The privacy consent dialog: its title, the agreement text naming the app and the company with links
 * to the user agreement and the privacy policy, and the two buttons. Confirming stores the consent
 * (privacyDialogIsShow), so later starts skip the dialog.
 */
public class PrivacyAgreementDialog extends Dialog {
    private static final String AGREEMENT = "《用户协议》";
    private static final String PRIVACY = "《隐私政策》";
    private final int layout;
    private final String title;
    private final String cancelName;
    private final String confirmName;
    private final String appName;
    private final String companyName;
    private final boolean customJump;
    private final PrivacyDialogConfig.PrivacyDialogListener listener;

    public PrivacyAgreementDialog(Context context, int layout, String title, String cancelName, String confirmName,
                                  String appName, String companyName, boolean customJump,
                                  PrivacyDialogConfig.PrivacyDialogListener listener) {
        // Uses R.style.StyleBaseDialog as the theme. The layout must contain tvPrivacyTitle,
        // tvPrivacyContent, btnPrivacyCancel and btnPrivacyConfirm, or onCreate fails with a
        // NullPointerException.
        super(context, R.style.StyleBaseDialog);
        this.layout = layout;
        this.title = title;
        this.cancelName = cancelName;
        this.confirmName = confirmName;
        this.appName = appName;
        this.companyName = companyName;
        this.customJump = customJump;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        // Runs after setContentView and stretches the window to full width, with its height
        // following the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((TextView) findViewById(R.id.tvPrivacyTitle)).setText(title);
        TextView content = findViewById(R.id.tvPrivacyContent);
        String text = "欢迎使用" + appName + "！" + companyName + "非常重视您的个人信息和隐私保护。在您使用"
                + appName + "之前，请仔细阅读" + AGREEMENT + "和" + PRIVACY
                + "，了解我们收集、使用您个人信息的方式和您享有的权利。点击“" + confirmName + "”即表示您已阅读并同意以上协议。";
        SpannableString spannable = new SpannableString(text);
        // Both titles are always part of text, so indexOf never returns -1. It finds the first
        // copy, which comes before any later repeat.
        link(spannable, text.indexOf(AGREEMENT), AGREEMENT.length(), PrivacyConstantsUtils.ProtocolType.USER_PROTOCOL);
        link(spannable, text.indexOf(PRIVACY), PRIVACY.length(), PrivacyConstantsUtils.ProtocolType.PRIVACY);
        content.setText(spannable);
        // LinkMovementMethod is what lets the spans receive taps. The transparent highlight stops
        // the tapped link from flashing the selection colour.
        content.setHighlightColor(Color.TRANSPARENT);
        content.setMovementMethod(LinkMovementMethod.getInstance());

        TextView cancel = findViewById(R.id.btnPrivacyCancel);
        cancel.setText(cancelName);
        // Stores nothing, so privacyDialogIsShow keeps its earlier value.
        cancel.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.cancel();
            }
        });
        TextView confirm = findViewById(R.id.btnPrivacyConfirm);
        confirm.setText(confirmName);
        confirm.setOnClickListener(v -> {
            // The value is stored before dismiss and the callback, so the consent is already
            // readable when confirm() runs.
            MmkvUtils.save(ConfigConstants.MMKVKEY.privacyDialogIsShow.name(), true);
            dismiss();
            if (listener != null) {
                listener.confirm();
            }
        });
    }

    private void link(SpannableString text, int start, int length, PrivacyConstantsUtils.ProtocolType type) {
        text.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Colours the link with priviceTextColor and removes the underline.
                ds.setColor(ContextCompat.getColor(getContext(), R.color.priviceTextColor));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                // Without customJump, the link opens the agreement page and leaves the dialog
                // open. With it, USER_PROTOCOL goes to clickAgreementText and the other type to
                // clickPrivacyText, and a null listener makes the tap do nothing.
                if (!customJump) {
                    PrivacyWebActivity.start(getContext(), type);
                } else if (listener != null && type == PrivacyConstantsUtils.ProtocolType.USER_PROTOCOL) {
                    listener.clickAgreementText();
                } else if (listener != null) {
                    listener.clickPrivacyText();
                }
            }
        }, start, start + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}

/*
 * Privacy notice dialog whose text has two tappable protocol titles, each opening
 * PrivacyWebActivity with a different ProtocolType. onCreate sizes the dialog to full width with
 * 32dp side margins on the container and builds the linked text in initPrivacy. It then wires two
 * buttons that report to the optional listener before dismissing.
 */
package com.zaltabex.module_user.dialog;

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
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.zaltabex.libbasecoreui.R;
import com.zaltabex.libbasecoreui.constants.PrivacyConstantsUtils;
import com.zaltabex.libbasecoreui.ui.PrivacyWebActivity;
import com.zaltabex.module_user.databinding.DialogPrivacyTipBinding;

public class PrivacyTipDialog extends Dialog {

    private DialogPrivacyTipBinding binding;

    public PrivacyTipDialog(@NonNull Context context) {
        super(context, R.style.StyleBaseDialog);
    }

    private OnButtonClickListener onButtonClickListener;

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogPrivacyTipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        // The cast requires llContainer's layout params to be MarginLayoutParams; setting them
        // back is what makes the new margins apply.
        android.view.ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) binding.llContainer.getLayoutParams();
        marginLayoutParams.setMarginStart(SizeUtils.dp2px(32));
        marginLayoutParams.setMarginEnd(SizeUtils.dp2px(32));
        binding.llContainer.setLayoutParams(marginLayoutParams);

        // Span setup uses binding, so it must run after the inflation above.
        initPrivacy();
        // Notifies onLeftButtonClick and then dismisses; with a null listener the button only
        // dismisses.
        binding.btnCancel.setOnClickListener(view -> {
            if (onButtonClickListener != null)
                onButtonClickListener.onLeftButtonClick();
            dismiss();
        });
        binding.btnConfirm.setOnClickListener(view -> {
            if (onButtonClickListener != null)
                onButtonClickListener.onRightButtonClick();
            dismiss();
        });
    }

    private void initPrivacy(){
        // The span offsets below are fixed character indexes into this exact 36-character text,
        // with 《用户协议》 at 24 to 30 and 《隐私政策》 from 30 to the end, so any edit to the wording must
        // update them.
        SpannableString spannableString = new SpannableString("为了更好的保障您的合法权益，请您认真阅读一下协议《用户协议》《隐私政策》");
        ClickableSpan userClickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Colors the link and drops the default underline, so it reads as colored text
                // rather than a classic hyperlink.
                ds.setColor(ContextCompat.getColor(getContext(), com.zaltabex.module_user.R.color.priviceTextColor));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                PrivacyWebActivity.start(getContext(), PrivacyConstantsUtils.ProtocolType.USER_PROTOCOL);
            }
        };
        // covers 《用户协议》
        spannableString.setSpan(userClickableSpan, 24, 30, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan priceClickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(getContext(), com.zaltabex.module_user.R.color.priviceTextColor));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                PrivacyWebActivity.start(getContext(), PrivacyConstantsUtils.ProtocolType.PRIVACY);
            }
        };
        // Ends at length(), so it covers 《隐私政策》 only while that title is the last thing in the
        // text.
        spannableString.setSpan(priceClickableSpan, 30, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.tvPrivacy.setText(spannableString);

        // Hides the background tint a TextView draws over a tapped link.
        binding.tvPrivacy.setHighlightColor(Color.TRANSPARENT);

        // Without LinkMovementMethod, the TextView does not deliver taps to the ClickableSpans.
        binding.tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public interface OnButtonClickListener {
        void onLeftButtonClick();

        void onRightButtonClick();
    }
}

/*
 * Informational dialog explaining how a subscription renews and how to cancel it, with one
 * tappable title that opens the subscription protocol page in PrivacyWebActivity. It fills the
 * width, with 32dp side margins on the container, and its only button just dismisses it.
 */
package com.zaltabex.module_user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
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
import com.zaltabex.module_user.databinding.DialogVipSubscribeBinding;

public class SubscribeDialog extends Dialog {
    public SubscribeDialog(@NonNull Context context) {
        super(context, R.style.StyleBaseDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogVipSubscribeBinding binding = DialogVipSubscribeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        // Requires llContainer's layout params to be MarginLayoutParams; reassigning them applies
        // the 32dp margins.
        android.view.ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) binding.llContainer.getLayoutParams();
        marginLayoutParams.setMarginStart(SizeUtils.dp2px(32));
        marginLayoutParams.setMarginEnd(SizeUtils.dp2px(32));
        binding.llContainer.setLayoutParams(marginLayoutParams);

        // Each paragraph starts with four tab characters as an indent, and paragraphs are
        // separated by blank lines. Those tabs and line breaks count as characters in the
        // hard-coded span offsets below, so editing any text before the linked title shifts its
        // position.
        String subscribeStr = "\t\t\t\t购买订阅会员后，将根据您购买的订阅会员类型续订。您可以在下一个扣费日期前取消订阅。\n\n"
                + "\t\t\t\t在“支付宝”→“我的”→“右上角设置”→“支付设置”→“免密支付/自动扣款”→找到对应服务“关闭服务”即可取消订阅。\n\n"
                + "\t\t\t\t购买订阅会员表示您已阅读并同意《订阅协议》，如有其他问题可随时联系我们客服，感谢您的使用。";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(subscribeStr);
        // Draws the linked title in vipCenterSubTextColor without an underline and opens the
        // SUBSCRIBE_PROTOCOL page on tap.
        ClickableSpan subProtocolClickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(getContext(), com.zaltabex.module_user.R.color.vipCenterSubTextColor));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                PrivacyWebActivity.start(getContext(), PrivacyConstantsUtils.ProtocolType.SUBSCRIBE_PROTOCOL);
            }
        };
        // covers 《订阅协议》
        spannableStringBuilder.setSpan(subProtocolClickableSpan,
                130, 136,
                SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
        binding.tvContent.setText(spannableStringBuilder);
        // Required for the ClickableSpan to receive taps; unlike the privacy dialog, the default
        // pressed-link highlight is left in place.
        binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // Confirm only closes the dialog; callers have no listener to hook into.
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}

/*
 * Builds the membership purchase screen: it lists goods from the view model, lets the user pick a
 * good and a payment channel (Alipay or WeChat), and starts payment through UserViewModel. Goods
 * arrive through a LiveData observer that picks the current good, and initSubscribeText then
 * reshapes the channel buttons and the agreement row around that good. Pressing pay runs a fixed
 * chain: agreement check, app-installed check, forever-VIP check, then the view model's
 * subscription check. Results come back as EventBus events, view-model LiveData or new intents,
 * and each success path ends in a delayed user-info refresh.
 */
package com.zaltabex.module_user.activity.vip;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Transformations;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.myconstant.EventBusConstants;
import com.zaltabex.libbasecoreui.constants.PrivacyConstantsUtils;
import com.zaltabex.libbasecoreui.data.entity.eventbus.EventEntity;
import com.zaltabex.libbasecoreui.data.entity.goods.GoodsEntity;
import com.zaltabex.libbasecoreui.ui.PrivacyWebActivity;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.libbasecoreui.utils.CommonUtils;
import com.zaltabex.libbasecoreui.utils.CustomItemDecoration;
import com.zaltabex.libbasecoreui.utils.QuickClickUtils;
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel;
import com.zaltabex.module_user.R;
import com.zaltabex.module_user.activity.UserViewModelBaseActivity;
import com.zaltabex.module_user.adapter.VipDescAdapter;
import com.zaltabex.module_user.adapter.VipPriceAdapter;
import com.zaltabex.module_user.constants.PayConstant;
import com.zaltabex.module_user.databinding.ActivityOpenVipBinding;
import com.zaltabex.module_user.dialog.SubscribeDialog;
import com.zaltabex.module_user.model.UserViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/usermodule/route/USER_OPEN_VIP_ACTIVITY")
public class OpenVipActivity extends UserViewModelBaseActivity implements View.OnClickListener {

    ActivityOpenVipBinding binding;
    private final UserViewModel userViewModel = new UserViewModel();
    int funType=0;
    int parameterFrom=0;
    private List<GoodsEntity> goodsEntityList;
    private VipPriceAdapter vipPriceAdapter;
    /**
     * Holds the selected channel constant that checkPay and the view model read; the initial "-1"
     * is replaced by the WeChat channel in initData before any click can use it.
     */
    private String payChannel = "-1";
    private int payChannelType = 1;
    private final boolean protocolShow = false;

    /**
     * Null until the goods observer or an item click sets it, and reset to null when the goods
     * list is empty; onClick ignores every button while it is null.
     */
    private GoodsEntity currentGood;
    /**
     * Only required to be true for paying while llCheckView is visible; initSubscribeText resets
     * it to false each time a good with vip_type above 100 is chosen.
     */
    private boolean checkAgree = false;

    @Override
    public BaseViewModel setBaseViewModel() {
        return userViewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // registerObserver runs before initData creates vipPriceAdapter, which works because
        // LiveData delivers to observers only once the activity reaches STARTED, after onCreate
        // has returned.
        super.onCreate(savedInstanceState);
        binding = ActivityOpenVipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventBus.getDefault().register(this);
        binding.btnBack.setOnClickListener(v->{
            onBackPressed();
        });
        binding.btnBuyKnow.setOnClickListener(view -> {
            PrivacyWebActivity.start(this, PrivacyConstantsUtils.ProtocolType.BUY_PROTOCOL);
        });
        registerObserver();
        initData();
        initVipDesc();
        // Passes the launching intent so an Alipay subscription result carried by it is handled;
        // onNewIntent repeats this for intents delivered to the running activity.
        if (userViewModel != null)
            userViewModel.handlerZfbSubscribeResult(getIntent(), this, currentGood);
        // Runs after initData, so the channel rules from the switch settings are applied last and
        // override button visibility set earlier.
        payChannelshow();
        initPrivacy();
    }

    private void initVipDesc() {
        ArrayList<Integer> icons = new ArrayList<>();
        // The whole feature section is hidden when the first icon resource is missing, whatever
        // the later icons are.
        if (getResources().getIdentifier("user_icon_function_01", "mipmap", getPackageName()) == 0) {
            binding.rclFunctions.setVisibility(View.GONE);
            binding.ivFunctionsTitle.setVisibility(View.GONE);
        } else {
            binding.rclFunctions.setVisibility(View.VISIBLE);
            binding.ivFunctionsTitle.setVisibility(View.VISIBLE);
        }
        // Resource names are built as "user_icon_function_0" plus i+1, so i=0 looks up
        // "user_icon_function_01" and i=9 looks up "user_icon_function_010"; missing names are
        // skipped, so gaps in the numbering are allowed.
        for (int i = 0; i < 10; i++) {
            int identifier = getResources().getIdentifier("user_icon_function_0" + (i + 1), "mipmap", getPackageName());
            if (identifier == 0) continue;
            icons.add(identifier);
        }
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.rclFunctions.setLayoutManager(layoutManager1);
        CustomItemDecoration custom = new CustomItemDecoration(this, ConvertUtils.dp2px(22), ConvertUtils.dp2px(15));
        binding.rclFunctions.addItemDecoration(custom);
        VipDescAdapter vipDescAdapter = new VipDescAdapter(icons);
        binding.rclFunctions.setAdapter(vipDescAdapter);
    }

    private void initData() {
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.rclGoods.setLayoutManager(layoutManager1);
        CustomItemDecoration custom = new CustomItemDecoration(this, ConvertUtils.dp2px(2), ConvertUtils.dp2px(6));
        binding.rclGoods.addItemDecoration(custom);
        goodsEntityList = new ArrayList<>();
        vipPriceAdapter = new VipPriceAdapter(this, goodsEntityList);
        // Selecting a price item only updates currentGood and the subscription text; nothing is
        // paid until btnPay is pressed.
        vipPriceAdapter.setOnItemClick((position, goodPayment) -> {
            currentGood = goodPayment;
            initSubscribeText();
        });
        binding.rclGoods.setAdapter(vipPriceAdapter);
        // The goods arrive asynchronously through the goodsList observer set up in
        // registerObserver.
        userViewModel.getGoodsList(this);
        binding.btnAliPay.setOnClickListener(this);
        binding.btnWechatPay.setOnClickListener(this);
        binding.btnPay.setOnClickListener(this);
        // WeChat is the default channel; checkWechatPayOpen and payChannelshow may then change
        // which buttons are shown.
        btnPayWayChecked(AppConfigInfo.PAY_CHANNEL_WECHAT, false);
        checkWechatPayOpen();
        binding.checkView.setOnClickListener(this);
    }

    private void payChannelshow() {
        //payChannelType  1 支付宝微信  2 无支付宝 只有微信  3 无微信 只有支付宝
        payChannelType = SwitchKeyUtils.getPayChannelType();
        System.out.println("payChannelType==========" + payChannelType);
        // Type 1 and any unknown type show both buttons without changing the selected channel;
        // types 2 and 3 also force the only remaining channel to be selected so payChannel never
        // points at a hidden button.
        if (payChannelType == 1) {
            binding.btnAliPay.setVisibility(View.VISIBLE);
            binding.btnWechatPay.setVisibility(View.VISIBLE);
        } else if (payChannelType == 2) {
            btnPayWayChecked(AppConfigInfo.PAY_CHANNEL_WECHAT, false);
            binding.btnAliPay.setVisibility(View.GONE);
            binding.btnWechatPay.setVisibility(View.VISIBLE);
        } else if (payChannelType == 3) {
            btnPayWayChecked(AppConfigInfo.PAY_CHANNEL_ZFB, true);
            binding.btnAliPay.setVisibility(View.VISIBLE);
            binding.btnWechatPay.setVisibility(View.GONE);
        } else {
            binding.btnAliPay.setVisibility(View.VISIBLE);
            binding.btnWechatPay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {

        // Fast repeat clicks are dropped before any state changes, including toggling the
        // agreement checkbox.
        if (QuickClickUtils.isFastClick()) return;
        if (currentGood == null) return;
        if (view.getId() == R.id.checkView) {
            checkAgree = !checkAgree;
            binding.checkView.setSelected(checkAgree);
        }
        if (view.getId() == R.id.btnAliPay) {
            btnPayWayChecked(AppConfigInfo.PAY_CHANNEL_ZFB, true);
        }
        if (view.getId() == R.id.btnWechatPay) {
            btnPayWayChecked(AppConfigInfo.PAY_CHANNEL_WECHAT, false);
        }
        if (view.getId() == R.id.btnPay) {
            // The agreement is demanded only when the agreement row is shown, which
            // initSubscribeText does just for goods with vip_type above 100.
            if (binding.llCheckView.getVisibility() == View.VISIBLE && !checkAgree) {
                showToast("请先阅读并同意《会员服务协议》和《订阅协议》");
                return;
            }
            // These flags let pay() resume this purchase when a LOGIN_SUCCESS event arrives later.
            PayConstant.goPay = true;
            PayConstant.pay = 1;
            checkPay();
        }
    }

    /**
     * Keeps the two buttons mutually exclusive: exactly one of them is checked after each call.
     */
    private void btnPayWayChecked(String payChannel, boolean isAlipayChecked) {
        this.payChannel = payChannel;
        binding.btnAliPay.setChecked(isAlipayChecked);
        binding.btnWechatPay.setChecked(!isAlipayChecked);
    }

    /**
     * 先检查支付环境，然后校验订阅状态
     */
    private void checkPay() {
        // Any channel other than the Alipay constant is treated as WeChat, so the WeChat app check
        // also covers the initial "-1" value.
        if (TextUtils.equals(payChannel, AppConfigInfo.PAY_CHANNEL_ZFB)) {
            boolean aliPayInstalled = CommonUtils.checkAliPayInstalled(this);
            if (!aliPayInstalled) {
                showToast("请先安装支付宝客户端！");
                return;
            }
        } else {
            boolean weixinAvilible = CommonUtils.isWeixinAvilible(this);
            if (!weixinAvilible) {
                showToast("请先安装微信客户端！");
                return;
            }
        }
        checkUserIsSubscribeActive();
    }

    private void checkWechatPayOpen() {
        // A WeChat pay type of 2 shows the button regardless of the app id and secret; otherwise
        // the button is made INVISIBLE, keeping its layout space, when either value is empty or
        // starts with "xxxx".
        if (SwitchKeyUtils.getWechatPayType() == 2) {
            binding.btnWechatPay.setVisibility(View.VISIBLE);
        } else {
            if (AppConfigInfo.WECHAT_APP_ID.startsWith("xxxx") || AppConfigInfo.WECHAT_APP_SECRET.startsWith("xxxx")||TextUtils.isEmpty(AppConfigInfo.WECHAT_APP_ID)||TextUtils.isEmpty(AppConfigInfo.WECHAT_APP_SECRET)) {
                binding.btnWechatPay.setVisibility(View.INVISIBLE);
            } else {
                binding.btnWechatPay.setVisibility(View.VISIBLE);
            }
        }
        // payChannelshow runs after the checks above, so for channel types 1 and 3 its visibility
        // settings replace the ones just made.
        payChannelshow();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (userViewModel != null)
            userViewModel.handlerZfbSubscribeResult(intent, this, currentGood);
    }


    private void checkUserIsSubscribeActive() {
        // A forever VIP is stopped here with a toast, before the view model is asked about
        // subscription state.
        if (UserInfoUtils.getInstance().isForeverVip()) {
            ToastUtils.showLong("您已是永久会员，无须再开通！");
        } else {
            if (userViewModel != null) {
                userViewModel.checkIsSubscribeZfbActive(this, currentGood, payChannel);
            }
        }
    }

    private void initSubscribeText() {
        // Goods with vip_type above 100 can only be paid through Alipay here: WeChat is hidden and
        // the Alipay channel is forced.
        if (currentGood.getVip_type() > 100) {
            String content;
            binding.tvSubscribe.setVisibility(View.VISIBLE);
            binding.btnWechatPay.setVisibility(View.INVISIBLE);
            payChannel = AppConfigInfo.PAY_CHANNEL_ZFB;
            btnPayWayChecked(AppConfigInfo.PAY_CHANNEL_ZFB, true);
            switch (currentGood.getVip_type()) {
                // 105 uses the good's own description, 1011 uses a fixed text, and every other
                // value shows the renewal price; all three texts end with the same bracketed
                // notice title.
                case 105:
                    content = currentGood.getGoods_desc() + " 《订阅须知》";
                    break;
                case 1011:
                    content = "7天试用到期自动续费包年会员，可随时取消 《订阅须知》";
                    break;
                default:
                    content = "到期自动续费：¥" + currentGood.getRenew_price() + "  可随时取消 《订阅须知》";
                    break;
            }
            SpannableStringBuilder spb = new SpannableStringBuilder(content);
            spb.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ContextCompat.getColor(OpenVipActivity.this, R.color.vipCenterSubTextColor));
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(@NonNull View widget) {
                    new SubscribeDialog(OpenVipActivity.this).show();
                }
            }, content.length() - 6, content.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            binding.tvSubscribe.setText(spb);
            binding.tvSubscribe.setMovementMethod(LinkMovementMethod.getInstance());
            binding.llCheckView.setVisibility(View.VISIBLE);
            checkAgree = false;
            binding.checkView.setSelected(false);
        } else {
            binding.tvSubscribe.setVisibility(View.INVISIBLE);
            binding.llCheckView.setVisibility(View.INVISIBLE);
            // Switching back to a regular good hides the subscription row and re-runs the WeChat
            // and channel rules, which may show the WeChat button again; payChannel itself changes
            // only if payChannelshow forces a channel.
            checkWechatPayOpen();
        }
    }

    private void initPrivacy() {
        // The offsets below depend on this exact text: indices 3 to 11 cover 《会员服务协议》 and 12 to
        // the end (18) cover 《订阅协议》, with 和 at 11 left unlinked.
        SpannableString privacy = new SpannableString("同意 《会员服务协议》和《订阅协议》");
        privacy.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(OpenVipActivity.this, R.color.priviceTextColor));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                PrivacyWebActivity.start(OpenVipActivity.this, PrivacyConstantsUtils.ProtocolType.BUY_PROTOCOL);
            }
        }, 3, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacy.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(OpenVipActivity.this, R.color.priviceTextColor));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                PrivacyWebActivity.start(OpenVipActivity.this, PrivacyConstantsUtils.ProtocolType.SUBSCRIBE_PROTOCOL);
            }
        }, 12, privacy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvPrivacy.setText(privacy);
        // A highlight color of 0 is fully transparent, so tapping a link leaves no colored
        // background behind.
        binding.tvPrivacy.setHighlightColor(0);
        binding.tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Delivered on the main thread because each branch touches views or the loading dialog; the
     * subscription lasts from onCreate to onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventEntity eventEntity) {
        if (eventEntity.getCode() == EventBusConstants.PAY_ERROR) {
            hideLoadingDialog();
        }
        if (eventEntity.getCode() == EventBusConstants.PAY_SUCCESS) {
            handlerPaySuccess();
        }
        if (eventEntity.getCode() == EventBusConstants.LOGIN_SUCCESS) {
            // A login completed during payment resumes the pending purchase through pay().
            pay();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideLoadingDialog();
        EventBus.getDefault().unregister(this);
    }

    private void registerObserver() {
        userViewModel.goodsList.observe(this, goodsEntities -> {
            goodsEntityList = goodsEntities;
            // An empty list clears the selection, so every onClick branch is ignored until goods
            // arrive again.
            if (goodsEntityList.isEmpty()) {
                currentGood = null;
                vipPriceAdapter.refreshData(goodsEntityList);
                showToast("暂无可购买的会员商品");
                return;
            }
            // The highlighted item stays chosen after a refresh if it is still in the list;
            // otherwise the first entry becomes the choice.
            int position = vipPriceAdapter.getCurrentPosition();
            // Example: if item 3 was highlighted and the new list has 2 entries, the selection
            // falls back to index 0.
            if (position < 0 || position >= goodsEntityList.size()) {
                position = 0;
            }
            currentGood = goodsEntityList.get(position);
            // Runs before the adapter is refreshed so the channel buttons match the good that is
            // about to be highlighted.
            initSubscribeText();
            vipPriceAdapter.refreshData(goodsEntityList);
            vipPriceAdapter.setCurrentPosition(position);
        });
        userViewModel.otherStatusData.observe(this, otherCodeData -> {
            // Only code 2 is acted on, and it takes the same success path as a PAY_SUCCESS event.
            if (otherCodeData.getCode() == 2) {
                handlerPaySuccess();
            }
        });
        userViewModel.signStatus.observe(this, signStatusEntity -> {

        });

        // distinctUntilChanged passes only changed values, so onResume posting true again while it
        // is already true does not start a second order check.
        Transformations.distinctUntilChanged(userViewModel.payOrder).observe(this, isTrue -> {
            if (isTrue && Boolean.TRUE.equals(userViewModel.isH5pay.getValue())) {
                // The order id is read when the 1-second delay ends, not when the observer fires.
                binding.btnPay.postDelayed(() -> {
                    userViewModel.checkOrderPayActive(this, userViewModel.h5OrderId.getValue());
                }, 1000);
            }
        });
    }

    /**
     * The loading dialog shown here is hidden by a PAY_ERROR event or by onDestroy; the 1-second
     * delay comes before the user info and current good are refreshed.
     */
    private void handlerPaySuccess() {
        showLoadingDialog();
        binding.btnPay.postDelayed(() -> {
            userViewModel.updateUserInfo(this, currentGood);
        }, 1000);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from an H5 payment page sets payOrder to true, which starts the delayed
        // order-status check in registerObserver.
        if (Boolean.TRUE.equals(userViewModel.isH5pay.getValue())) {
            userViewModel.payOrder.postValue(true);
        }
    }

    //登录成功后继续之前发起的支付
    public void pay() {
        // Only a purchase started by btnPay sets both flags this way, so a login without a pending
        // purchase does nothing here.
        if (PayConstant.goPay) {
            if (PayConstant.pay == 1) {
                checkPay();
            }
        }
    }

}

/*
 * Receives the WeChat SDK's payment result, shows a short toast, and posts the outcome on the
 * default EventBus before closing itself. Both the launching intent and any re-delivered one go to
 * the IWXAPI handler, which calls onReq or onResp on this instance. The static flags in
 * PayConstant are reset here, so the payment flow sees that no payment is still pending.
 */
package com.zaltabex.module_user.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.zaltabex.lib_user_core.R;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.myconstant.EventBusConstants;
import com.zaltabex.libbasecoreui.data.entity.eventbus.EventEntity;
import com.zaltabex.module_user.constants.PayConstant;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPaymentActivity extends Activity implements IWXAPIEventHandler {


    private static final String TAG = "WXPayEntryActivity";
    private IWXAPI api;

    public static int pay = 1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wxpay_result_layout);
        System.out.println("onPayFinish===============");
        // onNewIntent uses this field, so it depends on onCreate having already built it.
        api = WXAPIFactory.createWXAPI(this, AppConfigInfo.WECHAT_APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that later getIntent calls return it instead of the one that
        // first started the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        System.out.println("onPayFinish===============" + req.getType());
    }

    @Override
    public void onResp(BaseResp resp) {
        System.out.println("onPayFinish===============" + resp.errCode);
        Log.d(TAG, "onPayFinish, errCode = " + resp.errCode);
        // Only 0, -1 and -2 are handled. Any other code posts no event and leaves the PayConstant
        // flags unchanged, but the activity still finishes.
        switch (resp.errCode) {
            case 0:
                ToastUtils.showShort("支付成功");
                PayConstant.goPay = false;
                EventBus.getDefault().post(new EventEntity(EventBusConstants.PAY_SUCCESS, null));
                break;
            case -1:
                PayConstant.goPay = false;
                ToastUtils.showShort("支付失败");
                EventBus.getDefault().post(new EventEntity(EventBusConstants.PAY_ERROR, null));
                break;
            case -2:
                PayConstant.goPay = false;
                // Only the cancel case clears PayConstant.pay. Cancel also posts PAY_ERROR, so
                // listeners can't tell it apart from a failure by the event alone.
                PayConstant.pay = 0;
                ToastUtils.showShort("支付取消");
                EventBus.getDefault().post(new EventEntity(EventBusConstants.PAY_ERROR, null));
                break;
        }
        finish();
    }


}

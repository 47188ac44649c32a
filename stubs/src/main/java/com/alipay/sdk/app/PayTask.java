// Stand-in for the Alipay SDK's PayTask (not served by any registry). No Alipay here: every payment
// answers that the user left the cashier without paying (resultStatus 6001), so nothing is ever paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /**
     * Returns at once; Alipay's payV2 blocks until the cashier closes.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "支付宝在此不可用，订单未支付");
        result.put("result", "");
        return result;
    }
}

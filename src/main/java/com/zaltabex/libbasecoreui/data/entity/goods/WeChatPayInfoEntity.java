/*
 * A read-only Gson model whose getters supply a WeChat PayReq one field each.
 */
package com.zaltabex.libbasecoreui.data.entity.goods;

import com.google.gson.annotations.SerializedName;

/** A WeChat pre-order: the fields of the SDK's PayReq and the order number. */
public class WeChatPayInfoEntity {
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * package is a Java keyword, so the JSON key package is mapped onto packageValue.
     */
    @SerializedName("package")
    private String packageValue;
    private String noncestr;
    /**
     * timestamp is kept as the string that was sent, because the payment request takes it in that
     * form.
     */
    private String timestamp;
    private String sign;
    private String order_no;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getOrder_no() {
        return order_no;
    }
}

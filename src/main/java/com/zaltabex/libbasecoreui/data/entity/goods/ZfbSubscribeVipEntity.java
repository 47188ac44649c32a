/*
 * A read-only Gson model with no setters; sign_url and order_no are filled from JSON keys with the
 * same names.
 */
package com.zaltabex.libbasecoreui.data.entity.goods;

/** An Alipay subscription pre-order: the signing URL Alipay opens, and the order number. */
public class ZfbSubscribeVipEntity {
    private String sign_url;
    private String order_no;

    public String getSign_url() {
        return sign_url;
    }

    public String getOrder_no() {
        return order_no;
    }
}

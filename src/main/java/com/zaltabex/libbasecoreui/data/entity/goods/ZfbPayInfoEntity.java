/*
 * A read-only Gson model: the fields come from JSON keys with the same snake_case names, and there
 * are no setters.
 */
package com.zaltabex.libbasecoreui.data.entity.goods;

/** An Alipay pre-order: the order string the Alipay SDK pays, and the order number. */
public class ZfbPayInfoEntity {
    private String order_info;
    private String order_no;

    public String getOrder_info() {
        return order_info;
    }

    public String getOrder_no() {
        return order_no;
    }
}

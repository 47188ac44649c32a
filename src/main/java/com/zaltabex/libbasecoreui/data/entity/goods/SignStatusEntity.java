/*
 * Gson fills it and it has no setters. An absent status reads as 0, which counts as not paid.
 */
package com.zaltabex.libbasecoreui.data.entity.goods;

/** The state of an order or of the Alipay subscription: status 1 is paid (signed), anything else is not. */
public class SignStatusEntity {
    private int status;
    private String order_no;

    public int getStatus() {
        return status;
    }

    public String getOrder_no() {
        return order_no;
    }
}

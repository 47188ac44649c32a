/*
 * Holds three strings of an H5 payment: a page URL, a referer value and an order number. Each has
 * its own getter and setter, with no checks.
 */
package com.zaltabex.module_user.constants;

public class H5PayInfoEntity {

    private String h5_url;
    private String referer;
    private String order_no;

    public String getH5_url() {
        return h5_url;
    }

    public void setH5_url(String h5_url) {
        this.h5_url = h5_url;
    }

    public String getReferer() {
        return referer;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }
}

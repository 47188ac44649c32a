/*
 * A read-only Gson model. A missing third_type reads as 0, which is not the WeChat value.
 */
package com.zaltabex.libbasecoreui.data.entity.user;

/** One third-party account a user signs in with: third_type 1 is WeChat, account its openid. */
public class ThirdLoginInfoEntity {
    private int third_type;
    private String account;

    public int getThird_type() {
        return third_type;
    }

    public String getAccount() {
        return account;
    }
}

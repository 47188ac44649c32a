/*
 * Static flags shared across the process; updateUserInfo clears goPay once the user is VIP.
 */
package com.zaltabex.module_user.constants;

/** A purchase waiting for a login: goPay is set when the user taps pay, pay 1 is the VIP page's purchase. */
public class PayConstant {
    public static boolean goPay = false;
    public static int pay = 0;
}

/*
 * Holds mutable static texts that start as "" and must be filled before an agreement page reads
 * them, plus the list of agreement kinds.
 */
package com.zaltabex.libbasecoreui.constants;

/** Names and texts that the privacy and VIP agreements show. */
public class PrivacyConstantsUtils {
    public static String appName = "";
    public static String companyName = "";
    public static String vipContent = "";
    public static String vipDesc = "";

    /** The agreements PrivacyWebActivity shows. */
    public enum ProtocolType {
        PRIVACY, USER_PROTOCOL, SUBSCRIBE_PROTOCOL, BUY_PROTOCOL
    }
}

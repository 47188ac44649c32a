/*
 * Collects strings used as keys for key-value storage; in the key fields the string equals the
 * field name, so a stored entry reads the same as the constant that wrote it.
 */
package com.zaltabex.libbasecoreui.myconstant;

public class KVConstants {
    /**
     * 主页区分是否是第一次启动
     */
    public static final String KV_IS_SHOW_LAUNCHER_GUIDE = "KV_IS_SHOW_LAUNCHER_GUIDE";

    public static String BD_OCR_AK="";
    public static String BD_OCR_SK="";

    public static String KEY_SUBJECT_NAME="KEY_SUBJECT_NAME";

    public static String ALREADY_USE_COUNT="ALREADY_USE_COUNT";
    public static String CURRENT_USE_COUNT="CURRENT_USE_COUNT";
    public static String LAST_USE_COUNT="LAST_USE_COUNT";
    public static String ALREADY_COMMENT="ALREADY_COMMENT";

}

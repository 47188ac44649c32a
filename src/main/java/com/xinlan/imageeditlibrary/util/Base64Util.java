/*
 * Wraps android.util.Base64 so callers get a single static encode call for request bodies.
 */
package com.xinlan.imageeditlibrary.util;

import android.util.Base64;

/** Base64 as the OCR requests carry it: one line, no wrapping. */
public class Base64Util {
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}

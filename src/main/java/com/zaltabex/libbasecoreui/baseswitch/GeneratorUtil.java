/*
 * Builds random strings from a 62-character alphabet of letters and digits, drawing each character
 * on its own with SecureRandom.
 */
package com.zaltabex.libbasecoreui.baseswitch;

import java.security.SecureRandom;

public class GeneratorUtil {
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /** A random string of letters and digits, as the nonce of a request. */
    public static String randomSequence(int length) {
        StringBuilder sb = new StringBuilder(length);
        // A length of 0 gives an empty string, and a negative length makes the StringBuilder
        // constructor throw.
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
}

// Stand-in for GroMore's (com.bytedance.msdk, not served by the registries) AdError: the code and message
// that a failed load hands to its callback. The stand-in loads all answer NO_FILL.
package com.bytedance.msdk.api;

public class AdError {
    /** The stand-in's own code for "no fill", which every stand-in load answers with. */
    public static final int NO_FILL = 20001;

    public int code;
    public String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}

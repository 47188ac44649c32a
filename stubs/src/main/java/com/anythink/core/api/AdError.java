// Stand-in for the TopOn SDK's AdError (not served by the registries): the error a failed load
// reports; the stand-ins only ever report "no fill".
package com.anythink.core.api;

/**
 * No error-code getters, unlike the SDK.
 */
public class AdError {
    private final String fullErrorInfo;

    public AdError(String fullErrorInfo) {
        this.fullErrorInfo = fullErrorInfo;
    }

    public String getFullErrorInfo() {
        return fullErrorInfo;
    }

    @Override
    public String toString() {
        return fullErrorInfo;
    }
}

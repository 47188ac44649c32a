/*
 * A callback pair through which a recognition hands back its text or a failure message.
 */
package com.xinlan.imageeditlibrary.util;

/** The answer of a recognition: the text (and a second text, e.g. a translation), or why it failed. */
public interface ResultListener {
    void Success(String data, String tips);

    void Failed(String e);
}

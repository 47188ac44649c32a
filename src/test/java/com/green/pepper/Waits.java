/*
 * Polls a condition while idling the main looper and sleeping 20 ms between checks, so answers
 * posted there from other threads get delivered; it returns without failing if the condition never
 * holds.
 */
package com.green.pepper;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/** Waits for answers that arrive from other threads through the main looper. */
public final class Waits {

    /** Runs the main looper until the condition holds, 30 s at most (tesseract is slow on a busy machine). */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // A last idle delivers anything posted just as the condition became true.
        ShadowLooper.idleMainLooper();
    }
}

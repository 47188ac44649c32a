/*
 * Uses reflection to overwrite the static mContext field of ARouter's internal _ARouter class with
 * the current Robolectric application.
 */
package com.green.pepper;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * ARouter inits once per class loader and keeps that first Application in a static; the tests of one
 * JVM share the class loader but each gets a new Application, so a test that navigates to an activity
 * hands ARouter its own.
 */
public final class Routes {

    public static void useThisApplication() {
        try {
            Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            // The null receiver is used because the field is static; a missing class or field ends
            // in IllegalStateException.
            context.set(null, RuntimeEnvironment.getApplication());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

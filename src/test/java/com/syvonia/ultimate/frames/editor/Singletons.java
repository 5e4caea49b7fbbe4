package com.syvonia.ultimate.frames.editor;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * The app's repositories are process-wide singletons that keep their last answer; tests run in
 * one process, so a test that needs a fresh process state drops them first.
 */
public final class Singletons {

    private Singletons() {
    }

    public static void reset(Class<?>... classes) {
        for (Class<?> cls : classes) {
            for (Field field : cls.getDeclaredFields()) {
                // Only static fields whose type is exactly the class are cleared; other statics,
                // and fields typed as a supertype, are left as they were.
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == cls) {
                    try {
                        field.setAccessible(true);
                        field.set(null, null);
                    } catch (IllegalAccessException e) {
                        // A field that can't be written fails the test rather than leaving stale
                        // state for the next one.
                        throw new AssertionError(e);
                    }
                }
            }
        }
    }
}

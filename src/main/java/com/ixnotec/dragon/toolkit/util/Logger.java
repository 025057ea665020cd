package com.ixnotec.dragon.toolkit.util;

import android.util.Log;

/** Writes warnings and errors to Android's log, tagged with the class that logs them. */
public final class Logger {
    private Logger() {
    }

    /** The tag: the logging object's class name, or the object's own name when it is a Class. */
    private static String tag(Object source) {
        return (source instanceof Class ? (Class<?>) source : source.getClass()).getSimpleName();
    }

    public static void warn(Object source, String message) {
        Log.w(tag(source), message);
    }

    public static void error(Object source, String message) {
        Log.e(tag(source), message);
    }

    public static void error(Object source, String message, Throwable error) {
        Log.e(tag(source), message, error);
    }
}

package com.ixnotec.dragon.toolkit.util.internal;

/** Checks of the arguments passed to public methods. */
public final class ArgChecker {
    private ArgChecker() {
    }

    /** Throws an IllegalArgumentException naming the argument when its value is null. */
    public static void checkArg(String name, Object value) {
        if (value == null) {
            throw new IllegalArgumentException(name + " must not be null");
        }
    }

    /** Throws an IllegalArgumentException naming the arguments when every value is null. */
    public static void checkArgs(String names, Object[] values) {
        for (Object value : values) {
            if (value != null) {
                return;
            }
        }
        throw new IllegalArgumentException(names + " must not all be null");
    }
}

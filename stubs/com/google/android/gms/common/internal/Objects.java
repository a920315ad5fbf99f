package com.google.android.gms.common.internal;

/** Stand-in for Play services' Objects helper, which the Firebase client uses. */
public class Objects {
    /** Whether the two are equal, or both null. */
    public static boolean equal(Object first, Object second) {
        return java.util.Objects.equals(first, second);
    }
}

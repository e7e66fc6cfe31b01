// Stand-in for an internal class of the ads SDK, written from its callers.
package com.google.android.gms.internal.ads;

public final class bc2 {
    // Returns value, or throws NullPointerException with message when it is null.
    public static <T> T b(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}

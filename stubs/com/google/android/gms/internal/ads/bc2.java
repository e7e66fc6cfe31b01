// Stand-in for an ads-SDK internal class, written from its callers in this package.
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

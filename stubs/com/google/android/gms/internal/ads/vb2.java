// Stand-in for an ads-SDK internal class, written from its callers in this package.
package com.google.android.gms.internal.ads;

public interface vb2 {
    Object get();
}

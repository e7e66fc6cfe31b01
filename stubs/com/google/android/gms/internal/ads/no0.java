// Stand-in for an ads-SDK internal class, written from its callers in this package.
package com.google.android.gms.internal.ads;

final class no0 {
    static final oo0 a = new oo0();
}

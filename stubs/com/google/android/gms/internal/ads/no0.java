// Stand-in for an internal class of the ads SDK, written from its callers.
package com.google.android.gms.internal.ads;

final class no0 {
    static final oo0 a = new oo0();
}

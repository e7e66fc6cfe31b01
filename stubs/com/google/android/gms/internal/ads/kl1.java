// Stand-in for an ads-SDK internal class, written from its callers in this package.
package com.google.android.gms.internal.ads;

final class kl1 {
    static final ll1 a = new ll1();
}

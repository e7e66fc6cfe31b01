// Stand-in for an internal class of the ads SDK, written from its callers.
package com.google.android.gms.internal.ads;

final class kl1 {
    static final ll1 a = new ll1();
}

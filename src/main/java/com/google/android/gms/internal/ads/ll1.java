/*
 * Provider whose get builds a new jl1 on each call; a returns kl1.a.
 */
package com.google.android.gms.internal.ads;

public final class ll1 implements vb2 {

    public static ll1 a() {
        return kl1.a;
    }

    @Override
    public final Object get() {
        return new jl1();
    }
}

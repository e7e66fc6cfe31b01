/*
 * On each get call, builds a new ip0 from three or2 render-stage constants, passes it to bc2.b
 * with a null-result message and returns it; a returns no0.a.
 */
package com.google.android.gms.internal.ads;

public final class oo0 implements vb2 {

    public static oo0 a() {
        return no0.a;
    }

    @Override
    public final Object get() {
        ip0 params = new ip0(or2.REQUEST_WILL_RENDER, or2.REQUEST_DID_RENDER, or2.REQUEST_FAILED_TO_RENDER);
        bc2.b(params, "Cannot return null from a non-@Nullable @Provides method");
        return params;
    }
}

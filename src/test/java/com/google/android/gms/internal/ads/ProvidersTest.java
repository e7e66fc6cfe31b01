/*
 * Checks that repeated a() calls on oo0 and ll1 return one shared object, and that its get()
 * builds a new ip0 or jl1 on every call.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.*;

import org.junit.Test;

public class ProvidersTest {

    @Test
    public void eachProviderIsSingleAndBuildsANewObjectPerGet() {
        assertSame(oo0.a(), oo0.a());
        assertTrue(oo0.a().get() instanceof ip0);
        assertNotSame(oo0.a().get(), oo0.a().get());
        assertSame(ll1.a(), ll1.a());
        assertTrue(ll1.a().get() instanceof jl1);
        assertNotSame(ll1.a().get(), ll1.a().get());
    }
}

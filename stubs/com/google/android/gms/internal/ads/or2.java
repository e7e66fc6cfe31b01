// Stand-in for an internal class of the ads SDK, written from its callers.
package com.google.android.gms.internal.ads;

// The render stages that oo0 hands to ip0.
public enum or2 {
    REQUEST_WILL_RENDER,
    REQUEST_DID_RENDER,
    REQUEST_FAILED_TO_RENDER
}

// Stand-in for an ads-SDK internal class, written from its callers in this package.
package com.google.android.gms.internal.ads;

// The render stages that oo0 hands to ip0.
public enum or2 {
    REQUEST_WILL_RENDER,
    REQUEST_DID_RENDER,
    REQUEST_FAILED_TO_RENDER
}

// Stand-in for an internal class of the ads SDK, written from its callers.
package com.google.android.gms.internal.ads;

public final class gu {
}

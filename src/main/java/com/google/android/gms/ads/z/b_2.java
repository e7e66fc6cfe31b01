/*
 * Declares a deprecated contract with a string type getter and an integer getter u.
 */
package com.google.android.gms.ads.z;

@Deprecated
public interface b_2 {
    String getType();

    int u();
}

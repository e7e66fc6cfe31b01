/*
 * Deprecated contract of eight void callbacks; only F0 takes an argument, a b_2 item.
 */
package com.google.android.gms.ads.z;

@Deprecated
public interface c_2 {
    void B0();

    void E0();

    void F0(b_2 item);

    void G();

    void m0(int i);

    void onRewardedVideoCompleted();

    void t0();

    void z0();
}

/*
 * Package-private single-method contract that consumes a gu value and may throw RemoteException.
 */
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

interface ll {
    void a(gu value) throws RemoteException;
}

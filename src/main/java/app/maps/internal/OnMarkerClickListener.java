/*
 * Binder-style callback whose onMarkerClick receives a b0_2 and returns a boolean, which the stub
 * writes into the reply.
 */
package app.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import map.delegate.b0_2;

public interface OnMarkerClickListener extends IInterface {
    public boolean onMarkerClick(b0_2 marker) throws RemoteException;
}

/*
 * Binder-style callback whose onMarkerClick receives a MarkerDelegate and returns a boolean, which the stub
 * writes into the reply.
 */
package app.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import map.delegate.MarkerDelegate;

public interface OnMarkerClickListener extends IInterface {
    public boolean onMarkerClick(MarkerDelegate marker) throws RemoteException;
}

/*
 * Binder-style callback whose single method receives a GoogleMapDelegate, which is null when the
 * sending side passed no binder.
 */
package app.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface OnMapReadyCallback extends IInterface {
    public void onMapReady(GoogleMapDelegate mapDelegate) throws RemoteException;
}

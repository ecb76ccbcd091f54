/*
 * Binder-style interface converting between LatLng and screen positions, which are passed as d_2
 * values, and returning the visible region as an i0_2.
 */
package app.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import mi.i0_2;
import rh.d_2;

public interface ProjectionDelegate extends IInterface {
    public d_2 toScreenLocation(LatLng latLng) throws RemoteException;

    public LatLng fromScreenLocation(d_2 screenLocationWrapper) throws RemoteException;

    public i0_2 getVisibleRegion() throws RemoteException;
}

/*
 * Binder-style interface converting between LatLng and screen positions, which are passed as IObjectWrapper
 * values, and returning the visible region as a VisibleRegion.
 */
package app.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.maps.model.VisibleRegion;
import com.google.android.gms.dynamic.IObjectWrapper;

public interface ProjectionDelegate extends IInterface {
    public IObjectWrapper toScreenLocation(LatLng latLng) throws RemoteException;

    public LatLng fromScreenLocation(IObjectWrapper screenLocationWrapper) throws RemoteException;

    public VisibleRegion getVisibleRegion() throws RemoteException;
}

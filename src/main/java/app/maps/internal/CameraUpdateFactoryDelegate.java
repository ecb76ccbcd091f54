/*
 * Binder-style factory whose methods each return an IObjectWrapper describing one camera change: zoom steps, a
 * pixel scroll, a target LatLng with or without zoom, bounds with padding, or a full
 * CameraPosition. The result has the same IObjectWrapper type that GoogleMapDelegate.moveCamera and
 * animateCamera take, so a caller builds an update here and then hands it to the map.
 */
package app.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface CameraUpdateFactoryDelegate extends IInterface {
    public IObjectWrapper zoomIn() throws RemoteException;

    public IObjectWrapper zoomOut() throws RemoteException;

    public IObjectWrapper scrollBy(float x, float y) throws RemoteException;

    public IObjectWrapper zoomBy(float amount) throws RemoteException;

    public IObjectWrapper zoomTo(float zoom) throws RemoteException;

    public IObjectWrapper newLatLng(LatLng latLng) throws RemoteException;

    public IObjectWrapper newLatLngZoom(LatLng latLng, float zoom) throws RemoteException;

    public IObjectWrapper newLatLngBounds(LatLngBounds bounds, int padding) throws RemoteException;

    /**
     * Same as newLatLngBounds, but also takes an explicit width and height in addition to the
     * padding.
     */
    public IObjectWrapper newLatLngBoundsWithSize(LatLngBounds bounds, int width, int height,
                                       int padding) throws RemoteException;

    public IObjectWrapper newCameraPosition(CameraPosition cameraPosition) throws RemoteException;

    /**
     * Like zoomBy, but also takes a focus point given as two int coordinates.
     */
    public IObjectWrapper zoomByWithFocus(float amount, int focusX, int focusY)
            throws RemoteException;
}

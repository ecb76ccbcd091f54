/*
 * Binder-style factory whose methods each return a d_2 describing one camera change: zoom steps, a
 * pixel scroll, a target LatLng with or without zoom, bounds with padding, or a full
 * CameraPosition. The result has the same d_2 type that GoogleMapDelegate.moveCamera and
 * animateCamera take, so a caller builds an update here and then hands it to the map.
 */
package app.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import rh.d_2;

public interface CameraUpdateFactoryDelegate extends IInterface {
    public d_2 zoomIn() throws RemoteException;

    public d_2 zoomOut() throws RemoteException;

    public d_2 scrollBy(float x, float y) throws RemoteException;

    public d_2 zoomBy(float amount) throws RemoteException;

    public d_2 zoomTo(float zoom) throws RemoteException;

    public d_2 newLatLng(LatLng latLng) throws RemoteException;

    public d_2 newLatLngZoom(LatLng latLng, float zoom) throws RemoteException;

    public d_2 newLatLngBounds(LatLngBounds bounds, int padding) throws RemoteException;

    /**
     * Same as newLatLngBounds, but also takes an explicit width and height in addition to the
     * padding.
     */
    public d_2 newLatLngBoundsWithSize(LatLngBounds bounds, int width, int height,
                                       int padding) throws RemoteException;

    public d_2 newCameraPosition(CameraPosition cameraPosition) throws RemoteException;

    /**
     * Like zoomBy, but also takes a focus point given as two int coordinates.
     */
    public d_2 zoomByWithFocus(float amount, int focusX, int focusY)
            throws RemoteException;
}

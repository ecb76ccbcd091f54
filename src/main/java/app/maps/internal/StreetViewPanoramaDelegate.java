/*
 * Binder-style interface to a street-level panorama. It covers reading and animating its
 * StreetViewPanoramaCamera, moving to a LatLng or a panorama id, mapping between StreetViewPanoramaOrientation and IObjectWrapper
 * values, switching gestures and street names, and registering listeners. The click and long-click
 * setters accept the types that OnStreetViewPanoramaClickListenerStub and
 * OnStreetViewPanoramaLongClickListenerStub implement. The delegate itself reaches clients through
 * OnStreetViewPanoramaReadyCallback.
 */
package app.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;
import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;
import com.google.android.gms.maps.model.StreetViewSource;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface StreetViewPanoramaDelegate extends IInterface {

    public StreetViewPanoramaCamera getPanoramaCamera() throws RemoteException;

    public void setPosition(LatLng latLng) throws RemoteException;

    /**
     * The four setPosition forms take a LatLng alone, or with an int, with a StreetViewSource, or with
     * both in that order.
     */
    public void setPositionWithSource(LatLng latLng, int radius) throws RemoteException;

    public void setPositionWithRadius(LatLng latLng, StreetViewSource streetViewSource)
            throws RemoteException;

    public void setPositionWithSourceAndRadius(LatLng latLng, int radius,
                                               StreetViewSource streetViewSource) throws RemoteException;

    /**
     * getPanoramaByWrapper and getPanoramaWrapper run in opposite directions: one takes an IObjectWrapper and
     * returns a StreetViewPanoramaOrientation, the other takes a StreetViewPanoramaOrientation and returns an IObjectWrapper.
     */
    public StreetViewPanoramaOrientation getPanoramaByWrapper(IObjectWrapper wrapper) throws RemoteException;

    public IObjectWrapper getPanoramaWrapper(StreetViewPanoramaOrientation position) throws RemoteException;

    public StreetViewPanoramaLocation getPanoramaProjection() throws RemoteException;

    public void setOnStreetViewPanoramaChangeListener(OnStreetViewPanoramaChangeListener listener) throws RemoteException;

    public void setOnStreetViewPanoramaCameraChangeListener(OnStreetViewPanoramaCameraChangeListener listener)
            throws RemoteException;

    public void setOnStreetViewPanoramaClickListener(OnStreetViewPanoramaClickListener clickListener)
            throws RemoteException;

    public void setOnStreetViewPanoramaLongClickListener(
            OnStreetViewPanoramaLongClickListener longClickListener) throws RemoteException;

    /**
     * timespan is a long, unlike the int duration taken by
     * GoogleMapDelegate.animateCameraWithDuration.
     */
    public void animateTo(StreetViewPanoramaCamera camera, long timespan) throws RemoteException;

    /**
     * Each gesture or display setting has a setter and a matching getter, for example
     * setPanningGesturesEnabled with isPanningEnabled.
     */
    public void setPanningGesturesEnabled(boolean enabled) throws RemoteException;

    public boolean isPanningEnabled() throws RemoteException;

    public void setZoomGesturesEnabled(boolean enabled) throws RemoteException;

    public boolean isZoomEnabled() throws RemoteException;

    public void setUserNavigationEnabled(boolean enabled) throws RemoteException;

    public boolean isUserNavigationEnabled() throws RemoteException;

    public void setStreetNamesEnabled(boolean enabled) throws RemoteException;

    public boolean isStreetNamesEnabled() throws RemoteException;

    public void setPanoramaId(String panoramaId) throws RemoteException;
}

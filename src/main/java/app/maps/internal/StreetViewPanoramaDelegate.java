/*
 * Binder-style interface to a street-level panorama. It covers reading and animating its
 * StreetViewPanoramaCamera, moving to a LatLng or a panorama id, mapping between a_2 and d_2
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
import com.google.android.gms.maps.model.a_2;

import rh.d_2;

public interface StreetViewPanoramaDelegate extends IInterface {

    public StreetViewPanoramaCamera getPanoramaCamera() throws RemoteException;

    public void setPosition(LatLng latLng) throws RemoteException;

    /**
     * The four setPosition forms take a LatLng alone, or with an int, with an mi.c0_2, or with
     * both in that order.
     */
    public void setPositionWithSource(LatLng latLng, int radius) throws RemoteException;

    public void setPositionWithRadius(LatLng latLng, mi.c0_2 streetViewSource)
            throws RemoteException;

    public void setPositionWithSourceAndRadius(LatLng latLng, int radius,
                                               mi.c0_2 streetViewSource) throws RemoteException;

    /**
     * getPanoramaByWrapper and getPanoramaWrapper run in opposite directions: one takes a d_2 and
     * returns an a_2, the other takes an a_2 and returns a d_2.
     */
    public a_2 getPanoramaByWrapper(d_2 wrapper) throws RemoteException;

    public d_2 getPanoramaWrapper(a_2 position) throws RemoteException;

    public mi.b0_2 getPanoramaProjection() throws RemoteException;

    public void setOnStreetViewPanoramaChangeListener(ParamWriter listener) throws RemoteException;

    public void setOnStreetViewPanoramaCameraChangeListener(AuthKeyProvider listener)
            throws RemoteException;

    public void setOnStreetViewPanoramaClickListener(PermissionItemAdapter clickListener)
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

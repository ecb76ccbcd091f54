/*
 * Binder-style callback whose single method receives a StreetViewPanoramaDelegate, or null when no
 * binder was sent.
 */
package app.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface OnStreetViewPanoramaReadyCallback extends IInterface {
    public void onStreetViewPanoramaReady(StreetViewPanoramaDelegate delegate) throws RemoteException;
}

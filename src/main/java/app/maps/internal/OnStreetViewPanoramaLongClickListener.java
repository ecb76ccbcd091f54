/*
 * Binder-style callback interface with one method taking a StreetViewPanoramaOrientation.
 * OnStreetViewPanoramaLongClickListenerStub implements it and calls it for transaction code 1.
 */
package app.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

public interface OnStreetViewPanoramaLongClickListener extends IInterface {
    /**
     * Called when the StreetView is long clicked.
     *
     * @param location the long-clicked point
     * @throws RemoteException on error
     */
    public void onStreetViewPanoramaLongClick(StreetViewPanoramaOrientation location) throws RemoteException;
}

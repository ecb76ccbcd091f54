/*
 * Binder-style callback whose single method receives the p_2 belonging to a newly created tile
 * overlay.
 */
package app.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import map.delegate.p_2;

public interface OnTileOverlayCreatedListener extends IInterface {
    public void onTileOverlayCreated(p_2 tileOverlayDelegate) throws RemoteException;
}

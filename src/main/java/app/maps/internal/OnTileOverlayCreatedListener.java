/*
 * Binder-style callback whose single method receives the TileOverlayDelegate belonging to a newly created tile
 * overlay.
 */
package app.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import map.delegate.TileOverlayDelegate;

public interface OnTileOverlayCreatedListener extends IInterface {
    public void onTileOverlayCreated(TileOverlayDelegate tileOverlayDelegate) throws RemoteException;
}

/*
 * Binder-style callback with three methods for the start, the progress and the end of a marker
 * drag, each receiving a MarkerDelegate.
 */
package app.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import map.delegate.MarkerDelegate;

public interface OnMarkerDragListener extends IInterface {
    public void onMarkerDragStart(MarkerDelegate marker) throws RemoteException;

    public void onMarkerDrag(MarkerDelegate marker) throws RemoteException;

    public void onMarkerDragEnd(MarkerDelegate marker) throws RemoteException;
}

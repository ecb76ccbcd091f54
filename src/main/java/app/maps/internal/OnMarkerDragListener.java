/*
 * Binder-style callback with three methods for the start, the progress and the end of a marker
 * drag, each receiving a b0_2.
 */
package app.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import map.delegate.b0_2;

public interface OnMarkerDragListener extends IInterface {
    public void onMarkerDragStart(b0_2 marker) throws RemoteException;

    public void onMarkerDrag(b0_2 marker) throws RemoteException;

    public void onMarkerDragEnd(b0_2 marker) throws RemoteException;
}

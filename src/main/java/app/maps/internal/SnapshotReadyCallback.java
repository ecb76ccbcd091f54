/*
 * Binder-style callback with two delivery methods: one receives a Bitmap, the other a d_2 frame.
 */
package app.maps.internal;

import android.graphics.Bitmap;
import android.os.IInterface;
import android.os.RemoteException;

import rh.d_2;

public interface SnapshotReadyCallback extends IInterface {
    public void onSnapshotReady(Bitmap bitmap) throws RemoteException;

    public void onSnapshotFrame(d_2 frame) throws RemoteException;
}

/*
 * Binder-style callback with two delivery methods: one receives a Bitmap, the other an IObjectWrapper frame.
 */
package app.maps.internal;

import android.graphics.Bitmap;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface SnapshotReadyCallback extends IInterface {
    public void onSnapshotReady(Bitmap bitmap) throws RemoteException;

    public void onSnapshotFrame(IObjectWrapper frame) throws RemoteException;
}

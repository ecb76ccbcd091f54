/*
 * Binder-style callback interface with a single method that takes no arguments,
 * onCameraMoveCanceled.
 */
package app.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface OnCameraMoveCanceledListener extends IInterface {
    public void onCameraMoveCanceled() throws RemoteException;
}

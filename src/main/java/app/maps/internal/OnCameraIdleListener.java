/*
 * Binder-style callback interface with one method that takes no arguments, onCameraIdle.
 */
package app.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface OnCameraIdleListener extends IInterface {
    public void onCameraIdle() throws RemoteException;
}

/*
 * Binder-style callback interface with one method that takes no arguments, onCameraMove.
 */
package app.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface OnCameraMoveListener extends IInterface {
    public void onCameraMove() throws RemoteException;
}

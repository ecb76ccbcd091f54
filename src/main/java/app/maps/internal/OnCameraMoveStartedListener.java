/*
 * Binder-style callback whose single method receives an int reason when a camera move starts.
 */
package app.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface OnCameraMoveStartedListener extends IInterface {

    public void onCameraMoveStarted(int reason) throws RemoteException;

}

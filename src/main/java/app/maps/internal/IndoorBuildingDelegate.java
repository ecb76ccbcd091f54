/*
 * Binder-style interface with a single query, isFocused, answered with a boolean.
 */
package app.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface IndoorBuildingDelegate extends IInterface {
    public boolean isFocused() throws RemoteException;
}

/*
 * Methods a location callback receives, one per kind of result. They are implemented locally by
 * LocationCallbackStub subclasses and remotely by LocationCallbackProxy, hence the RemoteException
 * on each.
 */
package location.api;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public interface LocationCallbackInterface extends IInterface {

    void onLocationResult(LocationResult result) throws RemoteException;

    void onLocationAvailability(LocationAvailability availability) throws RemoteException;
}

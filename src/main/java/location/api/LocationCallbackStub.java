/*
 * Receiving side of the location callback interface: subclasses implement onLocationResult and
 * onLocationAvailability, and dispatchTransaction turns incoming transaction codes into those calls.
 */
package location.api;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

import map.delegate.ParcelHelper;
import map.delegate.StubBase;

public abstract class LocationCallbackStub extends StubBase implements LocationCallbackInterface {

    public LocationCallbackStub() {
        super("com.google.android.gms.location.ILocationCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Code 1 carries a LocationResult and code 2 a LocationAvailability, the same codes
        // LocationCallbackProxy sends. Each argument is read from data using the matching CREATOR,
        // nothing is written to reply, and returning true marks the code as handled.
        switch(code) {
            case 1:
                this.onLocationResult(ParcelHelper.readParcelable(data, LocationResult.CREATOR));
                return true;
            case 2:
                this.onLocationAvailability(ParcelHelper.readParcelable(data, LocationAvailability.CREATOR));
                return true;
            default:
                // Any other code returns false, so it is reported as not handled here.
                return false;
        }
    }

    public static LocationCallbackInterface asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        } else {
            // A same-process binder yields the object itself; otherwise calls go through a
            // LocationCallbackProxy that uses this same descriptor.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.location.ILocationCallback");
            return localInterface instanceof LocationCallbackInterface ? (LocationCallbackInterface) localInterface : new LocationCallbackProxy(binder);
        }
    }
}

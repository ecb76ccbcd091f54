/*
 * Sends location callback calls to a remote IBinder under the ILocationCallback descriptor that
 * LocationCallbackStub answers to.
 */
package location.api;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public final class LocationCallbackProxy extends di.a_2 implements LocationCallbackInterface {

    public LocationCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.ILocationCallback");
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) throws RemoteException {
        // Each method builds data from Y(), writes its argument with di.p0_2.c and passes it to W5
        // with code 1 or 2. These codes must stay equal to the cases in LocationCallbackStub.Y, or
        // calls reach the wrong method or go unhandled.
        Parcel data = this.Y();
        di.p0_2.c(data, locationResult);
        this.W5(1, data);
    }

    @Override
    public final void onLocationAvailability(LocationAvailability locationAvailability) throws RemoteException {
        Parcel data = this.Y();
        di.p0_2.c(data, locationAvailability);
        this.W5(2, data);
    }
}

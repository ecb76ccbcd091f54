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

import map.delegate.ParcelHelper;
import map.delegate.ProxyBase;

public final class LocationCallbackProxy extends ProxyBase implements LocationCallbackInterface {

    public LocationCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.ILocationCallback");
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) throws RemoteException {
        // Each method builds data from obtainParcel(), writes its argument with ParcelHelper.writeValue and passes it to transactOneway
        // with code 1 or 2. These codes must stay equal to the cases in LocationCallbackStub.dispatchTransaction, or
        // calls reach the wrong method or go unhandled.
        Parcel data = this.obtainParcel();
        ParcelHelper.writeValue(data, locationResult);
        this.transactOneway(1, data);
    }

    @Override
    public final void onLocationAvailability(LocationAvailability locationAvailability) throws RemoteException {
        Parcel data = this.obtainParcel();
        ParcelHelper.writeValue(data, locationAvailability);
        this.transactOneway(2, data);
    }
}

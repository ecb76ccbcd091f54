/*
 * Sending side of ProjectionDelegate over a binder. Each method takes a data Parcel from obtainParcel, writes
 * its argument, and passes the Parcel with a method code to transactAndRead, which returns the reply. The
 * method then reads its result from the reply and recycles it. The codes are 1 for
 * fromScreenLocation, 2 for toScreenLocation and 3 for getVisibleRegion, and they must match those
 * the receiving side expects.
 */
package app.maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import map.delegate.ProxyBase;
import map.delegate.ParcelHelper;
import com.google.android.gms.maps.model.VisibleRegion;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class ProjectionDelegateProxy extends ProxyBase implements ProjectionDelegate {
    public ProjectionDelegateProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.IProjectionDelegate");
    }


    @Override
    public final IObjectWrapper toScreenLocation(LatLng latLng) throws RemoteException {
        Parcel data = this.obtainParcel();
        ParcelHelper.writeValue(data, latLng);
        // Code 2 selects toScreenLocation; the codes do not follow the order of the methods in
        // this class.
        Parcel reply = this.transactAndRead(2, data);
        IObjectWrapper screenLocation = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        // The result is read before recycle, since a recycled Parcel must not be read again.
        reply.recycle();
        return screenLocation;
    }


    @Override
    public final VisibleRegion getVisibleRegion() throws RemoteException {
        // getVisibleRegion has no argument, so the Parcel from obtainParcel goes straight to transactAndRead.
        Parcel reply = this.transactAndRead(3, this.obtainParcel());
        VisibleRegion visibleRegion = ParcelHelper.readParcelable(reply, VisibleRegion.CREATOR);
        reply.recycle();
        return visibleRegion;
    }


    @Override
    public final LatLng fromScreenLocation(IObjectWrapper screenLocation) throws RemoteException {
        Parcel data = this.obtainParcel();
        ParcelHelper.writeStrongInterface(data, screenLocation);
        // Code 1 selects fromScreenLocation, and the reply holds a LatLng read with
        // LatLng.CREATOR.
        Parcel reply = this.transactAndRead(1, data);
        LatLng latLng = ParcelHelper.readParcelable(reply, LatLng.CREATOR);
        reply.recycle();
        return latLng;
    }
}

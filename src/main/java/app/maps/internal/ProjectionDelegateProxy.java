/*
 * Sending side of ProjectionDelegate over a binder. Each method takes a data Parcel from Y, writes
 * its argument, and passes the Parcel with a method code to s0, which returns the reply. The
 * method then reads its result from the reply and recycles it. The codes are 1 for
 * fromScreenLocation, 2 for toScreenLocation and 3 for getVisibleRegion, and they must match those
 * the receiving side expects.
 */
package app.maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import map.delegate.a_2;
import map.delegate.k_2;
import mi.i0_2;
import rh.d_2;

public final class ProjectionDelegateProxy extends a_2 implements ProjectionDelegate {
    public ProjectionDelegateProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.IProjectionDelegate");
    }


    @Override
    public final d_2 toScreenLocation(LatLng latLng) throws RemoteException {
        Parcel data = this.Y();
        k_2.d(data, latLng);
        // Code 2 selects toScreenLocation; the codes do not follow the order of the methods in
        // this class.
        Parcel reply = this.s0(2, data);
        d_2 screenLocation = d_2.a_2.s0(reply.readStrongBinder());
        // The result is read before recycle, since a recycled Parcel must not be read again.
        reply.recycle();
        return screenLocation;
    }


    @Override
    public final i0_2 getVisibleRegion() throws RemoteException {
        // getVisibleRegion has no argument, so the Parcel from Y goes straight to s0.
        Parcel reply = this.s0(3, this.Y());
        i0_2 visibleRegion = k_2.b(reply, i0_2.CREATOR);
        reply.recycle();
        return visibleRegion;
    }


    @Override
    public final LatLng fromScreenLocation(d_2 screenLocation) throws RemoteException {
        Parcel data = this.Y();
        k_2.c(data, screenLocation);
        // Code 1 selects fromScreenLocation, and the reply holds a LatLng read with
        // LatLng.CREATOR.
        Parcel reply = this.s0(1, data);
        LatLng latLng = k_2.b(reply, LatLng.CREATOR);
        reply.recycle();
        return latLng;
    }
}

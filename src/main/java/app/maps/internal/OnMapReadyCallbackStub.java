/*
 * Receiving side of OnMapReadyCallback. For transaction code 1, dispatchTransaction reads a strong binder from data,
 * turns it into a GoogleMapDelegate and passes it to onMapReady. The delegate is the same object
 * when it lives in this process, a BaseActivity built around the binder when it does not, and null
 * when no binder was sent.
 */
package app.maps.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import map.delegate.StubBase;

public abstract class OnMapReadyCallbackStub extends StubBase implements OnMapReadyCallback {
    public OnMapReadyCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback");
    }


    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        GoogleMapDelegate mapDelegate;
        switch (code) {
            case 1:
                IBinder binder = data.readStrongBinder();
                // A null binder gives a null delegate, so onMapReady implementations can receive
                // null.
                if (binder == null) {
                    mapDelegate = null;
                } else {
                    // Use the local implementation if there is one, else wrap the binder in a proxy.
                    IInterface localInterface = binder
                            .queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
                    // A binder from another process yields null from queryLocalInterface, so the
                    // instanceof test sends that case to the BaseActivity branch.
                    if (localInterface instanceof GoogleMapDelegate) {
                        mapDelegate = (GoogleMapDelegate) localInterface;
                    } else {
                        mapDelegate = new BaseActivity(binder);
                    }
                }

                this.onMapReady(mapDelegate);
                reply.writeNoException();
                return true;
            default:
                return false;
        }
    }
}

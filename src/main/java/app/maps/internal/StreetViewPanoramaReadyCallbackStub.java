/*
 * Receiving side of OnStreetViewPanoramaReadyCallback. For transaction code 1, dispatchTransaction reads a strong
 * binder from data and turns it into a StreetViewPanoramaDelegate. The delegate is the local
 * object when queryLocalInterface finds one under the descriptor, an EnterMessageEvent built
 * around the binder otherwise, and null when no binder was sent. It is then passed to
 * onStreetViewPanoramaReady, and the no-exception header follows.
 */
package app.maps.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import map.delegate.StubBase;

public abstract class StreetViewPanoramaReadyCallbackStub extends StubBase
        implements OnStreetViewPanoramaReadyCallback {
    public StreetViewPanoramaReadyCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnStreetViewPanoramaReadyCallback");
    }


    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        StreetViewPanoramaDelegate streetViewPanoramaDelegate;
        switch (code) {
            case 1:
                IBinder binder = data.readStrongBinder();
                // A null binder gives a null delegate, so onStreetViewPanoramaReady can receive
                // null.
                if (binder == null) {
                    streetViewPanoramaDelegate = null;
                } else {
                    // Use the local implementation if there is one, else wrap the binder in a proxy.
                    IInterface localInterface = binder.queryLocalInterface(
                            "com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
                    // queryLocalInterface yields null for a binder from another process, which
                    // sends that case to the EnterMessageEvent branch.
                    if (localInterface instanceof StreetViewPanoramaDelegate) {
                        streetViewPanoramaDelegate = (StreetViewPanoramaDelegate) localInterface;
                    } else {
                        streetViewPanoramaDelegate = new EnterMessageEvent(binder);
                    }
                }

                this.onStreetViewPanoramaReady(streetViewPanoramaDelegate);
                reply.writeNoException();
                return true;
            default:
                return false;
        }
    }
}

/*
 * Binder-style contract for a location source that is switched on with a LocationChangeListener
 * and off with no arguments. The nested Stub is the receiving side: dispatchTransaction turns transaction code 1
 * into activate and code 2 into deactivate, and writes the no-exception header after each one
 * returns. For code 1 the listener arrives as a binder and is turned back into a
 * LocationChangeListener before activate sees it.
 */
package app.maps.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import map.delegate.StubBase;

public interface LocationSourceDelegate extends IInterface {
    public void activate(LocationChangeListener listener) throws RemoteException;

    public void deactivate() throws RemoteException;

    abstract class Stub extends StubBase implements LocationSourceDelegate {
        public Stub() {
            super("com.google.android.gms.maps.internal.ILocationSourceDelegate");
        }


        @Override
        public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            LocationChangeListener listener;
            switch (code) {
                case 1:
                    IBinder binder = data.readStrongBinder();
                    // A missing binder becomes a null listener, so activate can receive null.
                    if (binder == null) {
                        listener = null;
                    } else {
                        // Use the local implementation if there is one, else wrap the binder in a proxy.
                        IInterface localInterface = binder.queryLocalInterface(
                                "com.google.android.gms.maps.internal.IOnLocationChangeListener");
                        // queryLocalInterface returns null for a binder from another process. That
                        // null fails the instanceof test, so the remote case takes the proxy
                        // branch.
                        if (localInterface instanceof LocationChangeListener) {
                            listener = (LocationChangeListener) localInterface;
                        } else {
                            listener = new LocationChangeListenerProxy(binder);
                        }
                    }

                    // activate always receives a LocationChangeListener or null, never the raw
                    // IBinder.
                    this.activate(listener);
                    reply.writeNoException();
                    return true;
                // deactivate reads nothing from data.
                case 2:
                    this.deactivate();
                    reply.writeNoException();
                    return true;
                default:
                    return false;
            }
        }
    }
}

/*
 * Receiving side of OnMarkerClickListener. For transaction code 1, Y turns the strong binder in
 * data into a b0_2 with c0_2.s0, asks onMarkerClick for a boolean and puts that boolean in reply.
 */
package app.maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import map.delegate.b0_2;
import map.delegate.c0_2;
import map.delegate.j_2;
import map.delegate.k_2;

public abstract class OnMarkerClickListenerStub extends j_2 implements OnMarkerClickListener {
    public OnMarkerClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMarkerClickListener");
    }

    @Override
    public final boolean Y(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                b0_2 marker = c0_2.s0(data.readStrongBinder());
                boolean handled = this.onMarkerClick(marker);
                // The no-exception header must come before the boolean, because a reader of the
                // reply checks for an exception before reading results.
                reply.writeNoException();
                k_2.a(reply, handled);
                return true;
            default:
                return false;
        }
    }
}

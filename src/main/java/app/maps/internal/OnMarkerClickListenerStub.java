/*
 * Receiving side of OnMarkerClickListener. For transaction code 1, dispatchTransaction turns the strong binder in
 * data into a MarkerDelegate with MarkerDelegateStub.asInterface, asks onMarkerClick for a boolean and puts that boolean in reply.
 */
package app.maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import map.delegate.MarkerDelegate;
import map.delegate.MarkerDelegateStub;
import map.delegate.StubBase;
import map.delegate.ParcelHelper;

public abstract class OnMarkerClickListenerStub extends StubBase implements OnMarkerClickListener {
    public OnMarkerClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMarkerClickListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                MarkerDelegate marker = MarkerDelegateStub.asInterface(data.readStrongBinder());
                boolean handled = this.onMarkerClick(marker);
                // The no-exception header must come before the boolean, because a reader of the
                // reply checks for an exception before reading results.
                reply.writeNoException();
                ParcelHelper.writeBoolean(reply, handled);
                return true;
            default:
                return false;
        }
    }
}

/*
 * Receiving side of OnCameraMoveCanceledListener. dispatchTransaction maps transaction code 1, which carries no
 * arguments, onto onCameraMoveCanceled and then writes the no-exception header.
 */
package app.maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import map.delegate.StubBase;

public abstract class OnCameraMoveCanceledListenerStub extends StubBase implements OnCameraMoveCanceledListener {
    public OnCameraMoveCanceledListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraMoveCanceledListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                this.onCameraMoveCanceled();
                reply.writeNoException();
                return true;
            default:
                // Other codes return false without writing to reply.
                return false;
        }
    }
}

/*
 * Receiving side of OnCameraMoveStartedListener. For transaction code 1, dispatchTransaction reads one int from data
 * and passes it to onCameraMoveStarted.
 */
package app.maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import map.delegate.StubBase;

public abstract class OnCameraMoveStartedListenerStub extends StubBase implements OnCameraMoveStartedListener {
    public OnCameraMoveStartedListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraMoveStartedListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                // Exactly one int is read and it is not range-checked, so any value reaches the
                // handler.
                this.onCameraMoveStarted(data.readInt());
                reply.writeNoException();
                return true;
            default:
                return false;
        }
    }
}

/*
 * Receiving side of OnCameraMoveListener. dispatchTransaction maps transaction code 1, which carries no arguments,
 * onto onCameraMove and then writes the no-exception header.
 */
package app.maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import map.delegate.StubBase;

public abstract class OnCameraMoveListenerStub extends StubBase implements OnCameraMoveListener {
    public OnCameraMoveListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraMoveListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                this.onCameraMove();
                reply.writeNoException();
                return true;
            default:
                // Other codes return false and reply stays empty.
                return false;
        }
    }
}

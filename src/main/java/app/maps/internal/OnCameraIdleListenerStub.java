/*
 * Receiving side of the camera-idle callback. dispatchTransaction maps transaction code 1, which carries no
 * arguments, onto the abstract onCameraIdle that subclasses supply.
 */
package app.maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import map.delegate.StubBase;

public abstract class OnCameraIdleListenerStub extends StubBase implements OnCameraIdleListener {
    public OnCameraIdleListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraIdleListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                this.onCameraIdle();
                reply.writeNoException();
                return true;
            // Any other code returns false and leaves reply untouched.
            default:
                return false;
        }
    }
}

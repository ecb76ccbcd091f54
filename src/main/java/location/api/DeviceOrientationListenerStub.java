/*
 * Receiving side of the device-orientation listener interface; asInterface turns an IBinder into a
 * DeviceOrientationListener.
 */
package location.api;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import map.delegate.StubBase;

public class DeviceOrientationListenerStub extends StubBase implements DeviceOrientationListener {

    protected DeviceOrientationListenerStub() {
        super(null);
    }

    public static DeviceOrientationListener asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        } else {
            // A binder from the same process returns the listener object itself, so its calls are
            // not marshalled. Any other binder is wrapped in DeviceOrientationListenerProxy under
            // this same descriptor string.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.location.IDeviceOrientationListener");
            return localInterface instanceof DeviceOrientationListener ? (DeviceOrientationListener) localInterface : new DeviceOrientationListenerProxy(binder);
        }
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        throw new NoSuchMethodError();
    }
}

/*
 * Wraps a remote IBinder as a DeviceOrientationListener, using the same descriptor string that
 * DeviceOrientationListenerStub.asInterface queries.
 */
package location.api;

import android.os.IBinder;

public final class DeviceOrientationListenerProxy extends di.a_2 implements DeviceOrientationListener {

    public DeviceOrientationListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.IDeviceOrientationListener");
    }
}

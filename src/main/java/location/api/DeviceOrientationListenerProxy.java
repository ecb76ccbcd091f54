/*
 * Wraps a remote IBinder as a DeviceOrientationListener, using the same descriptor string that
 * DeviceOrientationListenerStub.asInterface queries.
 */
package location.api;

import android.os.IBinder;

import map.delegate.ProxyBase;

public final class DeviceOrientationListenerProxy extends ProxyBase implements DeviceOrientationListener {

    public DeviceOrientationListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.IDeviceOrientationListener");
    }
}

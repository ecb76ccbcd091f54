/*
 * Stand-in for the Play services location device orientation callback interface, which the tree
 * names but no file holds: DeviceOrientationListenerStub and its proxy implement no call of it,
 * so it declares none.
 */
package location.api;

import android.os.IInterface;

public interface DeviceOrientationListener extends IInterface {
}

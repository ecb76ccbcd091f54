/*
 * Stand-in for the Play services maps location change callback interface, which the tree names
 * but no file holds: LocationSourceDelegate.Stub only receives it and hands it to activate, so it
 * declares no call of its own.
 */
package app.maps.internal;

import android.os.IInterface;

public interface LocationChangeListener extends IInterface {
}

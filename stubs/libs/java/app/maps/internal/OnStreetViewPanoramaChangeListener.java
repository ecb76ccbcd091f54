/*
 * Stand-in for the Play services maps street view change callback interface, which the tree names
 * but no file holds: StreetViewPanoramaDelegate only takes it in a setter, so it declares no call
 * of its own.
 */
package app.maps.internal;

import android.os.IInterface;

public interface OnStreetViewPanoramaChangeListener extends IInterface {
}

/*
 * Stand-in for the Play services maps ground overlay delegate interface, which the tree names but no file holds:
 * GoogleMapDelegate only returns it from addGroundOverlay, so it declares no call of its own.
 */
package map.delegate;

import android.os.IInterface;

public interface GroundOverlayDelegate extends IInterface {
}

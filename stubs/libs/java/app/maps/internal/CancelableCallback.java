/*
 * Stand-in for the Play services maps camera animation callback, which the tree names but no file holds:
 * animateCamera and animateCameraWithDuration only take it, so it declares no call of its own.
 */
package app.maps.internal;

import android.os.IInterface;

public interface CancelableCallback extends IInterface {
}

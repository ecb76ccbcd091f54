/*
 * Stand-in for the Play services maps my-location button click callback, which the tree names but no file holds:
 * GoogleMapDelegate only takes it in a setter, so it declares no call of its own.
 */
package app.maps.internal;

import android.os.IInterface;

public interface OnMyLocationButtonClickListener extends IInterface {
}

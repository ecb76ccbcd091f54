/*
 * Stand-in for the Play services maps UI settings delegate interface, which the tree names but no file holds:
 * GoogleMapDelegate only returns it from getUiSettings, so it declares no call of its own.
 */
package app.maps.internal;

import android.os.IInterface;

public interface UiSettingsDelegate extends IInterface {
}

/*
 * Binder-style callback interface whose one method receives the LatLng of a long press on the map.
 */
package app.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public interface OnMapLongClickListener extends IInterface {
    public void onMapLongClick(LatLng latLng) throws RemoteException;
}

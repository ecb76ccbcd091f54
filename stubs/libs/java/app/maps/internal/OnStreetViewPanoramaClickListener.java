/*
 * Stand-in for the Play services maps street view click callback interface, which the tree names
 * but no file holds: OnStreetViewPanoramaClickListenerStub hands it the clicked orientation.
 */
package app.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

public interface OnStreetViewPanoramaClickListener extends IInterface {
    public void onStreetViewPanoramaClick(StreetViewPanoramaOrientation location) throws RemoteException;
}

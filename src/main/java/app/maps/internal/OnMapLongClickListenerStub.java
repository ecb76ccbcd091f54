/*
 * Receiving side of OnMapLongClickListener. For transaction code 1, Y reads a LatLng from data
 * with LatLng.CREATOR, passes it to onMapLongClick and then writes the no-exception header to
 * reply.
 */
package app.maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import map.delegate.j_2;
import map.delegate.k_2;

public abstract class OnMapLongClickListenerStub extends j_2 implements OnMapLongClickListener {
    public OnMapLongClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMapLongClickListener");
    }

    @Override
    public final boolean Y(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                LatLng latLng = k_2.b(data, LatLng.CREATOR);
                this.onMapLongClick(latLng);
                reply.writeNoException();
                return true;
            default:
                // Unknown codes return false and nothing is written to reply.
                return false;
        }
    }
}

/*
 * Receiving side of OnMapLongClickListener. For transaction code 1, dispatchTransaction reads a LatLng from data
 * with LatLng.CREATOR, passes it to onMapLongClick and then writes the no-exception header to
 * reply.
 */
package app.maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import map.delegate.StubBase;
import map.delegate.ParcelHelper;

public abstract class OnMapLongClickListenerStub extends StubBase implements OnMapLongClickListener {
    public OnMapLongClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMapLongClickListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                LatLng latLng = ParcelHelper.readParcelable(data, LatLng.CREATOR);
                this.onMapLongClick(latLng);
                reply.writeNoException();
                return true;
            default:
                // Unknown codes return false and nothing is written to reply.
                return false;
        }
    }
}

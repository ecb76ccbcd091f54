/*
 * Receiving side of OnStreetViewPanoramaLongClickListener. For transaction code 1, Y builds an a_2
 * from data with a_2.CREATOR and passes it to onStreetViewPanoramaLongClick; any other code
 * returns false.
 */
package app.maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.a_2;

import map.delegate.j_2;
import map.delegate.k_2;

public abstract class OnStreetViewPanoramaLongClickListenerStub extends j_2
        implements OnStreetViewPanoramaLongClickListener {
    public OnStreetViewPanoramaLongClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnStreetViewPanoramaLongClickListener");
    }


    @Override
    public final boolean Y(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        switch (code) {
            case 1:
                a_2 location = k_2.b(data, a_2.CREATOR);
                this.onStreetViewPanoramaLongClick(location);
                // The header goes into reply only after the handler returns normally, so an
                // exception from the handler leaves reply without it.
                reply.writeNoException();
                return true;
            default:
                return false;
        }
    }
}

/*
 * Receiving side of a click callback. For transaction code 1, Y builds an a_2 from data with
 * a_2.CREATOR and passes it to onStreetViewPanoramaClick, which subclasses supply. The constructor
 * passes its descriptor string to j_2.
 */
package app.maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.a_2;

import map.delegate.j_2;
import map.delegate.k_2;

public abstract class OnStreetViewPanoramaClickListenerStub extends j_2
        implements PermissionItemAdapter {
    public OnStreetViewPanoramaClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnStreetViewPanoramaClickListener");
    }


    @Override
    public final boolean Y(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        switch (code) {
            case 1:
                a_2 location = k_2.b(data, a_2.CREATOR);
                this.onStreetViewPanoramaClick(location);
                // The no-exception header is written only after the handler returns, so a handler
                // that throws leaves reply without it.
                reply.writeNoException();
                return true;
            default:
                return false;
        }
    }
}

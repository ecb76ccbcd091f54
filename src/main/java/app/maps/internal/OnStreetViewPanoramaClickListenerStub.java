/*
 * Receiving side of a click callback. For transaction code 1, dispatchTransaction builds a StreetViewPanoramaOrientation from data with
 * StreetViewPanoramaOrientation.CREATOR and passes it to onStreetViewPanoramaClick, which subclasses supply. The constructor
 * passes its descriptor string to StubBase.
 */
package app.maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

import map.delegate.StubBase;
import map.delegate.ParcelHelper;

public abstract class OnStreetViewPanoramaClickListenerStub extends StubBase
        implements OnStreetViewPanoramaClickListener {
    public OnStreetViewPanoramaClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnStreetViewPanoramaClickListener");
    }


    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        switch (code) {
            case 1:
                StreetViewPanoramaOrientation location = ParcelHelper.readParcelable(data, StreetViewPanoramaOrientation.CREATOR);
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

/*
 * Receiving side of OnStreetViewPanoramaLongClickListener. For transaction code 1, dispatchTransaction builds a StreetViewPanoramaOrientation
 * from data with StreetViewPanoramaOrientation.CREATOR and passes it to onStreetViewPanoramaLongClick; any other code
 * returns false.
 */
package app.maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

import map.delegate.StubBase;
import map.delegate.ParcelHelper;

public abstract class OnStreetViewPanoramaLongClickListenerStub extends StubBase
        implements OnStreetViewPanoramaLongClickListener {
    public OnStreetViewPanoramaLongClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnStreetViewPanoramaLongClickListener");
    }


    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        switch (code) {
            case 1:
                StreetViewPanoramaOrientation location = ParcelHelper.readParcelable(data, StreetViewPanoramaOrientation.CREATOR);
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

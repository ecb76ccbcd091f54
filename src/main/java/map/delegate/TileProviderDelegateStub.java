/*
 * Receiving side of TileProviderDelegate. The constructor attaches the tile provider descriptor,
 * so queryLocalInterface finds this object for local callers. StubBase.onTransact checks the token
 * and then calls dispatchTransaction, which unpacks code 1 into getTile and writes the Tile reply.
 * asInterface picks between this local object and a TileProviderDelegateProxy.
 */
package map.delegate;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.Tile;

public abstract class TileProviderDelegateStub extends StubBase implements
	TileProviderDelegate {

    public TileProviderDelegateStub() {
	super("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
    }

    public static TileProviderDelegate asInterface(IBinder binder) {
	if (null == binder) {
	    return null;
	}

	IInterface iInterface = binder
		.queryLocalInterface("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
	if (iInterface instanceof TileProviderDelegate) {
	    return (TileProviderDelegate) iInterface;
	}

	return new TileProviderDelegateProxy(binder);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel in, Parcel out,
	    int flags) throws RemoteException {
	if (1 == code) {
	    // Java evaluates arguments left to right, so the three readInt calls yield x, y and zoom.
	    // This matches the order TileProviderDelegateProxy writes them.
	    Tile result = this
		    .getTile(in.readInt(), in.readInt(), in.readInt());

	    // The no-exception header must come before the payload, because a reply reader expects the
	    // status first.
	    out.writeNoException();

	    ParcelHelper.writeParcelable(out, result);

	    return true;
	}

	// Any code other than 1 is reported as unhandled.
	return false;
    }

}

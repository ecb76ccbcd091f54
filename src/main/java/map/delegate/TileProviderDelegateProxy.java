/*
 * Client side of TileProviderDelegate. It sends x, y and zoom under code 1 and rebuilds the
 * returned Tile with Tile.CREATOR.
 */
package map.delegate;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.Tile;

public final class TileProviderDelegateProxy extends ProxyBase implements TileProviderDelegate {

    public TileProviderDelegateProxy(IBinder iBinder) {
        super(iBinder,
                "com.google.android.gms.maps.model.internal.ITileProviderDelegate");
    }

    @Override
    public final Tile getTile(int x, int y, int zoom)
            throws RemoteException {
        Parcel out = this.obtainParcel();

        // The write order here is the read order in TileProviderDelegateStub. Reordering it would
        // swap the coordinates on the remote side.
        out.writeInt(x);
        out.writeInt(y);
        out.writeInt(zoom);

        out = this.transactAndRead(1, out);

        Tile result = ParcelHelper.readParcelable(out,
                Tile.CREATOR);

        out.recycle();

        return result;
    }
}

/*
 * Binder interface with one call, which returns the Tile for grid position x, y at a given zoom
 * level.
 */
package map.delegate;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.Tile;

public interface TileProviderDelegate extends IInterface {
    Tile getTile(int x, int y, int zoom) throws RemoteException;
}

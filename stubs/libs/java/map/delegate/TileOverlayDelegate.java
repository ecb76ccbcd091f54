/*
 * Stand-in for the Play services maps tile overlay delegate interface, which the tree names but no
 * file holds: the calls TileOverlayDelegateProxy makes on a tile overlay (remove, clear its tile
 * cache, z-index, visibility, fade-in, transparency, cache size, identity).
 */
package map.delegate;

import android.os.IInterface;
import android.os.RemoteException;

public interface TileOverlayDelegate extends IInterface {
    void remove() throws RemoteException;

    void clearTileCache() throws RemoteException;

    String getId() throws RemoteException;

    void setZIndex(float zIndex) throws RemoteException;

    float getZIndex() throws RemoteException;

    void setVisible(boolean visible) throws RemoteException;

    boolean isVisible() throws RemoteException;

    boolean isSameAs(TileOverlayDelegate other) throws RemoteException;

    int getCacheSize() throws RemoteException;

    void setFadeIn(boolean fadeIn) throws RemoteException;

    boolean getFadeIn() throws RemoteException;

    void setTransparency(float transparency) throws RemoteException;

    float getTransparency() throws RemoteException;
}

/*
 * Binder interface that builds bitmap descriptors. They can come from a Bitmap, asset name,
 * resource id, hue, path or file, or be the default marker. Each result comes back as an
 * ObjectWrapper instead of a concrete descriptor type.
 */
package map.delegate;

import android.graphics.Bitmap;
import android.os.IInterface;
import android.os.RemoteException;

import wrapper.ObjectWrapper;

public interface BitmapDescriptorFactoryDelegate extends IInterface {
    public ObjectWrapper fromBitmap(Bitmap image) throws RemoteException;

    public ObjectWrapper getDefaultMarker() throws RemoteException;

    public ObjectWrapper fromAsset(String assetName) throws RemoteException;

    public ObjectWrapper fromResource(int resId) throws RemoteException;

    public ObjectWrapper fromHue(float hue) throws RemoteException;

    public ObjectWrapper fromPath(String path) throws RemoteException;

    public ObjectWrapper fromFile(String file) throws RemoteException;
}

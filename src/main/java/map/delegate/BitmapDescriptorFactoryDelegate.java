/*
 * Binder interface that builds bitmap descriptors. They can come from a Bitmap, asset name,
 * resource id, hue, path or file, or be the default marker. Each result comes back as an
 * ObjectWrapper instead of a concrete descriptor type.
 */
package map.delegate;

import android.graphics.Bitmap;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface BitmapDescriptorFactoryDelegate extends IInterface {
    public IObjectWrapper fromBitmap(Bitmap image) throws RemoteException;

    public IObjectWrapper getDefaultMarker() throws RemoteException;

    public IObjectWrapper fromAsset(String assetName) throws RemoteException;

    public IObjectWrapper fromResource(int resId) throws RemoteException;

    public IObjectWrapper fromHue(float hue) throws RemoteException;

    public IObjectWrapper fromPath(String path) throws RemoteException;

    public IObjectWrapper fromFile(String file) throws RemoteException;
}

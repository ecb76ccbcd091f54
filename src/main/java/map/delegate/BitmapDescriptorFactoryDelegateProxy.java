/*
 * Client-side BitmapDescriptorFactoryDelegate that sends each factory call as a transaction under
 * the bitmap descriptor factory descriptor. Every method writes at most one argument and calls
 * transactAndRead. It then reads a strong binder from the reply, turns it into an IObjectWrapper
 * through IObjectWrapper.Stub.asInterface, and recycles the reply. The codes run fromResource 1,
 * fromAsset 2, fromPath 3, getDefaultMarker 4, fromHue 5, fromBitmap 6 and fromFile 7. Each must
 * match the remote side.
 */
package map.delegate;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class BitmapDescriptorFactoryDelegateProxy extends ProxyBase
	implements BitmapDescriptorFactoryDelegate {
    public BitmapDescriptorFactoryDelegateProxy(IBinder iBinder) {
	super(iBinder,
		"com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
    }

    @Override
    public final IObjectWrapper fromBitmap(Bitmap image) throws RemoteException {
	Parcel out = this.obtainParcel();

	// The Bitmap is written through ParcelHelper.writeValue rather than a typed writer, so the
	// remote side must decode that same form.
	ParcelHelper.writeValue(out, image);

	out = this.transactAndRead(6, out);

	// The descriptor arrives as a binder reference. asInterface returns the local object when one
	// is attached, and a proxy otherwise.
	IObjectWrapper result = IObjectWrapper.Stub
		.asInterface(out.readStrongBinder());

	out.recycle();

	return result;
    }

    @Override
    public final IObjectWrapper getDefaultMarker() throws RemoteException {
	Parcel out = this.obtainParcel();

	out = this.transactAndRead(4, out);

	IObjectWrapper result = IObjectWrapper.Stub
		.asInterface(out.readStrongBinder());

	out.recycle();

	return result;
    }

    @Override
    public final IObjectWrapper fromAsset(String assetName) throws RemoteException {
	Parcel out = this.obtainParcel();

	// The asset name is sent as a plain string. fromPath and fromFile do the same under codes 3
	// and 7.
	out.writeString(assetName);

	out = this.transactAndRead(2, out);

	IObjectWrapper result = IObjectWrapper.Stub
		.asInterface(out.readStrongBinder());

	out.recycle();

	return result;
    }

    @Override
    public final IObjectWrapper fromResource(int resId) throws RemoteException {
	Parcel out = this.obtainParcel();

	out.writeInt(resId);

	out = this.transactAndRead(1, out);

	IObjectWrapper result = IObjectWrapper.Stub
		.asInterface(out.readStrongBinder());

	out.recycle();

	return result;
    }

    @Override
    public final IObjectWrapper fromHue(float hue) throws RemoteException {
	Parcel out = this.obtainParcel();

	// The hue is a single float under code 5.
	out.writeFloat(hue);

	out = this.transactAndRead(5, out);

	IObjectWrapper result = IObjectWrapper.Stub
		.asInterface(out.readStrongBinder());

	out.recycle();

	return result;
    }

    @Override
    public final IObjectWrapper fromPath(String path) throws RemoteException {
	Parcel out = this.obtainParcel();

	out.writeString(path);

	out = this.transactAndRead(3, out);

	IObjectWrapper result = IObjectWrapper.Stub
		.asInterface(out.readStrongBinder());

	out.recycle();

	return result;
    }

    @Override
    public final IObjectWrapper fromFile(String file) throws RemoteException {
	Parcel out = this.obtainParcel();

	out.writeString(file);

	out = this.transactAndRead(7, out);

	IObjectWrapper result = IObjectWrapper.Stub
		.asInterface(out.readStrongBinder());

	out.recycle();

	return result;
    }
}

/*
 * Client-side TileOverlayDelegate that turns every call into a transaction on the wrapped IBinder,
 * tagged with the tile overlay interface descriptor. Each method obtains a request parcel and
 * writes its arguments. Setters and commands then call transact and read no reply. Getters call
 * transactAndRead and pull one typed value from the reply before recycling it. Each integer code
 * names the method on the remote side and must stay paired with it there: each getter sends its
 * setter's code plus one, so getZIndex sends 5 after setZIndex's 4.
 */
package map.delegate;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class TileOverlayDelegateProxy extends ProxyBase implements
	TileOverlayDelegate {
    public TileOverlayDelegateProxy(IBinder iBinder) {
	super(iBinder,
		"com.google.android.gms.maps.model.internal.ITileOverlayDelegate");
    }

    @Override
    public final float getZIndex() throws RemoteException {
	Parcel out = this.obtainParcel();

	// The reference now points at the reply. Its float must be read before recycle hands the
	// parcel back to the pool.
	out = this.transactAndRead(5, out);

	float result = out.readFloat();

	out.recycle();

	return result;
    }

    @Override
    public final boolean getFadeIn() throws RemoteException {
	Parcel out = this.obtainParcel();

	out = this.transactAndRead(11, out);

	// Booleans go through ParcelHelper both ways, so the reply encoding matches the one setVisible
	// and setFadeIn use to send flags.
	boolean result = ParcelHelper.readBoolean(out);

	out.recycle();

	return result;
    }

    @Override
    public final void setZIndex(float zIndex) throws RemoteException {
	Parcel out = this.obtainParcel();

	// A single float is the whole payload, and the remote side reads it back under code 4.
	out.writeFloat(zIndex);

	this.transact(4, out);
    }

    @Override
    public final int getCacheSize() throws RemoteException {
	Parcel out = this.obtainParcel();

	out = this.transactAndRead(9, out);

	int result = out.readInt();

	out.recycle();

	return result;
    }

    @Override
    public final void setTransparency(float transparency) throws RemoteException {
	Parcel out = this.obtainParcel();

	out.writeFloat(transparency);

	this.transact(12, out);
    }

    @Override
    public final String getId() throws RemoteException {
	Parcel out = this.obtainParcel();

	out = this.transactAndRead(3, out);

	String result = out.readString();

	out.recycle();

	return result;
    }

    @Override
    public final boolean isVisible() throws RemoteException {
	Parcel out = this.obtainParcel();

	out = this.transactAndRead(7, out);

	boolean result = ParcelHelper.readBoolean(out);

	out.recycle();

	return result;
    }

    @Override
    public final float getTransparency() throws RemoteException {
	Parcel out = this.obtainParcel();

	out = this.transactAndRead(13, out);

	float result = out.readFloat();

	out.recycle();

	return result;
    }

    @Override
    public final void remove() throws RemoteException {
	Parcel out = this.obtainParcel();

	// remove and clearTileCache send an empty request. Only the code, 1 or 2, tells the remote
	// side which action to run.
	this.transact(1, out);
    }

    @Override
    public final void clearTileCache() throws RemoteException {
	Parcel out = this.obtainParcel();

	this.transact(2, out);
    }

    @Override
    public final void setVisible(boolean visible) throws RemoteException {
	Parcel out = this.obtainParcel();

	ParcelHelper.writeBoolean(out, visible);

	this.transact(6, out);
    }

    @Override
    public final void setFadeIn(boolean fadeIn) throws RemoteException {
	Parcel out = this.obtainParcel();

	ParcelHelper.writeBoolean(out, fadeIn);

	this.transact(10, out);
    }

    @Override
    public final boolean isSameAs(TileOverlayDelegate delegate)
	    throws RemoteException {
	Parcel out = this.obtainParcel();

	// The other delegate goes out as a strong interface. The remote side decides whether both
	// refer to the same overlay and answers with a boolean under code 8.
	ParcelHelper.writeStrongInterface(out, delegate);

	out = this.transactAndRead(8, out);

	boolean result = ParcelHelper.readBoolean(out);

	out.recycle();

	return result;
    }
}

/*
 * Client-side PolygonDelegate that sends each call as a transaction on the wrapped IBinder under
 * the polygon interface descriptor. Every method follows one request/reply pattern. Setters write
 * their arguments and call transact. Getters call transactAndRead, read one value from the reply,
 * then recycle it. Paired calls use neighbouring codes, such as setPoints 3 with getPoints 4, and
 * setHoles 5 with getHoles 6. The remote side must read exactly what is written here, in the same
 * order and encoding.
 */
package map.delegate;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class PolygonDelegateProxy extends ProxyBase implements
	PolygonDelegate {
    public PolygonDelegateProxy(IBinder iBinder) {
	super(iBinder,
		"com.google.android.gms.maps.model.internal.IPolygonDelegate");
    }

    @Override
    public final int getStrokeColor() throws RemoteException {
	Parcel out = this.obtainParcel();

	out = this.transactAndRead(10, out);

	int result = out.readInt();

	out.recycle();

	return result;
    }

    @Override
    public final void setHoles(List holes) throws RemoteException {
	Parcel out = this.obtainParcel();

	// Holes go out through writeList as an untyped list, and getHoles reads them back with
	// ParcelHelper.readArrayList. The two sides must use matching encodings.
	out.writeList(holes);

	this.transact(5, out);
    }

    @Override
    public final int getFillColor() throws RemoteException {
	Parcel out = this.obtainParcel();

	out = this.transactAndRead(12, out);

	int result = out.readInt();

	out.recycle();

	return result;
    }

    @Override
    public final void setStrokeWidth(float width) throws RemoteException {
	Parcel out = this.obtainParcel();

	out.writeFloat(width);

	this.transact(7, out);
    }

    @Override
    public final float getStrokeWidth() throws RemoteException {
	Parcel out = this.obtainParcel();

	out = this.transactAndRead(8, out);

	float result = out.readFloat();

	out.recycle();

	return result;
    }

    @Override
    public final boolean isSameAs(PolygonDelegate polygon)
	    throws RemoteException {
	Parcel out = this.obtainParcel();

	ParcelHelper.writeStrongInterface(out, polygon);

	out = this.transactAndRead(19, out);

	boolean result = ParcelHelper.readBoolean(out);

	out.recycle();

	return result;
    }

    @Override
    public final void setStrokePattern(List<PatternItem> pattern) throws RemoteException {
	Parcel out = this.obtainParcel();

	// writeTypedList writes the element count and then each PatternItem's own fields. A null list
	// is written as count -1, which createTypedArrayList in getStrokePattern turns back into null.
	out.writeTypedList(pattern);

	this.transact(25, out);
    }

    @Override
    public final List getHoles() throws RemoteException {
	Parcel out = this.obtainParcel();

	out = this.transactAndRead(6, out);

	ArrayList result = ParcelHelper.readArrayList(out);

	out.recycle();

	return result;
    }

    @Override
    public final List<LatLng> getPoints() throws RemoteException {
	Parcel out = this.obtainParcel();

	out = this.transactAndRead(4, out);

	// Rebuilds the points from the count and LatLng.CREATOR. For a reply of 3 points it reads the
	// count 3 and then builds three LatLng objects in order.
	List<LatLng> result = out.createTypedArrayList(LatLng.CREATOR);

	out.recycle();

	return result;
    }

    @Override
    public final void setFillColor(int color) throws RemoteException {
	Parcel out = this.obtainParcel();

	out.writeInt(color);

	this.transact(11, out);
    }

    @Override
    public final void setZIndex(float zIndex) throws RemoteException {
	Parcel out = this.obtainParcel();

	out.writeFloat(zIndex);

	this.transact(13, out);
    }

    @Override
    public final void setStrokeColor(int color) throws RemoteException {
	Parcel out = this.obtainParcel();

	out.writeInt(color);

	this.transact(9, out);
    }

    @Override
    public final int getHoleCount() throws RemoteException {
	Parcel out = this.obtainParcel();

	out = this.transactAndRead(20, out);

	int result = out.readInt();

	out.recycle();

	return result;
    }

    @Override
    public final IObjectWrapper getTag() throws RemoteException {
	Parcel out = this.obtainParcel();

	out = this.transactAndRead(28, out);

	// The tag comes back as a raw binder and is resolved through IObjectWrapper.Stub.asInterface. A
	// local wrapper can then be used directly, and a remote one is accessed by proxy.
	IObjectWrapper result = IObjectWrapper.Stub
		.asInterface(out.readStrongBinder());

	out.recycle();

	return result;
    }

    @Override
    public final String getId() throws RemoteException {
	Parcel out = this.obtainParcel();

	out = this.transactAndRead(2, out);

	String result = out.readString();

	out.recycle();

	return result;
    }

    @Override
    public final boolean isVisible() throws RemoteException {
	Parcel out = this.obtainParcel();

	out = this.transactAndRead(16, out);

	boolean result = ParcelHelper.readBoolean(out);

	out.recycle();

	return result;
    }

    @Override
    public final void setClickable(boolean clickable) throws RemoteException {
	Parcel out = this.obtainParcel();

	ParcelHelper.writeBoolean(out, clickable);

	this.transact(17, out);
    }

    @Override
    public final int getStrokePatternCount() throws RemoteException {
	Parcel out = this.obtainParcel();

	out = this.transactAndRead(24, out);

	int result = out.readInt();

	out.recycle();

	return result;
    }

    @Override
    public final float getZIndex() throws RemoteException {
	Parcel out = this.obtainParcel();

	out = this.transactAndRead(14, out);

	float result = out.readFloat();

	out.recycle();

	return result;
    }

    @Override
    public final void setJointType(int jointType) throws RemoteException {
	Parcel out = this.obtainParcel();

	out.writeInt(jointType);

	this.transact(23, out);
    }

    @Override
    public final void setTag(IObjectWrapper tag) throws RemoteException {
	Parcel out = this.obtainParcel();

	// The tag is sent as a binder, not copied by value, so the remote side holds a reference to
	// the same wrapper.
	ParcelHelper.writeStrongInterface(out, tag);

	this.transact(27, out);
    }

    @Override
    public final void setPoints(List<LatLng> points) throws RemoteException {
	Parcel out = this.obtainParcel();

	// Written with the same typed encoding that getPoints reads back under code 4.
	out.writeTypedList(points);

	this.transact(3, out);
    }

    @Override
    public final void remove() throws RemoteException {
	Parcel out = this.obtainParcel();

	// The request carries no arguments, so code 1 alone selects removal.
	this.transact(1, out);
    }

    @Override
    public final void setVisible(boolean visible) throws RemoteException {
	Parcel out = this.obtainParcel();

	// Visibility is sent under code 15 and read back by isVisible under code 16. Both go through
	// ParcelHelper's boolean encoding.
	ParcelHelper.writeBoolean(out, visible);

	this.transact(15, out);
    }

    @Override
    public final boolean isClickable() throws RemoteException {
	Parcel out = this.obtainParcel();

	out = this.transactAndRead(18, out);

	boolean result = ParcelHelper.readBoolean(out);

	out.recycle();

	return result;
    }

    @Override
    public final List<PatternItem> getStrokePattern() throws RemoteException {
	Parcel out = this.obtainParcel();

	out = this.transactAndRead(26, out);

	// Rebuilds the pattern with PatternItem.CREATOR. This mirrors the typed list that
	// setStrokePattern writes under code 25.
	List<PatternItem> result = out.createTypedArrayList(PatternItem.CREATOR);

	out.recycle();

	return result;
    }

    @Override
    public final void setGeodesic(boolean isGeodesic) throws RemoteException {
	Parcel out = this.obtainParcel();

	ParcelHelper.writeBoolean(out, isGeodesic);

	// setGeodesic uses code 21 and isGeodesic uses 22. Both travel as ParcelHelper booleans.
	this.transact(21, out);
    }

    @Override
    public final boolean isGeodesic() throws RemoteException {
	Parcel out = this.obtainParcel();

	out = this.transactAndRead(22, out);

	boolean result = ParcelHelper.readBoolean(out);

	out.recycle();

	return result;
    }
}

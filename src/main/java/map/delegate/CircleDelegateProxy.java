/*
 * Client-side CircleDelegate that turns each call into a transaction on the wrapped IBinder under
 * the circle interface descriptor. Setters write their arguments and call transact. Getters call
 * transactAndRead, read one value from the reply and recycle it. Codes mostly come in set/get
 * pairs, such as setCenter 3 with getCenter 4, setRadius 5 with getRadius 6, and setTag 23 with
 * getTag 24. They must match the remote side exactly.
 */
package map.delegate;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class CircleDelegateProxy extends ProxyBase implements
	CircleDelegate {
    public CircleDelegateProxy(IBinder iBinder) {
	super(iBinder,
		"com.google.android.gms.maps.model.internal.ICircleDelegate");
    }

    @Override
    public final int getStrokeColor() throws RemoteException {
	Parcel out = this.obtainParcel();

	// Stroke colour is read as an int under code 10. setStrokeColor writes it under code 9.
	out = this.transactAndRead(10, out);

	int result = out.readInt();

	out.recycle();

	return result;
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

	// Width is one float under code 7. getStrokeWidth reads it back under code 8.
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
    public final void setCenter(LatLng center) throws RemoteException {
	Parcel out = this.obtainParcel();

	// The center goes out through ParcelHelper.writeValue, while getCenter reads it with
	// ParcelHelper.readParcelable. The remote side must accept both forms.
	ParcelHelper.writeValue(out, center);

	this.transact(3, out);
    }

    @Override
    public final void setStrokePattern(List<PatternItem> pattern) throws RemoteException {
	Parcel out = this.obtainParcel();

	out.writeTypedList(pattern);

	// Typed list encoding means a count followed by each PatternItem. getStrokePattern reads the
	// same form under code 22.
	this.transact(21, out);
    }

    @Override
    public final void setFillColor(int fillColor) throws RemoteException {
	Parcel out = this.obtainParcel();

	out.writeInt(fillColor);

	this.transact(11, out);
    }

    @Override
    public final LatLng getCenter() throws RemoteException {
	Parcel out = this.obtainParcel();

	out = this.transactAndRead(4, out);

	// The LatLng is rebuilt through ParcelHelper with LatLng.CREATOR from the reply to code 4.
	LatLng result = ParcelHelper.readParcelable(out,
		LatLng.CREATOR);

	out.recycle();

	return result;
    }

    @Override
    public final void setZIndex(float zIndex) throws RemoteException {
	Parcel out = this.obtainParcel();

	out.writeFloat(zIndex);

	this.transact(13, out);
    }

    @Override
    public final double getRadius() throws RemoteException {
	Parcel out = this.obtainParcel();

	out = this.transactAndRead(6, out);

	// The radius travels as a full double, so no precision is lost, unlike the float stroke width.
	double result = out.readDouble();

	out.recycle();

	return result;
    }

    @Override
    public final boolean isSameAs(CircleDelegate circle)
	    throws RemoteException {
	Parcel out = this.obtainParcel();

	// The other circle is sent as a strong interface. The remote side compares the two and answers
	// with a boolean under code 17.
	ParcelHelper.writeStrongInterface(out, circle);

	out = this.transactAndRead(17, out);

	boolean result = ParcelHelper.readBoolean(out);

	out.recycle();

	return result;
    }

    @Override
    public final void setStrokeColor(int strokeColor) throws RemoteException {
	Parcel out = this.obtainParcel();

	out.writeInt(strokeColor);

	this.transact(9, out);
    }

    @Override
    public final int getHoleCount() throws RemoteException {
	Parcel out = this.obtainParcel();

	out = this.transactAndRead(18, out);

	// The hole count is a plain int read from the reply to code 18.
	int result = out.readInt();

	out.recycle();

	return result;
    }

    @Override
    public final IObjectWrapper getTag() throws RemoteException {
	Parcel out = this.obtainParcel();

	out = this.transactAndRead(24, out);

	// The tag comes back as a binder and is turned into an IObjectWrapper by
	// IObjectWrapper.Stub.asInterface. setTag sends it under code 23.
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
    public final void setRadius(double radius) throws RemoteException {
	Parcel out = this.obtainParcel();

	// Written as a double to match getRadius, which reads with readDouble under code 6.
	out.writeDouble(radius);

	this.transact(5, out);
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

	// Clickability uses code 19 to set and 20 to read, both through ParcelHelper's boolean
	// encoding.
	ParcelHelper.writeBoolean(out, clickable);

	this.transact(19, out);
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
    public final void setTag(IObjectWrapper tag) throws RemoteException {
	Parcel out = this.obtainParcel();

	ParcelHelper.writeStrongInterface(out, tag);

	this.transact(23, out);
    }

    @Override
    public final void remove() throws RemoteException {
	Parcel out = this.obtainParcel();

	// The request is empty, so code 1 alone selects removal.
	this.transact(1, out);
    }

    @Override
    public final void setVisible(boolean visible) throws RemoteException {
	Parcel out = this.obtainParcel();

	// Visibility is set under code 15 and read back by isVisible under code 16.
	ParcelHelper.writeBoolean(out, visible);

	this.transact(15, out);
    }

    @Override
    public final List<PatternItem> getStrokePattern() throws RemoteException {
	Parcel out = this.obtainParcel();

	out = this.transactAndRead(22, out);

	// PatternItem.CREATOR rebuilds each item in the order setStrokePattern wrote them.
	List<PatternItem> result = out.createTypedArrayList(PatternItem.CREATOR);

	out.recycle();

	return result;
    }

    @Override
    public final boolean isClickable() throws RemoteException {
	Parcel out = this.obtainParcel();

	out = this.transactAndRead(20, out);

	boolean result = ParcelHelper.readBoolean(out);

	out.recycle();

	return result;
    }
}

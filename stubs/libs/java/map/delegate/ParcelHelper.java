/*
 * Stand-in for the Play services maps parcel helper (an internal class of the SDK that its served
 * jars expose under no usable name). Reads and writes the values the delegates exchange: booleans
 * as an int, a Parcelable as a presence int (0 for null) followed by its fields, an interface as
 * its strong binder, an untyped list. Only the members the tree's proxies and stubs call.
 */
package map.delegate;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelHelper {
    private ParcelHelper() {
    }

    public static boolean readBoolean(Parcel in) {
	return in.readInt() != 0;
    }

    public static void writeBoolean(Parcel out, boolean value) {
	out.writeInt(value ? 1 : 0);
    }

    public static <T extends Parcelable> T readParcelable(Parcel in, Parcelable.Creator<T> creator) {
	return in.readInt() == 0 ? null : creator.createFromParcel(in);
    }

    /** Writes a Parcelable argument of a request. */
    public static void writeValue(Parcel out, Parcelable value) {
	write(out, value, 0);
    }

    /** Writes a Parcelable result into a reply. */
    public static void writeParcelable(Parcel out, Parcelable value) {
	write(out, value, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
    }

    private static void write(Parcel out, Parcelable value, int flags) {
	if (value == null) {
	    out.writeInt(0);
	} else {
	    out.writeInt(1);
	    value.writeToParcel(out, flags);
	}
    }

    public static void writeStrongInterface(Parcel out, IInterface value) {
	out.writeStrongBinder(value == null ? null : value.asBinder());
    }

    public static ArrayList readArrayList(Parcel in) {
	return in.readArrayList(ParcelHelper.class.getClassLoader());
    }
}

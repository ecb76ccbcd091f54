/*
 * Carries the same one-way result protocol as ResultReceiverAidl but under its own descriptor, so
 * a binder attached for one interface is not matched by the other's asInterface and fails the
 * other's enforceInterface. Proxy parcels the code and optional Bundle, and Stub.onTransact
 * unparcels them in the same order and calls onResult. ParcelUtils2 supplies the shared null-flag
 * format.
 */
package app.result;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import androidx.annotation.RestrictTo;

/**
 * Second binder interface for delivering results across processes.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface ResultReceiverAidl2 extends IInterface {
    /**
     * Each '$' becomes '.' when the interface loads; this string is both the local-lookup key and
     * the token every call must carry.
     */
    String DESCRIPTOR = "android$support$v4$os$IResultReceiver2".replace('$', '.');

    /**
     * Handles the specified set of results.
     *
     * @param resultCode the result code.
     * @param resultData optional data associated with the result.
     */
    void onResult(int resultCode, Bundle resultData) throws RemoteException;

    abstract class Stub extends Binder implements ResultReceiverAidl2 {
        public static final int TRANSACTION_onResult = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for null and returns the same-process object when it was attached under
         * this descriptor, avoiding parceling; any other binder gets a new Proxy.
         */
        public static ResultReceiverAidl2 asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            final IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof ResultReceiverAidl2) {
                return (ResultReceiverAidl2) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            // The token check applies only to the user call range; the interface query below
            // carries no token and just returns the descriptor.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(descriptor);
            }
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(descriptor);
                return true;
            }
            switch (code) {
                case TRANSACTION_onResult: {
                    // Must mirror Proxy.onResult: int first, then the flag-prefixed Bundle; a null
                    // Bundle arrives as null.
                    int _arg0 = data.readInt();
                    Bundle _arg1 = (Bundle) ParcelUtils2.readNullable(data, Bundle.CREATOR);
                    this.onResult(_arg0, _arg1);
                    return true;
                }
            }
            // Codes other than TRANSACTION_onResult go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements ResultReceiverAidl2 {
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onResult(int resultCode, Bundle resultData) throws RemoteException {
                // Example: onResult(7, null) writes the token, 7 and the flag 0, and the receiver
                // calls onResult(7, null).
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(resultCode);
                    ParcelUtils2.writeNullable(_data, resultData, 0);
                    // FLAG_ONEWAY with no reply Parcel: the sender does not block on the receiver
                    // and reads nothing back.
                    mRemote.transact(Stub.TRANSACTION_onResult, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    // The obtained Parcel is always recycled, including when transact throws
                    // RemoteException.
                    _data.recycle();
                }
            }
        }
    }

    /**
     * Helpers for reading and writing nullable {@link android.os.Parcelable} values.
     */
    class ParcelUtils2 {

        /**
         * Reads a value that may be null, as written by {@link #writeNullable}.
         */
        public static Object readNullable(Parcel source, Parcelable.Creator creator) {
            return readValue(source, creator);
        }

        /**
         * Writes a value that may be null, preceded by a presence flag.
         */
        public static void writeNullable(
                Parcel dest, Parcelable value, int parcelableFlags) {
            writeValue(dest, value, parcelableFlags);
        }

        public static <T> T readValue(Parcel source,
                                      Parcelable.Creator<T> creator) {
            if (source.readInt() != 0) {
                return creator.createFromParcel(source);
            }
            return null;
        }

        public static <T extends Parcelable> void writeValue(Parcel dest, T value,
                                                             int parcelableFlags) {
            // A flag int of 1 or 0 comes before the value so the reader knows whether to call the
            // creator; readValue treats any nonzero flag as present.
            if (value != null) {
                dest.writeInt(1);
                value.writeToParcel(dest, parcelableFlags);
            } else {
                dest.writeInt(0);
            }
        }
    }

    /**
     * Default implementation for ResultReceiverAidl2.
     */
    class DefaultImpl implements ResultReceiverAidl2 {
        /**
         * No binder backs this object; onResult discards its arguments.
         */
        @Override
        public IBinder asBinder() {
            return null;
        }

        /**
         * Ignores the results.
         *
         * @param resultCode the result code.
         * @param resultData optional data associated with the result.
         */
        @Override
        public void onResult(int resultCode, Bundle resultData) throws RemoteException {

        }
    }
}

/*
 * Defines a one-method binder interface for passing an int result code and an optional Bundle
 * between processes. Proxy on the sending side writes a descriptor token, the code, a presence
 * flag and the Bundle into a Parcel and sends it one-way. Stub.onTransact on the receiving side
 * checks the token, reads the fields in the same order and calls onResult. ParcelUtils holds the
 * null-flag encoding both sides share.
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
 * Binder interface through which a {@link ResultReceiver} receives results from another process.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface ResultReceiverAidl extends IInterface {
    /**
     * Built by replacing each '$' with '.'; Proxy writes this token and Stub checks it, so both
     * sides must use the same string or enforceInterface rejects the call.
     */
    String DESCRIPTOR = "android$support$v4$os$IResultReceiver".replace('$', '.');

    /**
     * Handles the specified set of results.
     *
     * @param resultCode the result code.
     * @param resultData optional data associated with the result.
     */
    void onResult(int resultCode, Bundle resultData) throws RemoteException;

    abstract class Stub extends Binder implements ResultReceiverAidl {
        public static final int TRANSACTION_onResult = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null stays null. If the binder lives in this process and was attached under this
         * descriptor, the object itself is returned so calls skip parceling; otherwise a Proxy
         * wraps it.
         */
        public static ResultReceiverAidl asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            final IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof ResultReceiverAidl) {
                return (ResultReceiverAidl) iin;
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
            // Only codes in the user call range carry an interface token; INTERFACE_TRANSACTION
            // lies outside it and is answered without one.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(descriptor);
            }
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(descriptor);
                return true;
            }
            switch (code) {
                case TRANSACTION_onResult: {
                    // Reads in the order Proxy.onResult writes: the int code, then a presence flag
                    // and the Bundle; changing one side alone misreads the data.
                    int _arg0 = data.readInt();
                    Bundle _arg1 = (Bundle) ParcelUtils.readNullable(data, Bundle.CREATOR);
                    this.onResult(_arg0, _arg1);
                    return true;
                }
            }
            // Unknown codes fall back to Binder's own handling.
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements ResultReceiverAidl {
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
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(resultCode);
                    ParcelUtils.writeNullable(_data, resultData, 0);
                    // One-way with a null reply Parcel: the call returns without waiting for the
                    // receiver, and nothing is read back.
                    mRemote.transact(Stub.TRANSACTION_onResult, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    // Recycled in finally so the pooled Parcel is returned even when transact
                    // throws.
                    _data.recycle();
                }
            }
        }
    }

    /**
     * Helpers for reading and writing nullable {@link android.os.Parcelable} values.
     */
    class ParcelUtils {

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
            // Example: a null Bundle is written as the flag 0, so reading yields null without
            // calling the creator; a non-null one is written as 1 followed by its contents.
            if (source.readInt() != 0) {
                return creator.createFromParcel(source);
            }
            return null;
        }

        public static <T extends Parcelable> void writeValue(Parcel dest, T value,
                                                             int parcelableFlags) {
            if (value != null) {
                dest.writeInt(1);
                value.writeToParcel(dest, parcelableFlags);
            } else {
                dest.writeInt(0);
            }
        }
    }

    /**
     * Default implementation for ResultReceiverAidl.
     */
    class DefaultImpl implements ResultReceiverAidl {
        /**
         * Having no binder, this object cannot be passed to another process; onResult drops every
         * result.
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

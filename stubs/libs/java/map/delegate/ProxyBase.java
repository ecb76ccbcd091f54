/*
 * Stand-in for the Play services maps binder proxy base (an internal class of the SDK that its
 * served jars expose under no usable name). The calling side of a delegate: it holds the remote
 * IBinder and the interface descriptor, hands out request parcels that carry the descriptor as
 * their interface token, and transacts them. Only the members the tree's proxies call.
 */
package map.delegate;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class ProxyBase implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected ProxyBase(IBinder remote, String descriptor) {
	this.remote = remote;
	this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
	return this.remote;
    }

    /** A new request parcel, already holding the interface token. */
    protected final Parcel obtainParcel() {
	Parcel data = Parcel.obtain();
	data.writeInterfaceToken(this.descriptor);
	return data;
    }

    /**
     * Sends the request and returns the reply after rethrowing any exception the remote side
     * wrote. The request is recycled here; the caller reads and recycles the reply.
     */
    protected final Parcel transactAndRead(int code, Parcel data) throws RemoteException {
	Parcel reply = Parcel.obtain();
	boolean read = false;
	try {
	    this.remote.transact(code, data, reply, 0);
	    reply.readException();
	    read = true;
	} finally {
	    data.recycle();
	    if (!read) {
		reply.recycle();
	    }
	}
	return reply;
    }

    /** Sends the request, waits for the reply and rethrows its exception; recycles both. */
    protected final void transact(int code, Parcel data) throws RemoteException {
	Parcel reply = Parcel.obtain();
	try {
	    this.remote.transact(code, data, reply, 0);
	    reply.readException();
	} finally {
	    data.recycle();
	    reply.recycle();
	}
    }

    /** Sends the request without waiting for a reply (one-way callbacks). */
    protected final void transactOneway(int code, Parcel data) throws RemoteException {
	try {
	    this.remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
	} finally {
	    data.recycle();
	}
    }
}

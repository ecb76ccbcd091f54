/*
 * Base for the receiving side of the delegates. A Binder attaches itself as the local interface
 * under a descriptor and routes incoming transactions. onTransact sends system codes to Binder and
 * checks the interface token on every other code. Anything still unhandled goes to
 * dispatchTransaction, which subclasses override.
 */
package map.delegate;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class StubBase extends Binder implements IInterface {
    /**
     * Static, so one value is shared by every StubBase subclass.
     */
    public static DefaultImplInterface defaultImpl;

    public StubBase(String descriptor) {
	this.attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
	return this;
    }

    public boolean dispatchTransaction(int code, Parcel in, Parcel out,
	    int flags) throws RemoteException {
	return false;
    }

    @Override
    public boolean onTransact(int code, Parcel in, Parcel out, int flags)
	    throws RemoteException {
	boolean handled;
	// System transaction codes go to Binder; user codes check the interface token first
	if (code > Binder.LAST_CALL_TRANSACTION) {
	    handled = super.onTransact(code, in, out, flags);
	} else {
	    // Throws if the caller's token differs from the attached descriptor, so
	    // dispatchTransaction never sees such a request.
	    in.enforceInterface(this.getInterfaceDescriptor());
	    handled = false;
	}

	if (handled) {
	    return true;
	}

	// Reached for every user code, and for system codes that Binder did not handle.
	return this.dispatchTransaction(code, in, out, flags);
    }
}

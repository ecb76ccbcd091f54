/*
 * Receiving side of OnMarkerDragListener. dispatchTransaction maps codes 1, 2 and 3 to drag start, drag and drag
 * end, each time turning the strong binder in data into a MarkerDelegate with MarkerDelegateStub.asInterface.
 */
package app.maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import map.delegate.MarkerDelegate;
import map.delegate.MarkerDelegateStub;
import map.delegate.StubBase;

public abstract class OnMarkerDragListenerStub extends StubBase implements OnMarkerDragListener {
    public OnMarkerDragListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMarkerDragListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                MarkerDelegate startMarker = MarkerDelegateStub.asInterface(data.readStrongBinder());
                this.onMarkerDragStart(startMarker);
                // The cases break rather than return so that all three share the header write
                // below; the default case returns false before reaching it.
                break;
            case 2:
                MarkerDelegate dragMarker = MarkerDelegateStub.asInterface(data.readStrongBinder());
                this.onMarkerDrag(dragMarker);
                break;
            case 3:
                MarkerDelegate endMarker = MarkerDelegateStub.asInterface(data.readStrongBinder());
                this.onMarkerDragEnd(endMarker);
                break;
            default:
                return false;
        }

        // Reached only for codes 1 to 3, after the matching handler has returned normally.
        reply.writeNoException();
        return true;
    }
}

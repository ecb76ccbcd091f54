/*
 * Receiving side of OnMarkerDragListener. Y maps codes 1, 2 and 3 to drag start, drag and drag
 * end, each time turning the strong binder in data into a b0_2 with c0_2.s0.
 */
package app.maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import map.delegate.b0_2;
import map.delegate.c0_2;
import map.delegate.j_2;

public abstract class OnMarkerDragListenerStub extends j_2 implements OnMarkerDragListener {
    public OnMarkerDragListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMarkerDragListener");
    }

    @Override
    public final boolean Y(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                b0_2 startMarker = c0_2.s0(data.readStrongBinder());
                this.onMarkerDragStart(startMarker);
                // The cases break rather than return so that all three share the header write
                // below; the default case returns false before reaching it.
                break;
            case 2:
                b0_2 dragMarker = c0_2.s0(data.readStrongBinder());
                this.onMarkerDrag(dragMarker);
                break;
            case 3:
                b0_2 endMarker = c0_2.s0(data.readStrongBinder());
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

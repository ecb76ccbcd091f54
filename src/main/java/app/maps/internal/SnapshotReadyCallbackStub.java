/*
 * Receiving side of SnapshotReadyCallback. Y sends code 1 to onSnapshotReady with a Bitmap built
 * from data using Bitmap.CREATOR, and code 2 to onSnapshotFrame with a d_2 from the strong binder.
 * Both cases share one no-exception header write.
 */
package app.maps.internal;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.RemoteException;

import map.delegate.j_2;
import map.delegate.k_2;
import rh.d_2;

public abstract class SnapshotReadyCallbackStub extends j_2 implements SnapshotReadyCallback {
    public SnapshotReadyCallbackStub() {
        super("com.google.android.gms.maps.internal.ISnapshotReadyCallback");
    }

    @Override
    public final boolean Y(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                Bitmap bitmap = k_2.b(data, Bitmap.CREATOR);
                this.onSnapshotReady(bitmap);
                break;
            case 2:
                d_2 frame = d_2.a_2.s0(data.readStrongBinder());
                this.onSnapshotFrame(frame);
                break;
            default:
                return false;
        }

        // Only codes 1 and 2 reach this line; other codes have already returned false.
        reply.writeNoException();
        return true;
    }
}

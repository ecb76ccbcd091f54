/*
 * Receiving side of SnapshotReadyCallback. dispatchTransaction sends code 1 to onSnapshotReady with a Bitmap built
 * from data using Bitmap.CREATOR, and code 2 to onSnapshotFrame with an IObjectWrapper from the strong binder.
 * Both cases share one no-exception header write.
 */
package app.maps.internal;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.RemoteException;

import map.delegate.StubBase;
import map.delegate.ParcelHelper;
import com.google.android.gms.dynamic.IObjectWrapper;

public abstract class SnapshotReadyCallbackStub extends StubBase implements SnapshotReadyCallback {
    public SnapshotReadyCallbackStub() {
        super("com.google.android.gms.maps.internal.ISnapshotReadyCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                Bitmap bitmap = ParcelHelper.readParcelable(data, Bitmap.CREATOR);
                this.onSnapshotReady(bitmap);
                break;
            case 2:
                IObjectWrapper frame = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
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

/*
 * Turns an IBinder into a TileOverlayDelegate. If the binder is local and its attached interface
 * implements the type, that object is returned as is. Any other binder is wrapped in a
 * TileOverlayDelegateProxy.
 */
package map.delegate;

import android.os.IBinder;
import android.os.IInterface;

public abstract class TileOverlayDelegateStub extends StubBase implements
	TileOverlayDelegate {
    public static TileOverlayDelegate asInterface(IBinder binder) {
	if (binder == null) {
	    return null;
	}

	IInterface iInterface = binder
		.queryLocalInterface("com.google.android.gms.maps.model.internal.ITileOverlayDelegate");

	if (iInterface instanceof TileOverlayDelegate) {
	    return (TileOverlayDelegate) iInterface;
	}

	return new TileOverlayDelegateProxy(binder);
    }

    protected TileOverlayDelegateStub() {
	super("com.google.android.gms.maps.model.internal.ITileOverlayDelegate");
    }
}

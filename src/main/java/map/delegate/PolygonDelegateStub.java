/*
 * Turns an IBinder into a PolygonDelegate. A local binder whose attached interface implements the
 * type is returned as is. Any other binder is wrapped in a PolygonDelegateProxy.
 */
package map.delegate;

import android.os.IBinder;
import android.os.IInterface;

public abstract class PolygonDelegateStub extends StubBase implements
	PolygonDelegate {
    public static PolygonDelegate asInterface(IBinder binder) {
	if (binder == null) {
	    return null;
	}

	IInterface iInterface = binder
		.queryLocalInterface("com.google.android.gms.maps.model.internal.IPolygonDelegate");

	if (iInterface instanceof PolygonDelegate) {
	    return (PolygonDelegate) iInterface;
	}

	return new PolygonDelegateProxy(binder);
    }

    protected PolygonDelegateStub() {
	super("com.google.android.gms.maps.model.internal.IPolygonDelegate");
    }
}

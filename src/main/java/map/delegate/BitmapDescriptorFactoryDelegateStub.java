/*
 * Turns an IBinder into a BitmapDescriptorFactoryDelegate. A local binder whose attached interface
 * implements the type is returned as is. Any other binder is wrapped in a
 * BitmapDescriptorFactoryDelegateProxy.
 */
package map.delegate;

import android.os.IBinder;
import android.os.IInterface;

public abstract class BitmapDescriptorFactoryDelegateStub extends StubBase
	implements BitmapDescriptorFactoryDelegate {
    public static BitmapDescriptorFactoryDelegate asInterface(IBinder binder) {
	if (binder == null) {
	    return null;
	}

	IInterface iInterface = binder
		.queryLocalInterface("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");

	if (iInterface instanceof BitmapDescriptorFactoryDelegate) {
	    return (BitmapDescriptorFactoryDelegate) iInterface;
	}

	return new BitmapDescriptorFactoryDelegateProxy(binder);
    }

    protected BitmapDescriptorFactoryDelegateStub() {
	super("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
    }
}

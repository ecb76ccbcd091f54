/*
 * Turns an IBinder into a CircleDelegate. A local binder whose attached interface implements the
 * type is returned as is. Any other binder is wrapped in a CircleDelegateProxy.
 */
package map.delegate;

import android.os.IBinder;
import android.os.IInterface;

public abstract class CircleDelegateStub extends StubBase implements
	CircleDelegate {
    public static CircleDelegate asInterface(IBinder binder) {
	if (binder == null) {
	    return null;
	}

	IInterface iInterface = binder
		.queryLocalInterface("com.google.android.gms.maps.model.internal.ICircleDelegate");

	if (iInterface instanceof CircleDelegate) {
	    return (CircleDelegate) iInterface;
	}

	return new CircleDelegateProxy(binder);
    }

    protected CircleDelegateStub() {
	super("com.google.android.gms.maps.model.internal.ICircleDelegate");
    }
}

/*
 * Stand-in for the receiving side of the Play services maps marker delegate (an internal class of
 * the SDK that its served jars expose under no usable name): asInterface turns an IBinder into a
 * MarkerDelegate, the local object when the binder carries one, else a proxy over the binder.
 */
package map.delegate;

import android.os.IBinder;
import android.os.IInterface;

public abstract class MarkerDelegateStub extends StubBase implements MarkerDelegate {
    private static final String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IMarkerDelegate";

    protected MarkerDelegateStub() {
	super(DESCRIPTOR);
    }

    public static MarkerDelegate asInterface(IBinder binder) {
	if (binder == null) {
	    return null;
	}
	IInterface local = binder.queryLocalInterface(DESCRIPTOR);
	if (local instanceof MarkerDelegate) {
	    return (MarkerDelegate) local;
	}
	return new Proxy(binder);
    }

    private static final class Proxy extends ProxyBase implements MarkerDelegate {
	Proxy(IBinder binder) {
	    super(binder, DESCRIPTOR);
	}
    }
}

/*
 * Stand-in for the sending side of the Play services maps location change callback, which the tree
 * names but no file holds: wraps a binder from another process as a LocationChangeListener under
 * its descriptor.
 */
package app.maps.internal;

import android.os.IBinder;

import map.delegate.ProxyBase;

public final class LocationChangeListenerProxy extends ProxyBase implements LocationChangeListener {
    public LocationChangeListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.IOnLocationChangeListener");
    }
}

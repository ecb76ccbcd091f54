/*
 * Declares the client-based location operations: reading the last location and availability,
 * starting and stopping updates, flushing, and mock-location control. Methods returning
 * PendingResult<Status> complete asynchronously, while getLastLocation and getLocationAvailability
 * return a value directly. FusedLocationClient calls the PendingIntent, flush and mock methods of
 * an instance of this interface, passing the client it gets from asGoogleApiClient().
 */
package location.api;

import android.app.PendingIntent;
import android.location.Location;
import android.os.Looper;

import androidx.annotation.RequiresPermission;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;

@Deprecated
public interface FusedLocationApi {

    @Deprecated
    String ACTION_LOCATION = "com.google.android.location.LOCATION";

    String MOCK_LOCATION = "mockLocation";

    @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
    PendingResult<Status> setMockMode(GoogleApiClient iClient, boolean isMockMode);

    @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
    Location getLastLocation(GoogleApiClient iClient);

    @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
    LocationAvailability getLocationAvailability(GoogleApiClient iClient);

    /**
     * The removal overloads carry no permission annotation. Each one takes the same kind of target
     * as a requestLocationUpdates overload: the PendingIntent, LocationCallback or
     * LocationListener that the updates were requested with.
     */
    PendingResult<Status> removeLocationUpdates(GoogleApiClient iClient, PendingIntent pendingIntent);

    PendingResult<Status> removeLocationUpdates(GoogleApiClient iClient, LocationCallback callback);

    PendingResult<Status> removeLocationUpdates(GoogleApiClient iClient, LocationListener listener);

    @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
    PendingResult<Status> requestLocationUpdates(GoogleApiClient iClient, LocationRequest request, PendingIntent pendingIntent);

    @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
    PendingResult<Status> requestLocationUpdates(GoogleApiClient iClient, LocationRequest request, LocationCallback callback);

    /**
     * The Looper overloads let the caller choose the thread whose Looper delivers callbacks. The
     * LocationCallback overload without a Looper leaves that choice to the implementation.
     */
    @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
    PendingResult<Status> requestLocationUpdates(GoogleApiClient iClient, LocationRequest request, LocationCallback callback, Looper looper);

    @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
    PendingResult<Status> requestLocationUpdates(GoogleApiClient iClient, LocationRequest request, LocationListener listener, Looper looper);

    @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
    PendingResult<Status> setMockLocation(GoogleApiClient iClient, Location location);

    /**
     * Like the removals, flushing has no permission annotation.
     */
    PendingResult<Status> flushLocations(GoogleApiClient iClient);
}

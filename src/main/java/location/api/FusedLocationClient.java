/*
 * Task-based entry point to the location service, bound to LocationServiceApis.API. Last location
 * and availability run as call objects through m. PendingIntent updates, flush and mock operations
 * go to LocationServiceApis.FUSED_LOCATION_API with this client's asGoogleApiClient(), and the
 * returned PendingResult is converted through dh.x_2.c. Listener updates use the GoogleApi
 * listener registry instead: registration stores a ListenerHolder together with a paired
 * unregister call, and removal looks it up by listener key. Updates started through one route must
 * be stopped through that same route.
 */
package location.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.location.Location;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresPermission;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class FusedLocationClient extends GoogleApi<Api.ApiOptions.NoOptions> {

    public static final String VERTICAL_ACCURACY = "verticalAccuracy";

    /**
     * The Activity and Context constructors pass the same API, null options and a fresh com.google.android.gms.common.api.internal.ApiExceptionMapper.
     * They differ only in the first argument given to GoogleApi.
     */
    public FusedLocationClient(@NonNull Activity activity) {
        super(activity, LocationServiceApis.API, null, new com.google.android.gms.common.api.internal.ApiExceptionMapper());
    }

    @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
    public Task<Location> getLastLocation() {
        return this.m(new LastLocationCall(this));
    }

    @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
    public Task<LocationAvailability> getLocationAvailability() {
        return this.m(new LocationAvailabilityCall(this));
    }

    public Task<Void> removeLocationUpdates(PendingIntent pendingIntent) {
        // Stops only updates registered with this PendingIntent through
        // requestLocationUpdates(LocationRequest, PendingIntent). Listener registrations live in
        // the registry and are removed by removeLocationUpdatesByListener.
        return dh.x_2.c(LocationServiceApis.FUSED_LOCATION_API.removeLocationUpdates(this.asGoogleApiClient(), pendingIntent));
    }

    public Task<Void> removeLocationUpdatesByListener(LocationListener listener) {
        // The key is built from the listener instance and the tag
        // LocationListener.class.getSimpleName(). Both must equal those used in
        // requestLocationUpdatesWithListener, or no registration is found.
        return ah.r_2.c(this.doUnregisterEventListener(ListenerHolders.createListenerKey(listener, LocationListener.class.getSimpleName())));
    }

    @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
    public Task<Void> requestLocationUpdates(LocationRequest locationRequest, PendingIntent pendingIntent) {
        return dh.x_2.c(LocationServiceApis.FUSED_LOCATION_API.requestLocationUpdates(this.asGoogleApiClient(), locationRequest, pendingIntent));
    }

    public Task<Void> flushLocations() {
        return dh.x_2.c(LocationServiceApis.FUSED_LOCATION_API.flushLocations(this.asGoogleApiClient()));
    }

    @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
    public Task<Void> requestLocationUpdatesWithListener(LocationRequest request, LocationListener listener, @Nullable Looper looper) {
        // The request is passed through di.f0_2.d1, and the result is what the register call
        // receives.
        di.f0_2 request2 = di.f0_2.d1(request);
        // The holder ties the listener to the value di.o0_2.a returns for looper, which may be
        // null as the annotation allows.
        ListenerHolder holder = ListenerHolders.createListenerHolder(listener, di.o0_2.a(looper), LocationListener.class.getSimpleName());
        // Registration pairs the register call with an unregister call keyed by the same holder's
        // key, so the registry can later undo it with that key.
        return this.doRegisterEventListener(new RegisterListenerCall(this, holder, request2, holder), new UnregisterListenerCall(this, holder.getListenerKey()));
    }

    // Static entry point to newTaskCallback for callers holding a client reference.
    public static di.k_2 createTaskCallback(FusedLocationClient client, TaskCompletionSource taskCompletionSource) {
        return client.newTaskCallback(taskCompletionSource);
    }

    /**
     * Each call returns a new BooleanTaskCallback bound to this client and the given source.
     */
    public final di.k_2 newTaskCallback(TaskCompletionSource<Boolean> taskCompletionSource) {
        return new BooleanTaskCallback(this, taskCompletionSource);
    }

    public FusedLocationClient(@NonNull Context context) {
        super(context, LocationServiceApis.API, null, new com.google.android.gms.common.api.internal.ApiExceptionMapper());
    }

    @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
    public Task<Void> setMockLocation(Location location) {
        return dh.x_2.c(LocationServiceApis.FUSED_LOCATION_API.setMockLocation(this.asGoogleApiClient(), location));
    }

    @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
    public Task<Void> setMockMode(boolean isMock) {
        return dh.x_2.c(LocationServiceApis.FUSED_LOCATION_API.setMockMode(this.asGoogleApiClient(), isMock));
    }

    /**
     * Holds one TaskCompletionSource fixed at construction; q6 passes the received result's
     * Status, together with that source, to ah.r_2.b.
     */
    public static final class StatusCallback extends di.l_2 {
        public final TaskCompletionSource<Void> taskCompletionSource;

        public StatusCallback(TaskCompletionSource<Void> taskCompletionSource) {
            this.taskCompletionSource = taskCompletionSource;
        }

        @Override
        public final void q6(di.e_2 result) {
            ah.r_2.b(result.getStatus(), this.taskCompletionSource);
        }
    }
}

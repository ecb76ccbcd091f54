/*
 * Resolves the device's country ISO code from its location through a process-wide singleton that
 * keeps the first Context it receives. getOrCreateInstance must run before any other companion
 * call, because the permission check and Geocoder both use that stored context.
 * getRegionFromLocationService checks permissions, then tries the last known fix if location is
 * available. Otherwise it waits up to three seconds for one fresh update, then reverse-geocodes
 * the coordinates. Every failure path logs and returns null instead of throwing to the caller.
 */
package to.valreza.android.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.os.Looper
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.tasks.await
import kotlin.coroutines.resume

/**
 * 获取定位服务
 */
class ValrezaLocation(private val context: Context) {

    companion object {
        const val TAG = "ValrezaLocation"

        private val LOCATION_PERMISSIONS = listOf(
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION",
        )

        @Volatile
        private var INSTANCE: ValrezaLocation? = null

        /**
         * Double-checked locking: the volatile read skips the lock once INSTANCE is set, and the
         * second check inside synchronized stops two threads from building two instances. A later
         * call with a different context still returns the first instance.
         */
        fun getOrCreateInstance(context: Context): ValrezaLocation =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: ValrezaLocation(context).also { INSTANCE = it }
            }

        /**
         * Throws when getOrCreateInstance has not been called yet; callers inside try blocks turn
         * this into a null result.
         */
        private fun requireContext(): Context =
            INSTANCE?.context
                ?: throw IllegalArgumentException("valrezaLocation is not initialized")

        /**
         * True when the system suggests showing a rationale for either permission; it does not
         * query whether either is granted.
         */
        fun hasLocationPermission(activity: Activity): Boolean =
            LOCATION_PERMISSIONS.any { permission ->
                ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
            }

        /**
         * list of missing permissions
         */
        fun getMissingPermissions(): List<String> =
            LOCATION_PERMISSIONS.filter { permission ->
                ContextCompat.checkSelfPermission(requireContext(), permission) !=
                    PackageManager.PERMISSION_GRANTED
            }

        /**
         * if there is no missing permission
         */
        fun hasMissingPermissions(): Boolean = getMissingPermissions().isEmpty()

        /**
         * get country iso code (cc) from location
         * @param long longitude
         * @param lat latitude
         */
        private fun getCountryCode(lat: Double, long: Double): String? =
            try {
                // Asks for up to five addresses and takes the first one with a non-null country
                // code. An empty or null result yields null. It runs on the caller's IO dispatcher
                // because the lookup can block.
                Geocoder(requireContext())
                    .getFromLocation(lat, long, 5)
                    ?.filterNotNull()
                    ?.mapNotNull { it.countryCode }
                    ?.firstOrNull()
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "get current region from location error", e)
                ValrezaSentry.capture(e)
                null
            }

        /**
         * get region (country iso code) from location service
         */

        suspend fun getRegionFromLocationService(): String? = withContext(Dispatchers.IO) {
            try {
                val fusedLocationClient =
                    LocationServices.getFusedLocationProviderClient(requireContext())

                // Returns null unless both permissions are granted, since hasMissingPermissions is
                // true only when the missing list is empty.
                if (!hasMissingPermissions()) {
                    Log.info(TAG, "location permission denied")
                    return@withContext null
                }

                val locationAvailability = fusedLocationClient.locationAvailability.await()
                    ?: return@withContext null

                // The cached last location is used only when availability is reported. Both
                // unavailability and a null last location fall through to the run block below.
                val location = if (locationAvailability.isLocationAvailable) {
                    fusedLocationClient.lastLocation.await().also {
                        Log.debug(TAG, "get last location, location: $it")
                    }
                } else {
                    null
                } ?: run {
                    // Requests updates every 1000 ms but waits at most 3000 ms for the first one.
                    LocationRequest.create()?.apply {
                        interval = 1000
                    }?.let { fusedLocationRequest ->
                        requestLocationUpdatesOnce(
                            fusedLocationClient = fusedLocationClient,
                            locationRequest = fusedLocationRequest,
                            timeoutInMillis = 3000,
                        )
                    }.also { Log.debug(TAG, "get location update once, location: $it") }
                } ?: return@withContext null

                // Reached only with a non-null location; getCountryCode handles its own errors.
                getCountryCode(
                    lat = location.latitude,
                    long = location.longitude,
                ).also { Log.debug(TAG, "get region from location: $it") }
            } catch (e: Exception) {
                // Catches anything thrown above, including the uninitialized-context error, so
                // callers only ever see null on failure.
                Log.errorWithThrowable(TAG, "get region from location error", e)
                ValrezaSentry.capture(e)
                null
            }
        }

        const val REQUEST_CODE = 2001

        /**
         * Get the location programmatically.
         */
        private suspend fun requestLocationUpdatesOnce(
            fusedLocationClient: FusedLocationProviderClient,
            locationRequest: LocationRequest,
            timeoutInMillis: Long,
        ): Location? {
            // Declared outside the timeout block so the finally clause can unregister the callback
            // whether the wait completes, times out or fails.
            var locationCallback: LocationCallback? = null
            // try-catch block to handle timeout exceptions
            return try {
                withTimeout(timeoutInMillis) {
                    suspendCancellableCoroutine { cont ->
                        val callback = object : LocationCallback() {
                            override fun onLocationResult(locationResult: LocationResult) {
                                Log.debug(TAG, "onLocationResult: $locationResult")
                                // Resumes with the result's last location, which may be null,
                                // ending the wait on the first delivered result.
                                cont.resume(locationResult?.lastLocation)
                            }
                        }
                        locationCallback = callback
                        // Callbacks arrive on the main looper while the coroutine itself is
                        // suspended on the IO dispatcher.
                        fusedLocationClient.requestLocationUpdates(
                            locationRequest,
                            callback,
                            Looper.getMainLooper(),
                        )
                    }
                }
            } catch (e: TimeoutCancellationException) {
                // No fix within the time limit is an expected outcome, so it is logged as a
                // warning and not passed to ValrezaSentry.captureException.
                Log.warnWithThrowable(TAG,  "request location update timeout cancellation", e)
                null
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "request location update failed", e)
                ValrezaSentry.capture(e)
                null
            } finally {
                // Always unregisters, so no further updates reach a coroutine that has already
                // resumed or been cancelled.
                locationCallback?.let { fusedLocationClient.removeLocationUpdates(it) }
            }

        }

    }
}

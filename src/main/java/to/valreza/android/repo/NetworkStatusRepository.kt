/*
 * Tracks internet connectivity through one ConnectivityManager network callback, registered when
 * the process-wide instance is built, and passes each event to weakly held listeners. getOrCreate
 * must run with a Context before getInstance or the static isConnected, which throw otherwise.
 * awaitConnected builds on the listener set: it registers a ConnectivityWaiter, checks the current
 * state again, can start a timeout coroutine, and suspends until the waiter or the timeout
 * completes the shared deferred.
 */
package to.valreza.android.repo

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay

import to.valreza.android.utils.valrezaLaunchWithStart
import to.valreza.android.utils.Log

class NetworkStatusRepository private constructor(private val context: Context) {

    /**
     * Weak references let a listener that nothing else holds be garbage collected. Cleared entries
     * are pruned only in removeConnectivityEventListener.
     */
    private val listeners: MutableSet<WeakReference<ConnectionListener>> = mutableSetOf()

    init {
        Log.info(TAG, "init listeners")
        val cm = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)
        // If the service is not a ConnectivityManager, no callback is registered and listeners are
        // never notified.
        cm?.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build(),
            object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    notifyListeners(true)
                }

                override fun onUnavailable() {
                    notifyListeners(false)
                }

                override fun onLost(network: Network) {
                    notifyListeners(false)
                }
            }
        )
        Log.info(TAG, "register network callback")
    }

    fun addConnectivityEventListener(listener: ConnectionListener) {
        synchronized(this) {
            listeners.add(WeakReference(listener))
        }
    }

    /**
     * Returns true at once when already connected. Otherwise it returns true on a connect event,
     * or false once timeout milliseconds pass first. A null timeout waits without limit.
     */
    suspend fun awaitConnected(timeout: Long? = null, tag: String? = null): Boolean {
        if (isConnected()) {
            return true
        }

        val deferred = CompletableDeferred<Boolean>()
        val waiter = ConnectivityWaiter(tag, deferred)
        addConnectivityEventListener(waiter)
        // Removes the waiter whichever path completes the deferred, so it does not stay in the
        // set.
        deferred.invokeOnCompletion {
            removeConnectivityEventListener(waiter)
        }

        // Connectivity may have come up while the listener was being registered
        if (isConnected()) {
            // Completing the deferred here also runs the removal registered above.
            if (!deferred.isCompleted) deferred.complete(true)
            return true
        }

        // Completes the wait with false once the timeout has elapsed
        val timeoutJob = if (timeout != null) {
            // For example, a timeout of 5000 completes the deferred with false after five seconds
            // unless a connect event came first. Cancellation is the normal outcome when the wait
            // ends early.
            CoroutineScope(Dispatchers.Default).valrezaLaunchWithStart {
                try {
                    delay(timeout)
                    if (!deferred.isCompleted) deferred.complete(false)
                } catch (e: CancellationException) {
                    Log.verboseWithThrowable(TAG, "timeout canceled", e)
                } catch (e: Exception) {
                    Log.errorWithThrowable(TAG, "failed to timeout", e)
                }
            }
        } else null
        val result = deferred.await()
        try {
            // Stops the pending delay once the result is known.
            timeoutJob?.cancel()
        } catch (e: Exception) {

        }
        return result
    }


    /**
     * Checks the transports of the active network, not its internet capability. Cellular, Wi-Fi,
     * Ethernet or Bluetooth counts as connected. A missing network or missing capabilities gives
     * false.
     */
    fun isConnected(): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork ?: return false
        val cap = cm.getNetworkCapabilities(network) ?: return false
        return cap.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                cap.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                cap.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                cap.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
    }

    fun notifyListeners(v: Boolean) {
        val listeners = synchronized(this) {
            if (this.listeners == null) {
                Log.info(TAG, "listener set is null")
            }
            // The set is copied under the lock, so callbacks run outside the lock and can add or
            // remove listeners while the loop runs.
            val listeners = this.listeners.toList()
            if (listeners == null) {
                Log.info(TAG, "listener list is null")
            }
            listeners
        }

        listeners.forEach { ref ->
            if (ref == null) {
                Log.info(TAG, "listener weak ref is null")
            }
            // References that have already been cleared are skipped.
            ref.get()?.onConnectionChanged(v)
        }
    }

    fun removeConnectivityEventListener(listener: ConnectionListener) {
        synchronized(this) {
            // This also prunes cleared references. ConnectivityWaiter does not override equals, so
            // a waiter matches only itself.
            listeners.removeAll { it.get() == null || it.get() == listener }
        }
    }

    companion object {
        const val TAG = "NetworkStatusRepository"

        @Volatile
        private var instance: NetworkStatusRepository? = null

        fun getOrCreate(applicationContext: Context): NetworkStatusRepository {
            // Double-checked locking on the volatile field keeps only the first caller's context;
            // contexts passed in later calls are ignored.
            return instance ?: synchronized(this) {
                instance ?: NetworkStatusRepository(applicationContext).apply {
                    instance = this
                }
            }
        }

        fun getInstance(): NetworkStatusRepository {
            return instance ?: throw IllegalStateException("Repository Not Initialized")
        }

        fun isConnected() = getInstance().isConnected()

    }
}

/*
 * A connection listener that completes its deferred with true on the first connected event;
 * disconnect events are only logged, so this listener never completes it with false.
 */
package to.valreza.android.repo

import kotlinx.coroutines.CompletableDeferred

import to.valreza.android.utils.Log

class ConnectivityWaiter(private val tag: String?, private val deferred: CompletableDeferred<Boolean>) :
    ConnectionListener {
    override fun onConnectionChanged(isConnected: Boolean) {
        Log.verbose(NetworkStatusRepository.TAG, "onNetworkConnectivityChanged($tag) $isConnected")
        if (isConnected) {
            deferred.complete(true)
        }
    }
}

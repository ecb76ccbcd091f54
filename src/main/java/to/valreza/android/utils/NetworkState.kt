/*
 * Holds a load status with an optional message. success and running return shared instances, while
 * failed builds a new state carrying its message on each call.
 */
package to.valreza.android.utils

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class NetworkState(val status: NetworkStatus, val msg: String? = null) {
    companion object {
        val SUCCESS = NetworkState(NetworkStatus.SUCCESS)
        val RUNNING = NetworkState(NetworkStatus.RUNNING)

        fun success(): NetworkState {
            return SUCCESS
        }

        fun failed(msg: String?): NetworkState {
            return NetworkState(NetworkStatus.FAILED, msg)
        }

        fun running(): NetworkState {
            return RUNNING
        }
    }
}

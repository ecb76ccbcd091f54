/*
 * Three states for an operation: running, succeeded or failed.
 */
package to.valreza.android.utils

enum class NetworkStatus {
    RUNNING,
    SUCCESS,
    FAILED,
}

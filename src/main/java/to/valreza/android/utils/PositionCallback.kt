/*
 * Callback that passes one integer position to whoever implements it.
 */
package to.valreza.android.utils

interface PositionCallback {
    fun onPosition(pos: Int)
}

/*
 * Holds a width and a height layout parameter value for one view.
 */
package to.valreza.android.utils

data class OrientationLayoutParams(
    val widthLayoutParams: Int,
    val heightLayoutParams: Int
)

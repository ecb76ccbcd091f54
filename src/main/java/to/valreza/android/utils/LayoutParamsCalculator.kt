/*
 * Picks width and height layout params by comparing the content's aspect ratio with the device's,
 * and returns null when either content dimension is unknown.
 */
package to.valreza.android.utils

import android.view.ViewGroup

object LayoutParamsCalculator {

    val TAG = LayoutParamsCalculator::class.simpleName

    // Content at least as wide (relative to its height) as the device fills the width, otherwise the height.
    fun calculateLayoutParams(
        contentWidth: Int?,
        contentHeight: Int?,
        deviceWidth: Int,
        deviceHeight: Int,
        deviceOrientation: Int,
    ): OrientationLayoutParams? {
        if (contentWidth == null || contentHeight == null) {
            return null
        }

        val deviceRatio = deviceWidth.toFloat() / deviceHeight
        val contentRatio = contentWidth.toFloat() / contentHeight

        // Example: a 1080x1920 device gives 0.5625, and 1920x1080 content gives 1.78, so the width
        // fills and the height wraps; equal ratios also take this branch.
        val isWiderThanDevice = contentRatio >= deviceRatio

        return if (isWiderThanDevice) {
            OrientationLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        } else {
            OrientationLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
            )
        }
    }
}

/*
 * Converts density-independent pixels to pixels for a context's display, and reads the status
 * bar's height from the system dimension (0 when the system has none).
 */
package util

import android.content.Context
import android.util.TypedValue
import kotlin.math.roundToInt

object DimensionUtils {
    @JvmStatic
    fun dpToPx(dp: Float, context: Context): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    @JvmStatic
    fun dpToPxInt(dp: Float, context: Context): Int = dpToPx(dp, context).roundToInt()

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resId > 0) context.resources.getDimensionPixelSize(resId) else 0
    }
}

/*
 * Returns 0 for screens taller than 16:9 (1080×2340 gives about 2.17, above 1.78). Otherwise it
 * returns the given height, including at exactly 16:9.
 */
package to.valreza.android.ui.live

import android.app.Activity
import logging.AppLogger

fun Activity.statusBarHeightForAspectRatio(statusBarHeight: Int): Int {
    val displayMetrics = resources.displayMetrics
    val aspectRatio = displayMetrics.heightPixels.toFloat() / displayMetrics.widthPixels
    val isAspectRatioGreaterThan16by9 = aspectRatio > 16.0 / 9.0
    AppLogger.log("isAspectRatioGreaterThan16by9Test $aspectRatio")
    return if (isAspectRatioGreaterThan16by9) 0 else statusBarHeight
}

/*
 * Converts dp values to pixels by display density; for example, 10f at density 2.75 gives 27.5, or
 * 27 as an Int.
 */
package to.valreza.android.utils

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

@Composable
fun Float.toPixel(): Float {
    val context = LocalContext.current
    return this * context.resources.displayMetrics.density
}

fun Float.toPixelInt(context: Context): Int {
    return (this * context.resources.displayMetrics.density).toInt()
}

/*
 * The sizes of the system bars as the current composition sees them: the status bar at the top
 * and the navigation bar at the bottom, in dp, read from the window insets.
 */
package systembars

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

data class SystemBarInfo(
    val statusBarHeight: Dp,
    val navigationBarHeight: Dp,
)

@Composable
fun systemBarInfo(): SystemBarInfo {
    val density = LocalDensity.current
    val statusBarPx = WindowInsets.statusBars.getTop(density)
    val navigationBarPx = WindowInsets.navigationBars.getBottom(density)
    return with(density) { SystemBarInfo(statusBarPx.toDp(), navigationBarPx.toDp()) }
}

/*
 * The status bar height of the given system bar sizes, for padding content below the status bar.
 */
package insets

import androidx.compose.ui.unit.Dp
import systembars.SystemBarInfo

fun statusBarHeight(systemBarInfo: SystemBarInfo): Dp = systemBarInfo.statusBarHeight

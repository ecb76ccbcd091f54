/*
 * Converts a dp size into sp at the current density without the user's font scale, so text set
 * with it keeps the same size on screen whatever the system font size is.
 */
package dimens

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

@Composable
fun dpToSp(dp: Dp): TextUnit = with(LocalDensity.current) { dp.toSp() }

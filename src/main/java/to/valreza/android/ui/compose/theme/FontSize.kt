/*
 * Font sizes that ignore the user's font scale: the size is taken as dp and turned into sp at the
 * current density, so text inside fixed-size buttons and chips keeps its size. dpToSp does the same
 * for a measured width or height with the density and font scale the caller read.
 */
package to.valreza.android.ui.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

val Int.fixedSp: TextUnit
    @Composable get() = with(LocalDensity.current) { this@fixedSp.dp.toSp() }

@Composable
fun fixedSp(size: Int): TextUnit = size.fixedSp

fun dpToSp(dp: Dp, density: Density, fontScale: Float): TextUnit =
    (with(density) { dp.toPx() } / (density.density * fontScale)).sp

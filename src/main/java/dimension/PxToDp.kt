/*
 * Converts a length in pixels to its value in dp for the given density; the composition form
 * takes the density of the current composition.
 */
package dimension

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density

fun Int.pxToDp(density: Density): Float = with(density) { this@pxToDp.toDp().value }

@Composable
fun Int.pxToDpInComposition(): Float = pxToDp(LocalDensity.current)

/*
 * A size given in dp as the sp of the current density, for text-sized placeholders such as the
 * inline labels after a profile name.
 */
package dimensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

@Composable
fun dpToSp(dp: Int): TextUnit = with(LocalDensity.current) { dp.dp.toSp() }

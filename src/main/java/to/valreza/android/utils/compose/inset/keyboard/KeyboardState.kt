/*
 * Reports whether the IME covers any bottom inset, as a State refreshed by rememberUpdatedState on
 * each recomposition, so it stays true while the keyboard animates.
 */
package to.valreza.android.utils.compose.inset.keyboard

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalDensity

@Composable
fun ImeVisibleAsState(): State<Boolean> {
    val density = LocalDensity.current
    return rememberUpdatedState(WindowInsets.ime.getBottom(density) > 0)
}

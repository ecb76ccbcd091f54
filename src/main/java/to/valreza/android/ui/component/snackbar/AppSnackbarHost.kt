/*
 * Material3 snackbar hosts for Compose screens. AppSnackbarHost draws each snackbar in the style of
 * its SnackbarType (default, error or success) when it was shown with ValrezaSnackbarVisuals, and
 * draws nothing for other visuals. DefaultValrezaSnackbar draws ValrezaSnackbarVisuals by their
 * type too, and any other message in the plain style.
 */
package to.valreza.android.ui.component.snackbar

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun AppSnackbarHost(state: SnackbarHostState, modifier: Modifier = Modifier) {
    SnackbarHost(
        hostState = state,
        modifier = modifier,
        snackbar = ComposableSingletons.Snackbar.snackbarContent
    )
}

@Composable
fun DefaultValrezaSnackbar(state: SnackbarHostState, modifier: Modifier = Modifier) {
    ValrezaSnackbarHost(hostState = state, modifier = modifier)
}

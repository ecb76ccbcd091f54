/*
 * Adds a SnackbarType to Material3 snackbar visuals so a host can style each snackbar by its kind.
 */
package to.valreza.android.ui.component.snackbar

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals
import androidx.compose.runtime.Stable

/**
 * Defaults give a short snackbar with no action and no dismiss button, but snackbarType must
 * always be given.
 */
@Stable
data class ValrezaSnackbarVisuals(
    override val message: String,
    override val actionLabel: String? = null,
    override val withDismissAction: Boolean = false,
    override val duration: SnackbarDuration = SnackbarDuration.Short,
    val snackbarType: SnackbarType
) : SnackbarVisuals

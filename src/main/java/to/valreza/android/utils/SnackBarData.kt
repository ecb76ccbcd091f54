/*
 * Immutable snackbar request: the message text plus optional clickable text, duration and action,
 * each null by default.
 */
package to.valreza.android.utils

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class SnackBarData(
    val content: String,
    val clickableText: String? = null,
    val duration: SnackBarDuration? = null,
    val action: SnackBarAction? = null
)

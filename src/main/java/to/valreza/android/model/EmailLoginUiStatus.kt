/*
 * Two-state status for the email login screen: Ready for input, or Loading.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
sealed class EmailLoginUiStatus {
    @StabilityInferred(parameters = 0)
    object Ready : EmailLoginUiStatus()

    @StabilityInferred(parameters = 0)
    object Loading : EmailLoginUiStatus()
}

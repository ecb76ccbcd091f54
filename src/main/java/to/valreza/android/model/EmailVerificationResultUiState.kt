/*
 * Screen state for the verification result, holding only the shared Unit result and an optional
 * alert.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class EmailVerificationResultUiState(
    override val result: Unit? = null,
    override val alertMessage: SimpleUiStateAlert? = null,
): SimpleUiStateBase<Unit>(result, alertMessage)

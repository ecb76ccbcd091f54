/*
 * Backing data for the all-complete screen: the current user and the step.
 */
package to.valreza.android.ui.model.quareLin.completeAll

import to.valreza.android.model.AuthUser

data class QuareLinCompleteAllUiData(
    val me: AuthUser? = null,
    val step: QuareLinCompleteAllStep = QuareLinCompleteAllStep.INIT
) {
    /**
     * Keeps only step, so me never reaches the UI state.
     */
    fun toUiState() : QuareLinCompleteAllUiState {
        return QuareLinCompleteAllUiState(
            step = step
        )
    }
}

/*
 * UI-facing state of the all-complete screen, which exposes only the step.
 */
package to.valreza.android.ui.model.quareLin.completeAll

data class QuareLinCompleteAllUiState(
    val step: QuareLinCompleteAllStep = QuareLinCompleteAllStep.INIT
)

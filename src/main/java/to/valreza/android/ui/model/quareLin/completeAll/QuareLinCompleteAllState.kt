/*
 * Contract for the all-complete screen's holder: StateFlows for uiState and a nullable sideEffect,
 * intents through onIntent, plus setSideEffectHandled.
 */
package to.valreza.android.ui.model.quareLin.completeAll

import kotlinx.coroutines.flow.StateFlow

interface QuareLinCompleteAllState {
    val sideEffect: StateFlow<QuareLinCompleteAllSideEffect?>
    val uiState: StateFlow<QuareLinCompleteAllUiState>
    fun onIntent(intent: QuareLinCompleteAllUiIntent)
    fun setSideEffectHandled()
}

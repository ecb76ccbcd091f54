/*
 * Contract for the completion screen's holder: it exposes uiState and a nullable sideEffect flow,
 * and takes intents through onIntent.
 */
package to.valreza.android.ui.model.quareLin.complete

import kotlinx.coroutines.flow.StateFlow

interface QuareLinCompleteState {
    val sideEffect: StateFlow<QuareLinCompleteSideEffect?>
    val uiState: StateFlow<QuareLinCompleteUiState>
    fun onIntent(intent: QuareLinCompleteUiIntent)
    fun setSideEffectHandled()
}

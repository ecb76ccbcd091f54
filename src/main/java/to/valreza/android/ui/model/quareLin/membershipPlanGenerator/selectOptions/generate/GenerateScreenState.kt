/*
 * Contract for the generate screen's state holder. Screens observe uiState, send actions through
 * onIntent, and read the nullable sideEffect and uiMessageEvent, then call the matching handled
 * method.
 */
package to.valreza.android.ui.model.quareLin.membershipPlanGenerator.selectOptions.generate

import kotlinx.coroutines.flow.StateFlow

import to.valreza.android.model.DefaultUiStateMessageEvent

interface GenerateScreenState {
    val uiState: StateFlow<GenerateUiState>
    val sideEffect: StateFlow<GenerateSideEffect?>
    val uiMessageEvent: StateFlow<DefaultUiStateMessageEvent?>

    fun onIntent(intent: GenerateUiIntent)
    fun setSideEffectHandled()
    fun setMessageEventHandled()
}

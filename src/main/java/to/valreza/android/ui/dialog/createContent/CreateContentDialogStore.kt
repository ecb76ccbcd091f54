/*
 * Contract the dialog view uses to observe state and side effects, send intents, and acknowledge
 * each handled side effect.
 */
package to.valreza.android.ui.dialog.createContent

import kotlinx.coroutines.flow.StateFlow

interface CreateContentDialogStore {
    val uiState: StateFlow<CreateContentDialogUiState>
    val sideEffect: StateFlow<CreateContentDialogSideEffect?>
    fun handleIntent(intent: CreateContentDialogIntent)
    fun setSideEffectHandled()
}

/*
 * The contract that a profile editor screen observes and drives: flows for pending side effects,
 * messages and rendered UI state, Compose text states for the three inputs, and intent dispatch.
 */
package to.valreza.android.ui.model.quareLin.profileEditor

import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue

import kotlinx.coroutines.flow.StateFlow

import to.valreza.android.model.DefaultUiStateMessageEvent
import to.valreza.android.ui.model.setting.creatorProfileEditor.CreatorProfileEditorUiIntent

interface QuareLinCreatorProfileEditorState {
    val sideEffect: StateFlow<QuareLinCreatorProfileEditorSideEffect?>
    val uiMessageEvent: StateFlow<DefaultUiStateMessageEvent?>
    val uiState: StateFlow<QuareLinCreatorProfileEditorUiState>

    val nicknameInput: State<TextFieldValue>
    val usernameInput: State<TextFieldValue>
    val bioInput: State<TextFieldValue>

    fun onIntent(intent: CreatorProfileEditorUiIntent)

    /**
     * The observer calls these after acting on a non-null side effect or message, so that the same
     * one-shot event is not acted on again.
     */
    fun setSideEffectHandled()
    fun setMessageEventHandled()
}

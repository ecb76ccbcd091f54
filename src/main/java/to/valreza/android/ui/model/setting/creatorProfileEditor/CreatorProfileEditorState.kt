/*
 * Defines what the profile editor exposes to its screen: UI state, a nullable side effect and a
 * nullable message event, three text-field values, and onIntent for the screen's input.
 */
package to.valreza.android.ui.model.setting.creatorProfileEditor

import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue

import kotlinx.coroutines.flow.StateFlow

import to.valreza.android.model.DefaultUiStateMessageEvent

internal interface CreatorProfileEditorState {
    val uiState: StateFlow<CreatorProfileEditorUiState>

    /**
     * Nullable, so null can stand for no pending effect; setSideEffectHandled pairs with this
     * stream.
     */
    val sideEffect: StateFlow<CreatorProfileEditorSideEffect?>

    val uiMessageEvent: StateFlow<DefaultUiStateMessageEvent?>

    val nicknameInput: State<TextFieldValue>

    val bioInput: State<TextFieldValue>

    val usernameInput: State<TextFieldValue>

    fun onIntent(intent: CreatorProfileEditorUiIntent)

    fun setSideEffectHandled()

    fun setMessageEventHandled()
}

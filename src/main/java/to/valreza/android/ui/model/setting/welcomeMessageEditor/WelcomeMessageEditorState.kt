/*
 * Contract for the welcome message editor's state holder: it exposes UI state, the text field
 * value, a pending message event and a nullable side effect, and takes user actions through
 * onIntent.
 */
package to.valreza.android.ui.model.setting.welcomeMessageEditor

import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.flow.StateFlow
import to.valreza.android.model.DefaultUiStateMessageEvent

interface WelcomeMessageEditorState {
    val uiState: StateFlow<WelcomeMessageEditorUiState>

    val messageTextInput: State<TextFieldValue>

    val uiMessageEvent: StateFlow<DefaultUiStateMessageEvent?>
    /**
     * Call after a message event has been shown.
     */
    fun setMessageEventHandled()

    val sideEffect: StateFlow<WelcomeMessageEditorSideEffect?>
    /**
     * Call after a side effect has been acted on.
     */
    fun setSideEffectHandled()

    fun onIntent(intent: WelcomeMessageEditorUiIntent)
}

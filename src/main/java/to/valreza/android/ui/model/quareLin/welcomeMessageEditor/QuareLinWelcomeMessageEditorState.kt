/*
 * Declares the contract the editor screen works against. The screen observes uiState, message
 * events and side effects, and sends user actions through onIntent. It marks each event or effect
 * as handled once it has been consumed. The text field binds to messageTextInput, which is kept
 * apart from uiState.
 */
package to.valreza.android.ui.model.quareLin.welcomeMessageEditor

import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue

import kotlinx.coroutines.flow.StateFlow

import to.valreza.android.model.DefaultUiStateMessageEvent
import to.valreza.android.ui.model.setting.welcomeMessageEditor.WelcomeMessageEditorUiIntent

interface QuareLinWelcomeMessageEditorState {

    val uiState: StateFlow<QuareLinWelcomeMessageEditorUiState>

    val uiMessageEvent: StateFlow<DefaultUiStateMessageEvent?>

    fun setMessageEventHandled()

    val sideEffect: StateFlow<QuareLinWelcomeMessageEditorSideEffect?>

    fun setSideEffectHandled()

    /**
     * The intent type comes from the shared setting editor package, not this creator setting
     * package.
     */
    fun onIntent(intent: WelcomeMessageEditorUiIntent)

    val messageTextInput: State<TextFieldValue>
}

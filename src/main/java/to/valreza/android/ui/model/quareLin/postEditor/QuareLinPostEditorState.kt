/*
 * Post editor contract: UI state, messages and side effects arrive as StateFlows, while the
 * content text is a Compose State of TextFieldValue so selection travels with the text; intents go
 * through onIntent.
 */
package to.valreza.android.ui.model.quareLin.postEditor

import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue

import kotlinx.coroutines.flow.StateFlow

import to.valreza.android.model.DefaultUiStateMessageEvent

interface QuareLinPostEditorState {
    val uiMessageEvent: StateFlow<DefaultUiStateMessageEvent?>

    val sideEffect: StateFlow<QuareLinPostEditorSideEffect?>

    val contentInput: State<TextFieldValue>

    val uiState: StateFlow<QuareLinPostEditorUiState>

    fun onIntent(intent: QuareLinPostEditorUiIntent)

    fun setMessageEventHandled()

    fun setSideEffectHandled()
}

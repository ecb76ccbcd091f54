/*
 * The welcome-message editor as its fragment hosts it: reads the current text, ui state and
 * message event from the State holders it is given and draws SettingWelcomeMessageEditorScreen,
 * sending intents and the handled-message call to the editor state and the close tap to the
 * caller.
 */
package to.valreza.android.ui.setting.chatSetting.welcomeMessage

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import to.valreza.android.model.DefaultUiStateMessageEvent
import to.valreza.android.ui.model.setting.welcomeMessageEditor.WelcomeMessageEditorState
import to.valreza.android.ui.model.setting.welcomeMessageEditor.WelcomeMessageEditorUiState

@Composable
fun WelcomeMessageEditorContent(
    messageTextInput: State<TextFieldValue>,
    uiState: State<WelcomeMessageEditorUiState>,
    editorState: WelcomeMessageEditorState,
    uiMessageEvent: State<DefaultUiStateMessageEvent?>,
    onClickCloseButton: () -> Unit,
) {
    SettingWelcomeMessageEditorScreen(
        messageTextInput = messageTextInput.value,
        uiState = uiState.value,
        onClickCloseButton = onClickCloseButton,
        onIntent = editorState::onIntent,
        event = uiMessageEvent.value,
        setUiMessageEventHandled = editorState::setMessageEventHandled,
    )
}

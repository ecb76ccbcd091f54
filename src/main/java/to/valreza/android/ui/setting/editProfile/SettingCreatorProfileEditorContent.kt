/*
 * The creator profile editor as its fragment hosts it: draws SettingCreatorProfileEditorScreen
 * with the given inputs, ui state and message event, and sends intents and the handled-message
 * call to the editor state of the parent fragment.
 */
package to.valreza.android.ui.setting.editProfile

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.TextFieldValue
import to.valreza.android.model.DefaultUiStateMessageEvent
import to.valreza.android.ui.model.setting.creatorProfileEditor.CreatorProfileEditorUiState

@Composable
internal fun SettingCreatorProfileEditorContent(
    nicknameInput: TextFieldValue,
    usernameInput: TextFieldValue,
    bioInput: TextFieldValue,
    uiState: CreatorProfileEditorUiState,
    parentFragment: SettingCreatorProfileEditorFragment,
    messageEvent: DefaultUiStateMessageEvent?,
) {
    SettingCreatorProfileEditorScreen(
        nicknameInput = nicknameInput,
        usernameInput = usernameInput,
        bioInput = bioInput,
        uiState = uiState,
        onIntent = parentFragment.state::onIntent,
        event = messageEvent,
        setUiMessageEventHandled = parentFragment.state::setMessageEventHandled,
    )
}

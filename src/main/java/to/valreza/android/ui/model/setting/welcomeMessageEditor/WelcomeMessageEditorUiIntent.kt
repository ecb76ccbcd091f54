/*
 * User actions passed to onIntent: a text edit with the full TextFieldValue, a picked local media
 * item, the camera or album choice from the media dialog, and submit.
 */
package to.valreza.android.ui.model.setting.welcomeMessageEditor

import androidx.compose.ui.text.input.TextFieldValue
import to.valreza.android.ui.model.media.SelectedMedia

sealed class WelcomeMessageEditorUiIntent {
    data class OnMessageTextChanged(val value: TextFieldValue): WelcomeMessageEditorUiIntent()

    data class OnSelectedLocalMedia(val media: SelectedMedia): WelcomeMessageEditorUiIntent()

    object OnClickSelectMediaDialogAlbum: WelcomeMessageEditorUiIntent()

    object OnClickSelectMediaDialogCamera: WelcomeMessageEditorUiIntent()

    object Submit: WelcomeMessageEditorUiIntent()
}

/*
 * Defines the closed set of user actions the creator profile editor can raise: picking a cover or
 * profile image source, receiving the chosen image, editing the nickname, username and bio, asking
 * for validation, submitting and quitting. Each action is one subtype, and any data it needs
 * travels as its fields.
 */
package to.valreza.android.ui.model.setting.creatorProfileEditor

import androidx.compose.ui.text.input.TextFieldValue
import to.valreza.android.ui.model.media.SelectedMedia

/**
 * Because the class is sealed, a `when` over it can cover every case without an else branch, so
 * adding an intent shows up wherever that `when` is used as an expression.
 */
sealed class CreatorProfileEditorUiIntent {
    // Image select dialog button click listener
    /**
     * Called when user clicks 'Select image (cover) from camera" button.
     */
    object OnClickSelectMediaDialogCoverImageCamera : CreatorProfileEditorUiIntent()

    /**
     * Called when user clicks 'Select image (cover) from album" button.
     */
    object OnClickSelectMediaDialogCoverImageAlbum : CreatorProfileEditorUiIntent()

    /**
     * Called when user clicks 'Select image (profile) from camera" button.
     */
    object OnClickSelectMediaDialogProfileImageCamera : CreatorProfileEditorUiIntent()

    /**
     * Called when user clicks 'Select image (profile) from album" button.
     */
    object OnClickSelectMediaDialogProfileImageAlbum : CreatorProfileEditorUiIntent()

    /**
     * Only `SelectedMedia.Image` is accepted, so other kinds of media cannot arrive here. Cover
     * and profile images are told apart by type, not by a flag.
     */
    data class OnSelectedCoverImage(val media: SelectedMedia.Image) : CreatorProfileEditorUiIntent()
    data class OnSelectedProfileImage(val media: SelectedMedia.Image) : CreatorProfileEditorUiIntent()

    // Input change listeners
    /**
     * called when user types something in input field (for nickname)
     * [value] is new changed value.
     */
    data class OnNicknameInputChanged(
        val value: TextFieldValue,
    ) : CreatorProfileEditorUiIntent()

    /**
     * called when user types something in input field (for username)
     *
     * [value] is new changed value.
     */
    data class OnUsernameInputChanged(
        val value: TextFieldValue,
    ) : CreatorProfileEditorUiIntent()

    /**
     * called when user types something in input field (for bio)
     * [value] is new changed value.
     */
    data class OnBioInputChanged(
        val value: TextFieldValue,
    ) : CreatorProfileEditorUiIntent()


    // Validation
    data class ValidateNickname(val nickname: String) : CreatorProfileEditorUiIntent()
    /**
     * Unlike the input-change intents, these carry a plain String, so cursor and selection state
     * are not passed along.
     */
    data class ValidateUsername(val username: String) : CreatorProfileEditorUiIntent()
    data class ValidateBio(val bio: String) : CreatorProfileEditorUiIntent()

    /**
     * Carries no data, so the handler must take the values to submit from state it already holds.
     */
    object Submit : CreatorProfileEditorUiIntent()

    /**
     * Called when user clicks 'Quit' button.
     */
    object Quit : CreatorProfileEditorUiIntent()
}

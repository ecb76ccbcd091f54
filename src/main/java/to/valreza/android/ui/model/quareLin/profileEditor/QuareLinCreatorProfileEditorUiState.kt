/*
 * Holds an immutable snapshot of a profile editor screen: cover and profile image configs, enabled
 * flags, highlighted words and error texts for three text inputs, plus submit and loading-layout
 * flags.
 */
package to.valreza.android.ui.model.quareLin.profileEditor

import to.valreza.android.model.ProfileImageConfig

/**
 * Defaults leave every input and the submit button disabled, with no images, errors or
 * descriptions; the generated copy() can change one field while keeping the rest.
 */
data class QuareLinCreatorProfileEditorUiState(
    val isSubmitButtonEnabled: Boolean = false,

    val coverImage: ProfileImageConfig? = null,
    val profileImage: ProfileImageConfig? = null,
    val isNicknameInputEnabled: Boolean = false,
    val nicknameInputHighlightedWords: List<String> = listOf(),
    val nicknameInputErrorDescription: String? = null,
    val isUsernameInputEnabled: Boolean = false,
    val usernameInputErrorDescription: String? = null,
    val usernameInputDescription: String? = null,
    val isBioInputEnabled: Boolean = false,
    val bioInputHighlightedWords: List<String> = listOf(),
    val bioInputErrorDescription: String? = null,
    val isLoadingLayoutVisible: Boolean = false,
    // Screen states the preview sets: a blocking overlay (by default with the loading one), the
    // nickname field's focus and whether the username check has settled after typing.
    val isBlockingLayoutVisible: Boolean = isLoadingLayoutVisible,
    val isNicknameInputFocused: Boolean = false,
    val usernameInputDebouncingCompleted: Boolean = true,
)

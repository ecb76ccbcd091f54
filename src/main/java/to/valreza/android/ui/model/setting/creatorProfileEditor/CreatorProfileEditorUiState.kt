/*
 * Immutable state for a profile editor screen: enabled flags, optional cover and profile images,
 * per-input highlighted words and error texts, and a loading flag.
 */
package to.valreza.android.ui.model.setting.creatorProfileEditor

import to.valreza.android.model.ProfileImageConfig

/**
 * Defaults are false, null or empty, so a bare instance enables nothing and shows no errors.
 */
data class CreatorProfileEditorUiState(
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
    val isLoadingLayoutVisible: Boolean = false
)

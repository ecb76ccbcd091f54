/*
 * Holds the raw state of the creator profile edit form (loaded config, typed inputs with their
 * highlighted words and error hints, chosen images, progress flags) and derives dirty, empty and
 * invalid flags from it at construction. toUiState folds these into a CreatorProfileEditorUiState
 * that decides which fields and the submit button are enabled. Since the derived values are
 * computed in the constructor, each copy() with new inputs recomputes them.
 */
package to.valreza.android.ui.model.setting.creatorProfileEditor

import android.content.Context
import to.valreza.android.R
import to.valreza.android.data.model.prohibitedWords.ProhibitedWords
import to.valreza.android.data.model.setting.myProfile.MyProfileConfig
import to.valreza.android.model.ProfileImageConfig

data class CreatorProfileEditorUiData(
    val initialLoadedConfig: MyProfileConfig? = null,

    val prohibitedWords: ProhibitedWords? = null,

    // input data user nickname
    val nicknameInput: String? = null,
    // highlighted words for view
    val nicknameInputHighlightedWords: List<String> = emptyList(),
    // error hint
    val nicknameInputErrorDescription: String? = null,

    // input data user username
    val usernameInput: String? = null,
    // error hint
    val usernameInputErrorDescription: String? = null,

    // input bio
    val bioInput: String? = null,
    // highlighted words for view
    val bioInputHighlightedWords: List<String> = emptyList(),
    // error hint
    val bioInputErrorDescription: String? = null,

    val coverImage: ProfileImageConfig? = null,
    val profileImage: ProfileImageConfig? = null,

    val isLoadDataOnProgress: Boolean = false,
    val isSubmitOnProgress: Boolean = false,
) {

    /**
     * Null until both the input and the loaded config exist; e.g. nicknameInput "a" against a
     * loaded nickname "a" gives false, "ab" gives true.
     */
    val isNicknameDirty: Boolean? = if (nicknameInput != null && initialLoadedConfig != null) {
        nicknameInput != initialLoadedConfig.nickname
    } else null

    val isUsernameDirty: Boolean? = if (usernameInput != null && initialLoadedConfig != null) {
        usernameInput != initialLoadedConfig.username
    } else null

    /**
     * Same rule for bio: a null bioInput stays null here even if the loaded bio is set.
     */
    val isBioDirty: Boolean? = if (bioInput != null && initialLoadedConfig != null) {
        bioInput != initialLoadedConfig.bio
    } else null

    // null while no nickname input is present
    val isNicknameEmpty: Boolean? = if (nicknameInput != null) {
        nicknameInput.isEmpty()
    } else null

    // true when any input has an error description
    val isInputInvalid = listOf(
        nicknameInputErrorDescription != null,
        usernameInputErrorDescription != null,
        bioInputErrorDescription != null
    ).any { it }

    fun toUiState(context: Context): CreatorProfileEditorUiState {
        // a locally picked image counts as a change
        val isCoverImageLocal = coverImage?.let { it is ProfileImageConfig.Local }
        // A null image gives null rather than false, and a non-Local image gives false; both fail
        // the == true checks below.
        val isProfileImageLocal = profileImage?.let { it is ProfileImageConfig.Local }

        // Comparing with true makes null flags, meaning not loaded or not yet typed, count as
        // unchanged.
        val isAnyInputDirty = isNicknameDirty == true
                || isUsernameDirty == true
                || isBioDirty == true
                || isCoverImageLocal == true
                || isProfileImageLocal == true

        // Loading and submitting are treated alike: every field and the submit button are disabled
        // and loading is shown.
        val isFormOnProgress = isLoadDataOnProgress || isSubmitOnProgress

        // Null before the config loads; the username is editable only while isUsernameChanged is
        // false.
        val usernameEditable = initialLoadedConfig?.let { !it.isUsernameChanged }

        return CreatorProfileEditorUiState(
            isSubmitButtonEnabled = !isFormOnProgress && isAnyInputDirty,
            coverImage = coverImage,
            profileImage = profileImage,
            isNicknameInputEnabled = !isFormOnProgress,
            nicknameInputHighlightedWords = nicknameInputHighlightedWords,
            nicknameInputErrorDescription = nicknameInputErrorDescription,
            isUsernameInputEnabled = !isFormOnProgress && usernameEditable == true,
            usernameInputErrorDescription = usernameInputErrorDescription,
            usernameInputDescription = when (usernameEditable) {
                // The helper text follows usernameEditable, so it is absent until the config has
                // loaded.
                true -> context.getString(R.string.setting_profile_edit_username_desc_editable)
                false -> context.getString(R.string.setting_profile_edit_username_desc_not_editable)
                else -> null // null for not loaded state
            },
            isBioInputEnabled = !isFormOnProgress,
            bioInputHighlightedWords = bioInputHighlightedWords,
            bioInputErrorDescription = bioInputErrorDescription,
            isLoadingLayoutVisible = isFormOnProgress
        )
    }
}

/*
 * Merges the shared profile editor state with this screen's own submission flag to build the state
 * that the creator setting screen renders.
 */
package to.valreza.android.ui.model.quareLin.profileEditor

import to.valreza.android.ui.model.setting.creatorProfileEditor.CreatorProfileEditorUiState

data class QuareLinCreatorProfileEditorUiData(
    val isOnSubmittedOnProgress: Boolean = false,
) {
    /**
     * A pure mapping in which every other field is copied unchanged from profileEditorUiState, so
     * only the two combined fields depend on this object.
     */
    fun toUiState(
        profileEditorUiState: CreatorProfileEditorUiState,
    ): QuareLinCreatorProfileEditorUiState {
        return QuareLinCreatorProfileEditorUiState(
            isSubmitButtonEnabled = profileEditorUiState.isSubmitButtonEnabled && !isOnSubmittedOnProgress,
            coverImage = profileEditorUiState.coverImage,
            profileImage = profileEditorUiState.profileImage,
            isNicknameInputEnabled = profileEditorUiState.isNicknameInputEnabled,
            nicknameInputHighlightedWords = profileEditorUiState.nicknameInputHighlightedWords,
            nicknameInputErrorDescription = profileEditorUiState.nicknameInputErrorDescription,
            isUsernameInputEnabled = profileEditorUiState.isUsernameInputEnabled,
            usernameInputErrorDescription = profileEditorUiState.usernameInputErrorDescription,
            usernameInputDescription = profileEditorUiState.usernameInputDescription,
            isBioInputEnabled = profileEditorUiState.isBioInputEnabled,
            bioInputHighlightedWords = profileEditorUiState.bioInputHighlightedWords,
            bioInputErrorDescription = profileEditorUiState.bioInputErrorDescription,
            isLoadingLayoutVisible = profileEditorUiState.isLoadingLayoutVisible || isOnSubmittedOnProgress,
        )
    }
}

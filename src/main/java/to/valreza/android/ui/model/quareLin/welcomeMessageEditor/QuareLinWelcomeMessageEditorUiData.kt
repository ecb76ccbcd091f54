/*
 * Holds this screen's own submit-in-progress flag. It merges that flag into the shared editor
 * state to build the state the creator setting screen renders.
 */
package to.valreza.android.ui.model.quareLin.welcomeMessageEditor

import to.valreza.android.ui.model.setting.welcomeMessageEditor.WelcomeMessageEditorUiState

data class QuareLinWelcomeMessageEditorUiData(
    val isOnSubmittedOnProgress: Boolean = false,
) {
    fun toUiState(
        welcomeMessageEditorUiState: WelcomeMessageEditorUiState,
    ): QuareLinWelcomeMessageEditorUiState {
        // Every field except submit and loading copies straight across from the shared state.
        return QuareLinWelcomeMessageEditorUiState(
            media = welcomeMessageEditorUiState.media,
            isSubmitButtonEnabled = welcomeMessageEditorUiState.isSubmitButtonEnabled && !isOnSubmittedOnProgress,
            isMediaSelectButtonVisible = welcomeMessageEditorUiState.isMediaSelectButtonVisible,
            isMediaEditButtonEnabled = welcomeMessageEditorUiState.isMediaEditButtonEnabled,
            isInputEnabled = welcomeMessageEditorUiState.isInputEnabled,
            isLoadingLayoutVisible = welcomeMessageEditorUiState.isLoadingLayoutVisible || isOnSubmittedOnProgress,
        )
    }
}

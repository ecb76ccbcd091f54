/*
 * Holds the immutable snapshot the editor screen renders. By default, media is null and every flag
 * is false, so nothing shows as enabled or visible.
 */
package to.valreza.android.ui.model.quareLin.welcomeMessageEditor

import to.valreza.android.model.WelcomeMessageMediaConfig

data class QuareLinWelcomeMessageEditorUiState(
    val media: WelcomeMessageMediaConfig? = null,
    val isSubmitButtonEnabled: Boolean = false,
    val isMediaSelectButtonVisible: Boolean = false,
    val isMediaEditButtonEnabled: Boolean = false,
    val isInputEnabled: Boolean = false,
    val isLoadingLayoutVisible: Boolean = false,
)

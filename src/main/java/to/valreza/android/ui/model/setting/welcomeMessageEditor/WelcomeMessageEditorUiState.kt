/*
 * Holds one immutable state of the welcome message editor screen; by default media is null and
 * every button, input and loading layout is off.
 */
package to.valreza.android.ui.model.setting.welcomeMessageEditor

import to.valreza.android.model.WelcomeMessageMediaConfig

data class WelcomeMessageEditorUiState(
    val media: WelcomeMessageMediaConfig? = null,
    val isSubmitButtonEnabled: Boolean = false,
    val isMediaSelectButtonVisible: Boolean = false,
    val isMediaEditButtonEnabled: Boolean = false,
    val isInputEnabled: Boolean = false,
    val isLoadingLayoutVisible: Boolean = false,
)

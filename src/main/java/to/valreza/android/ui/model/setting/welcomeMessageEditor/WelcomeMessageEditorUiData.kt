/*
 * Holds the loaded text beside the current input and media, and toUiState derives change, busy and
 * submit flags from them.
 */
package to.valreza.android.ui.model.setting.welcomeMessageEditor

import to.valreza.android.api.model.setting.WelcomeMessageMediaPayload
import to.valreza.android.model.WelcomeMessageMediaConfig

data class WelcomeMessageEditorUiData(
    val initialLoadedWelcomeMessageText: String? = null,
    val initialLoadedMediaPayload: WelcomeMessageMediaPayload? = null,

    val messageTextInput: String? = null,
    val media: WelcomeMessageMediaConfig? = null,
    val isLoadDataOnProgress: Boolean = false,
    val isSubmitOnProgress: Boolean = false
) {
    fun toUiState(): WelcomeMessageEditorUiState {
        // Null when either text is missing, so unloaded text counts as neither changed nor
        // unchanged.
        val isMessageInputChanged: Boolean? =
            if (messageTextInput != null && initialLoadedWelcomeMessageText != null)
                messageTextInput != initialLoadedWelcomeMessageText
            else null

        // Only local photo or video media counts as changed; any other non-null config, such as
        // one already stored, gives false.
        val isMediaChanged: Boolean? = if (
            media != null
        ) (media is WelcomeMessageMediaConfig.LocalImage
                || media is WelcomeMessageMediaConfig.LocalVideo)
        else null

        // True if either text or media changed; e.g. edited text with unchanged stored media gives
        // true.
        val isInitiallyLoaded = isMessageInputChanged == true || isMediaChanged == true

        val isBusy = isLoadDataOnProgress || isSubmitOnProgress

        // Also needs non-null, non-Empty media, so an edited text with no media attached keeps
        // submit disabled.
        val isSubmitActionEnabled =
            !isBusy && isInitiallyLoaded && media != null && media !is WelcomeMessageMediaConfig.Empty

        return WelcomeMessageEditorUiState(
            media = media,
            isSubmitButtonEnabled = isSubmitActionEnabled,
            isMediaSelectButtonVisible = media is WelcomeMessageMediaConfig.Empty,
            isMediaEditButtonEnabled = !isBusy,
            isInputEnabled = !isBusy,
            isLoadingLayoutVisible = isBusy
        )
    }
}

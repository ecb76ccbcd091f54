/*
 * Sends the translation tutorial side effect to a viewer unless it is turned off, the current user
 * is a celeb, or the date check fails.
 */
package to.valreza.android.ui.live

import to.valreza.android.model.User
import to.valreza.android.ui.model.liveCast.LiveCastViewerSideEffect

private suspend fun LiveAgoraViewModel.showTranslationTutorialDialogIfNeeded(
    viewerSideEffector: LiveCastFanViewerSideEffector,
    show: Boolean?,
) {
    // Only an explicit false stops here; null goes on to the other checks.
    if (show == false) {
        return
    }

    val celeb: User? = getLocalUserDelegate.currentUser()

    if (celeb != null && celeb.isCeleb) {
        return
    }

    // The dialog is sent only when this use case returns true.
    val isServiceStartedDate = checkDateIsBeforeUseCase.isDateInFuture(2024, 7, 1)

    if (!isServiceStartedDate) {
        return
    }

    viewerSideEffector.sendSideEffect(LiveCastViewerSideEffect.TranslationTutorialDialogShow)
}

/**
 * Sends the translation tutorial to the fan viewer once the stored flag let it through, if the
 * viewer is no celeb and the tutorial period holds.
 */
internal suspend fun translationTutorialSideEffect(viewModel: LiveAgoraViewModel, viewerState: LiveCastFanViewerState) {
    viewModel.showTranslationTutorialDialogIfNeeded(viewerState, true)
}

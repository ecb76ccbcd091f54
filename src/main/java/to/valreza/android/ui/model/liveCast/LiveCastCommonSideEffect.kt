/*
 * Closed set of one-off actions for a live cast screen. Only GiftAnimationShow and
 * LiveViewerListDialogShow carry data. The rest are singleton objects, so every emission of one is
 * the same instance.
 */
package to.valreza.android.ui.model.liveCast

import to.valreza.android.model.LiveChatListItem

sealed class LiveCastCommonSideEffect {
    data class GiftAnimationShow(
        val gift: LiveChatListItem.Gift,
    ) : LiveCastCommonSideEffect()
    object LiveGiftHistoryDialogShow : LiveCastCommonSideEffect()
    object HostWallNavigate : LiveCastCommonSideEffect()
    object ChatInputBarShow : LiveCastCommonSideEffect()
    /**
     * Carries the viewer type the dialog should open on first.
     */
    data class LiveViewerListDialogShow(
        val initialViewerType: InitialViewerType,
    ) : LiveCastCommonSideEffect()
    object ShareViewNavigate : LiveCastCommonSideEffect()

    object AdultVerificationDialogShow : LiveCastCommonSideEffect()
}

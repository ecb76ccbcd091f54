/*
 * One-off events the home screen emits for its host to act on; each case wraps the matching
 * PendingPurchaseConfirmTarget subtype or dialog data, so each destination receives a typed
 * payload.
 */
package to.valreza.android.ui.model.pending.purchaseConfirm.home

import to.valreza.android.ui.model.pending.purchaseConfirm.PendingPurchaseConfirmTarget
import to.valreza.android.ui.model.pending.purchaseConfirm.RewardReceivedConfirmOptionDialogData

/**
 * Sealed, so an exhaustive when over these cases stops compiling when a new case is added but left
 * unhandled.
 */
sealed class PendingRewardReceivedConfirmHomeSideEffect {

    data class GoToDetail(
        val target: PendingPurchaseConfirmTarget.Detail
    ) : PendingRewardReceivedConfirmHomeSideEffect()

    data class OpenRewardReceivedConfirmOptionDialog(
        val data: RewardReceivedConfirmOptionDialogData
    ) : PendingRewardReceivedConfirmHomeSideEffect()

    data class GoToConfirm(
        val target: PendingPurchaseConfirmTarget.Confirm
    ) : PendingRewardReceivedConfirmHomeSideEffect()

    data class GoToExtendPeriod(
        val target: PendingPurchaseConfirmTarget.ExtendPeriod
    ) : PendingRewardReceivedConfirmHomeSideEffect()

    data class GoToStopConfirm(
        val target: PendingPurchaseConfirmTarget.StopConfirm
    ) : PendingRewardReceivedConfirmHomeSideEffect()

    data class NavigateToDetail(
        val target: PendingPurchaseConfirmTarget.Detail
    ) : PendingRewardReceivedConfirmHomeSideEffect()

    data class ShowFlaggedGiftButtonDialog(
        val data: RewardReceivedConfirmOptionDialogData
    ) : PendingRewardReceivedConfirmHomeSideEffect()

    data class ShowExtendPeriodOptionDialog(
        val data: RewardReceivedConfirmOptionDialogData
    ) : PendingRewardReceivedConfirmHomeSideEffect()

    data class ShowStopConfirmOptionDialog(
        val data: RewardReceivedConfirmOptionDialogData
    ) : PendingRewardReceivedConfirmHomeSideEffect()

    data class NavigateToExtendPeriodScreen(
        val target: PendingPurchaseConfirmTarget.ExtendPeriod
    ) : PendingRewardReceivedConfirmHomeSideEffect()

    data class NavigateToStopConfirmScreen(
        val target: PendingPurchaseConfirmTarget.StopConfirm
    ) : PendingRewardReceivedConfirmHomeSideEffect()

    data class NavigateToConfirmScreen(
        val target: PendingPurchaseConfirmTarget.Confirm
    ) : PendingRewardReceivedConfirmHomeSideEffect()
}

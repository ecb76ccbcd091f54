/*
 * Defines, as a sealed hierarchy, every event that can drive this home screen: list loading
 * updates, taps on items and their buttons, option-dialog menu choices, and resume. Because the
 * set is closed, a when over it can be exhaustive without an else branch.
 */
package to.valreza.android.ui.model.pending.purchaseConfirm.home

import to.valreza.android.data.model.payment.rewardReceivedConfirm.PaymentHistoryItemPendingPurchaseConfirmAction
import to.valreza.android.ui.model.pending.purchaseConfirm.PurchaseConfirmOptionDialogDataButton
import to.valreza.android.utils.paging.PagingDataLoadingState as LoadState

sealed class PendingRewardReceivedConfirmHomeUiIntent {

    data class OnListLoadingStateUpdate(val state: LoadState, val count: Int) : PendingRewardReceivedConfirmHomeUiIntent()

    data class OnClickItem(val paymentHistoryId: String) : PendingRewardReceivedConfirmHomeUiIntent()

    data class OnClickItemActionButton(val action: PaymentHistoryItemPendingPurchaseConfirmAction) : PendingRewardReceivedConfirmHomeUiIntent()

    /**
     * Carries the whole button list for the option dialog, while the dialog menu intents below
     * identify their item only by paymentHistoryId.
     */
    data class OnClickItemOptionButton(val buttonList: List<PurchaseConfirmOptionDialogDataButton>) : PendingRewardReceivedConfirmHomeUiIntent()

    data class OnClickOptionDialogMenuConfirm(val paymentHistoryId: String) : PendingRewardReceivedConfirmHomeUiIntent()

    data class OnClickOptionDialogMenuStopConfirm(val paymentHistoryId: String) : PendingRewardReceivedConfirmHomeUiIntent()

    data class OnClickOptionDialogMenuExtendPeriod(val paymentHistoryId: String) : PendingRewardReceivedConfirmHomeUiIntent()

    /**
     * A single shared object, since resuming carries no data.
     */
    object OnResume : PendingRewardReceivedConfirmHomeUiIntent()

    /** The list finished loading with items. */
    object Loaded : PendingRewardReceivedConfirmHomeUiIntent()

    /** The list finished loading with no items. */
    object LoadedEmpty : PendingRewardReceivedConfirmHomeUiIntent()

    /** Lifecycle events of the screen hosting the app bar. */
    object AppBarOnCreate : PendingRewardReceivedConfirmHomeUiIntent()

    object AppBarOnResume : PendingRewardReceivedConfirmHomeUiIntent()

    object AppBarOnPause : PendingRewardReceivedConfirmHomeUiIntent()

    object AppBarOnDestroy : PendingRewardReceivedConfirmHomeUiIntent()
}

/*
 * Defines the closed set of events for the payment management home screen, so a `when` over them
 * can cover every case without an else branch. Singleton objects carry no data, while data classes
 * carry their payload and compare by value.
 */
package to.valreza.android.ui.model.payment

import to.valreza.android.ui.model.pending.purchaseConfirm.PurchaseConfirmOptionDialogDataButton
import to.valreza.android.utils.paging.PagingDataLoadingState as LoadState

sealed class PaymentManagementHomeUiIntent {
    data class OnListLoadingStateUpdate(val state: LoadState, val count: Int) : PaymentManagementHomeUiIntent()

    object OpenChargeDialog : PaymentManagementHomeUiIntent()

    object GoToPaymentMethodUpdate : PaymentManagementHomeUiIntent()

    object OpenDeleteCardDialog : PaymentManagementHomeUiIntent()

    /**
     * Because message defaults to null, ShowErrorMessage() can be built with no text at all, and
     * two such instances are equal.
     */
    data class ShowErrorMessage(val message: String? = null) : PaymentManagementHomeUiIntent()

    object RefreshPaymentHistoryList : PaymentManagementHomeUiIntent()

    data class OnMoreButtonClicked(val buttonList: List<PurchaseConfirmOptionDialogDataButton>) : PaymentManagementHomeUiIntent()

    /**
     * This and the three navigation intents below each carry only a payment history id string.
     */
    data class GoToItemDetail(val paymentHistoryId: String) : PaymentManagementHomeUiIntent()

    data class GoToConfirm(val paymentHistoryId: String) : PaymentManagementHomeUiIntent()

    data class GoToExtendPeriod(val paymentHistoryId: String) : PaymentManagementHomeUiIntent()

    data class GoToStopConfirm(val paymentHistoryId: String) : PaymentManagementHomeUiIntent()
}

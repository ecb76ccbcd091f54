/*
 * Declares a sealed set of screen side effects whose only case carries the same button list type
 * as the matching intent.
 */
package to.valreza.android.ui.model.payment

import to.valreza.android.ui.model.pending.purchaseConfirm.PurchaseConfirmOptionDialogDataButton

sealed class PaymentManagementHomeUiSideEffect {
    data class OnMoreButtonClicked(val buttonList: List<PurchaseConfirmOptionDialogDataButton>) : PaymentManagementHomeUiSideEffect()
}

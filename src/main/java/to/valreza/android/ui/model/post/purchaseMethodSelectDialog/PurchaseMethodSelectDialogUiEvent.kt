/*
 * Event the dialog emits when it closes, carrying the chosen purchase method or null.
 */
package to.valreza.android.ui.model.post.purchaseMethodSelectDialog

import to.valreza.android.model.PostPurchaseMethod

sealed class PurchaseMethodSelectDialogUiEvent {
    data class Dismiss(val selectedPurchaseMethod: PostPurchaseMethod?) :
        PurchaseMethodSelectDialogUiEvent()
}

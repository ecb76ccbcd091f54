/*
 * Callbacks the dialog's views call to pick a purchase method, confirm, or cancel.
 */
package to.valreza.android.ui.model.post.purchaseMethodSelectDialog

interface PurchaseMethodSelectDialogUiIntentListener {
    fun onSelectSubscriptionMethod()
    fun onSelectPaymentMethod()
    fun onConfirmClick()
    fun onCancelClick()
}

/*
 * Two starting points, chat or payment management, recorded alongside a confirm target.
 */
package to.valreza.android.ui.pending.purchaseConfirm

enum class PendingPurchaseConfirmTargetOrigin {
    CHAT_ACTIVITY,
    PAYMENT_MANAGEMENT_ACTIVITY
}

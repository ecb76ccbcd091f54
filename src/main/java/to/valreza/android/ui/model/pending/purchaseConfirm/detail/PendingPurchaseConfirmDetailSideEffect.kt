/*
 * Empty sealed root for the detail screen's side effects; no subtypes are declared here.
 */
package to.valreza.android.ui.model.pending.purchaseConfirm.detail

sealed class PendingPurchaseConfirmDetailSideEffect

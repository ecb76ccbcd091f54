/*
 * Sealed intent type whose single case carries the rouletteWinHistoryId for an extend-purchase
 * confirmation.
 */
package to.valreza.android.ui.model.pending.purchaseConfirm.extendPeriod

sealed class ExtendPurchaseConfirmUiIntent {

    data class OnExtendPurchaseConfirmButtonClicked(
        val rouletteWinHistoryId: String
    ) : ExtendPurchaseConfirmUiIntent()
}

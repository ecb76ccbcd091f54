/*
 * One-off event emitted after a stop-confirmation-period request succeeds, carrying the affected
 * id.
 */
package to.valreza.android.ui.model.pending.purchaseConfirm.stopConfrim

sealed class StopRewardReceivedConfirmSideEffect {
    data class StopPurchaseConfirmPeriodRequestedSuccessfully(val id: String) :
        StopRewardReceivedConfirmSideEffect()
}

/*
 * A parameterless singleton callback whose invoke returns Unit and does nothing else.
 */
package to.valreza.android.ui.pending.purchaseConfirm.home

internal object PendingRewardReceivedConfirmItemListPreview4 : () -> Unit {

    override fun invoke() = Unit
}

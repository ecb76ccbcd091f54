/*
 * A stateless singleton that fits parameterless Unit callbacks and does nothing.
 */
package to.valreza.android.ui.pending.purchaseConfirm.home

internal object PendingRewardReceivedConfirmItemListPreview1 : () -> Unit {

    override fun invoke() = Unit
}

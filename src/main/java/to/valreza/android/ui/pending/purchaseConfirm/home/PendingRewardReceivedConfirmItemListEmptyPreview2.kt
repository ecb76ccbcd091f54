/*
 * A stateless singleton callback that takes no arguments and does nothing.
 */
package to.valreza.android.ui.pending.purchaseConfirm.home

internal object PendingRewardReceivedConfirmItemListEmptyPreview2 : () -> Unit {

    override fun invoke() = Unit
}

/*
 * A stateless singleton for parameterless callbacks, returning Unit with no effect.
 */
package to.valreza.android.ui.pending.purchaseConfirm.home

internal object PendingRewardReceivedConfirmItemListPreview3 : () -> Unit {

    override fun invoke() = Unit
}

/*
 * A stateless singleton that fits any parameterless Unit callback, with no effect.
 */
package to.valreza.android.ui.pending.purchaseConfirm.home

internal object PendingRewardReceivedConfirmItemListEmptyPreview3 : () -> Unit {

    override fun invoke() = Unit
}

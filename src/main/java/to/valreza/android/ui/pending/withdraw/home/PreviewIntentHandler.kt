/*
 * Ignores every screen intent, so it can fill any onIntent parameter with a callback that does
 * nothing.
 */
package to.valreza.android.ui.pending.withdraw.home

import to.valreza.android.ui.model.pending.withdraw.home.PendingWithdrawHomeScreenIntent

internal object PreviewIntentHandler : Function1<PendingWithdrawHomeScreenIntent, Unit> {
    override fun invoke(intent: PendingWithdrawHomeScreenIntent) {
    }
}

/*
 * Accepts an edit-screen target and ignores it, so invoking it never navigates anywhere.
 */
package to.valreza.android.ui.pending.withdraw.home

import to.valreza.android.ui.model.pending.withdraw.edit.PendingWithdrawEditScreenTarget

internal object PreviewEditTargetHandler : Function1<PendingWithdrawEditScreenTarget, Unit> {
    override fun invoke(target: PendingWithdrawEditScreenTarget) {
    }
}

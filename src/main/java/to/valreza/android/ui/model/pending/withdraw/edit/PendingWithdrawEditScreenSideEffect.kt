/*
 * Side effects the edit screen emits; OnCompleted is the only case.
 */
package to.valreza.android.ui.model.pending.withdraw.edit

sealed class PendingWithdrawEditScreenSideEffect {
    object OnCompleted : PendingWithdrawEditScreenSideEffect()
}

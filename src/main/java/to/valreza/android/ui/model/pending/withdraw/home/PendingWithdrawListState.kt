/*
 * Each state is a singleton object, so a `when` over this sealed class covers every case without
 * an else.
 */
package to.valreza.android.ui.model.pending.withdraw.home

sealed class PendingWithdrawListState {
    object Loading : PendingWithdrawListState()

    object Valid : PendingWithdrawListState()

    object Invalid : PendingWithdrawListState()
}

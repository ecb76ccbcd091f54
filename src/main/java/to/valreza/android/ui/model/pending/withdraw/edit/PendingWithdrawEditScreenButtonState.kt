/*
 * The edit screen button is always in exactly one of three singleton states, so a when over them
 * can be exhaustive.
 */
package to.valreza.android.ui.model.pending.withdraw.edit

sealed class PendingWithdrawEditScreenButtonState {
    object Enabled : PendingWithdrawEditScreenButtonState()
    object Disabled : PendingWithdrawEditScreenButtonState()
    object Loading : PendingWithdrawEditScreenButtonState()
}

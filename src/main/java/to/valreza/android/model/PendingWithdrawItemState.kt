/*
 * A two-way entry state, where each case carries its own display text.
 */
package to.valreza.android.model

sealed class PendingWithdrawItemState {

    data class Pending(val text: String): PendingWithdrawItemState()
    data class Done(val text: String): PendingWithdrawItemState()
}

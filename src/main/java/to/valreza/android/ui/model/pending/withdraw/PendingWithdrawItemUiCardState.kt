/*
 * Holds a card's state label and the resource id for its text color.
 */
package to.valreza.android.ui.model.pending.withdraw

data class PendingWithdrawItemUiCardState(
    val stateText: String,
    val stateTextColorResId: Int
)

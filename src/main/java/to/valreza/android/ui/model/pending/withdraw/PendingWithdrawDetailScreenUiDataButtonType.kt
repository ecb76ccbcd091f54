/*
 * Picks which of two filled styles a detail-screen button uses.
 */
package to.valreza.android.ui.model.pending.withdraw

enum class PendingWithdrawDetailScreenUiDataButtonType {
    FILLED_PRIMARY,
    FILLED_WHITE
}

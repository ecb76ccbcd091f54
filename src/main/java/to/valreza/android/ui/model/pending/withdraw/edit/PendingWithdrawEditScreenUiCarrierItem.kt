/*
 * Pairs a carrier's display name with its code for the carrier list.
 */
package to.valreza.android.ui.model.pending.withdraw.edit

data class PendingWithdrawEditScreenUiCarrierItem(
    val companyName: String,
    val companyCode: String
)

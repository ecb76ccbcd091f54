/*
 * Snapshot of screen data in which every field starts as false or null, so a default instance
 * means nothing is loaded, submitted or entered yet.
 */
package to.valreza.android.ui.model.pending.withdraw.edit

data class PendingWithdrawEditScreenUiData(
    val isLoadingOnProgress: Boolean = false,
    val isSubmitOnProgress: Boolean = false,
    val rewardType: PendingWithdrawEditScreenRewardType? = null,
    val result: PendingWithdrawEditScreenResult? = null,
    val trackingNumber: String? = null,
    val selectedCarrier: String? = null
)

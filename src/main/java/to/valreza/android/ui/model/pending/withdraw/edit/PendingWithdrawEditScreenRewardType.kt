/*
 * Tags a reward as a roulette win or a paid store product, each carrying an entityId.
 */
package to.valreza.android.ui.model.pending.withdraw.edit

sealed class PendingWithdrawEditScreenRewardType {
    /**
     * Lets callers read the id without first matching the subtype.
     */
    abstract val entityId: String
    data class RouletteWinReward(override val entityId: String) : PendingWithdrawEditScreenRewardType()
    data class PaidStoreProduct(override val entityId: String) : PendingWithdrawEditScreenRewardType()
}

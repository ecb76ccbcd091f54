/*
 * Groups two gold-source breakdowns with four doubles for USD and store USD amounts and their
 * commissions.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WithdrawableBalanceInCash(
    val gold: WithdrawableBalanceInCashOfSource,
    val subscriptionGold: WithdrawableBalanceInCashOfSource,
    val usd: Double,
    val usdCommission: Double,
    val storeUsd: Double,
    val storeUsdCommission: Double,
)

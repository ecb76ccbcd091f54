/*
 * Five float figures per source: commission rate, amount, commission, USD value and
 * target-currency withdrawal amount.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WithdrawableBalanceInCashOfSource(
    val commissionRate: Float,
    val amount: Float,
    val commission: Float,
    val amountInUsd: Float,
    val withdrawAmountInTargetCurrency: Float,
)

/*
 * Immutable Moshi-serializable snapshot of balance and payout figures, mixing Int, Float and
 * Double amounts with policy text and a nested WithdrawableBalanceInCash; only
 * subscriptionGoldEnabled has a default, which is null.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class WithdrawableAmount(
  val subscriptionGoldEnabled: Boolean? = null,
  val gold: Int,
  val subscriptionGold: Int,
  val commission: Float,
  val withdrawAmount: Float,
  val currency: String,
  val targetCurrency: String,
  val cashUnit: Float,
  val goldUnit: Float,
  val payoutPolicyBodyText: String,
  val payoutPolicyFooterText: String,
  val withdraw: WithdrawableBalanceInCash,
  val withdrawAmountInTargetCurrency: Float,
  val totalPayoutAmountInTargetCurrency: Double
)

/*
 * Carries a creator's withdrawable and pending USD amounts and their follower and subscriber
 * counts, read from the JSON keys withdrawableAmount and pendingWithdrawAmount, and converts them
 * to AccountDeleteNoticeForCreator.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import to.valreza.android.model.AccountDeleteNoticeForCreator

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class FetchAccountDeleteNoticeForCreatorResponse(
  @Json(name = "withdrawableAmount") val withdrawableBalanceInUsd: Double,
  @Json(name = "pendingWithdrawAmount") val pendingWithdrawAmountInUsd: Double,
  val followerCount: Int,
  val subscriberCount: Int,
) {
  /**
   * E.g. a pending amount of 0.0 or -5.0 becomes null while 12.5 is kept; the other three values
   * are copied unchanged.
   */
  fun toAccountDeleteNoticeForCreator(): AccountDeleteNoticeForCreator =
    AccountDeleteNoticeForCreator(
      withdrawableBalanceInUsd = withdrawableBalanceInUsd,
      // Only a positive pending amount is passed on
      pendingWithdrawAmountInUsd = if (pendingWithdrawAmountInUsd > 0.0) pendingWithdrawAmountInUsd else null,
      followerCount = followerCount,
      subscriberCount = subscriberCount,
    )
}

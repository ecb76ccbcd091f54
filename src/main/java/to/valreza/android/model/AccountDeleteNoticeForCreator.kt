/*
 * Holds a creator's USD balances and audience counts; the pending withdrawal amount may be absent.
 */
package to.valreza.android.model

data class AccountDeleteNoticeForCreator(
    val withdrawableBalanceInUsd: Double,
    val pendingWithdrawAmountInUsd: Double? = null,
    val followerCount: Int,
    val subscriberCount: Int,
)

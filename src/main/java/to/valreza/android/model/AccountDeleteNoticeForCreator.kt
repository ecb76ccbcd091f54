/*
 * Holds a creator's USD balances and audience counts; the pending withdrawal amount may be absent.
 */
package to.valreza.android.model

data class AccountDeleteNoticeForCreator(
    val withdrawableBalanceInUsd: Double,
    val pendingWithdrawAmountInUsd: Double? = null,
    val followerCount: Int,
    val subscriberCount: Int,
    // Notice texts and flags of the deletion screen; the fetch response does not carry them.
    val title: String = "",
    val subtitle: String = "",
    val text: String = "",
    val label: String = "",
    val isChecked: Boolean = false,
    val enabled: Boolean = true,
    val isActive: Boolean = true,
)

/*
 * The creator my page's revenue header: the payout total as dollar text and the payout wallet
 * address as characters (empty while none is known).
 */
package to.valreza.android.ui.myPage

data class CreatorRevenueData(
    val totalProfitDollarString: String,
    val walletAddress: CharArray = CharArray(0)
)
